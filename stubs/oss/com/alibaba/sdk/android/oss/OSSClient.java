/*
 * Stands in for Alibaba Cloud OSS's client (com.alibaba.sdk.android.oss.OSSClient), which no
 * registry serves. Small working replacement: an upload writes the object's bytes (from the
 * request's file, or its byte array) to <dir>/<bucket>/<objectKey>, where <dir> is the system
 * property "oss.dir" (default: <java.io.tmpdir>/oss), and returns a result whose ETag is the
 * upper-case hex MD5 of the bytes. The endpoint and credentials are kept but not used. A missing or
 * unreadable source file fails with a ClientException. asyncPutObject runs the upload on its own
 * thread and reports to the callback from there.
 */
package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class OSSClient implements OSS {

    /** System property naming the folder that receives uploaded objects. */
    public static final String DIR_PROPERTY = "oss.dir";

    private final String endpoint;
    private final OSSCredentialProvider credentialProvider;
    private final ClientConfiguration configuration;

    /**
     * The context argument is ignored here, while the library's client keeps it for its own use.
     */
    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider) {
        this(context, endpoint, credentialProvider, new ClientConfiguration());
    }

    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider,
                     ClientConfiguration conf) {
        this.endpoint = endpoint;
        this.credentialProvider = credentialProvider;
        this.configuration = conf;
    }

    /** The folder that uploads go to, from the "oss.dir" system property. */
    public static File storageDir() {
        String dir = System.getProperty(DIR_PROPERTY);
        if (dir == null || dir.length() == 0) {
            dir = new File(System.getProperty("java.io.tmpdir"), "oss").getPath();
        }
        return new File(dir);
    }

    @Override
    public OSSAsyncTask<PutObjectResult> asyncPutObject(final PutObjectRequest request,
            final OSSCompletedCallback<PutObjectRequest, PutObjectResult> completedCallback) {
        final OSSAsyncTask<PutObjectResult> task = new OSSAsyncTask<>();
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    PutObjectResult result = putObject(request);
                    task.finish(result, null, null);
                    if (completedCallback != null) {
                        completedCallback.onSuccess(request, result);
                    }
                } catch (ClientException e) {
                    task.finish(null, e, null);
                    if (completedCallback != null) {
                        completedCallback.onFailure(request, e, null);
                    }
                } catch (ServiceException e) {
                    task.finish(null, null, e);
                    if (completedCallback != null) {
                        completedCallback.onFailure(request, null, e);
                    }
                }
            }
        }, "oss-put-" + request.getObjectKey());
        thread.start();
        return task;
    }

    @Override
    public PutObjectResult putObject(PutObjectRequest request) throws ClientException, ServiceException {
        byte[] data = request.getUploadData();
        if (data == null) {
            String path = request.getUploadFilePath();
            if (path == null || !new File(path).isFile()) {
                throw new ClientException("upload file not found: " + path);
            }
            try {
                data = readAll(new File(path));
            } catch (IOException e) {
                throw new ClientException("cannot read upload file: " + path, e);
            }
        }
        if (request.getProgressCallback() != null) {
            request.getProgressCallback().onProgress(request, 0, data.length);
        }
        File target = new File(new File(storageDir(), request.getBucketName()), request.getObjectKey());
        File parent = target.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new ClientException("cannot make folder " + parent);
        }
        try {
            OutputStream out = new FileOutputStream(target);
            try {
                out.write(data);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            throw new ClientException("cannot write " + target, e);
        }
        if (request.getProgressCallback() != null) {
            request.getProgressCallback().onProgress(request, data.length, data.length);
        }
        return new PutObjectResult(200, md5Hex(data));
    }

    private static byte[] readAll(File file) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    private static String md5Hex(byte[] data) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data);
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
