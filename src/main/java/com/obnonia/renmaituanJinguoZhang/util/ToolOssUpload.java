/*
 * Uploads local files to Alibaba Cloud OSS. A singleton holds one OSS client, which initOssParam
 * builds from the static settings; setUploadClick then sends a file asynchronously and reports
 * through an IOssUploadResult. Calling setUploadClick before initOssParam leaves the client null
 * and throws a NullPointerException.
 */
package com.obnonia.renmaituanJinguoZhang.util;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;

/**
 * Uploads images to the object storage. An uploaded file is stored as
 * "image/&lt;dir&gt;/&lt;time&gt;_&lt;file name&gt;", and that key is what the server later answers as
 * the image path (shown with CommonUrl.BASEIMGURL in front). The storage settings below are filled
 * in per deployment.
 */
public class ToolOssUpload {

    /** Storage settings: endpoint, bucket and access key pair. */
    public static String ENDPOINT = "";
    /**
     * Read at each upload, unlike the endpoint and keys, which are taken only once when the client
     * is created.
     */
    public static String BUCKET_NAME = "";
    public static String ACCESS_KEY_ID = "";
    public static String ACCESS_KEY_SECRET = "";

    private static ToolOssUpload instance;
    /**
     * Built once, so later changes to ENDPOINT or the key pair do not reach it.
     */
    private OSS oss;

    private ToolOssUpload() {
    }

    public static synchronized ToolOssUpload newInstance() {
        if (instance == null) {
            instance = new ToolOssUpload();
        }
        return instance;
    }

    /** Creates the storage client; needed once before setUploadClick. */
    public void initOssParam() {
        // The null check makes repeated calls keep the first client.
        if (oss == null) {
            oss = new OSSClient(ContextHolder.getContext(), ENDPOINT,
                    new OSSPlainTextAKSKCredentialProvider(ACCESS_KEY_ID, ACCESS_KEY_SECRET));
        }
    }

    /**
     * Uploads file under the folder dir (the callers pass the MD5 of the user id). The result
     * arrives on the upload's thread, with the object key as the saved path.
     */
    public void setUploadClick(File file, String dir, final IOssUploadResult result) {
        // The millisecond time keeps two uploads of the same file name apart: dir "abc" and
        // "a.jpg" give "image/abc/<millis>_a.jpg". Two uploads of one name in the same millisecond
        // get the same key.
        final String objectKey = "image/" + dir + "/" + System.currentTimeMillis() + "_" + file.getName();
        PutObjectRequest request = new PutObjectRequest(BUCKET_NAME, objectKey, file.getAbsolutePath());
        oss.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult putObjectResult) {
                // The key built above is passed as savePath; nothing from the PutObjectResult is
                // used.
                result.onSuccess(request, objectKey);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // Both exception kinds are passed on; either may be null, depending on whether the
                // client or the service failed.
                result.onFailure(request, clientException, serviceException);
            }
        });
    }

    public interface IOssUploadResult {
        void onSuccess(PutObjectRequest request, String savePath);

        void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException);
    }
}
