/*
 * Stands in for Alibaba Cloud OSS's client interface (com.alibaba.sdk.android.oss.OSS), which no
 * registry serves. Small working replacement, implemented by OSSClient: an upload writes the
 * object's bytes to a local folder (see OSSClient) instead of the cloud service.
 */
package com.alibaba.sdk.android.oss;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

public interface OSS {

    OSSAsyncTask<PutObjectResult> asyncPutObject(PutObjectRequest request,
            OSSCompletedCallback<PutObjectRequest, PutObjectResult> completedCallback);

    PutObjectResult putObject(PutObjectRequest request) throws ClientException, ServiceException;
}
