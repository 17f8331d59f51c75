/*
 * Stands in for Alibaba Cloud OSS's upload result (com.alibaba.sdk.android.oss.model), which no
 * registry serves: the status code and the stored object's ETag (the local-folder OSSClient gives
 * the upper-case hex MD5 of the bytes).
 */
package com.alibaba.sdk.android.oss.model;

public class PutObjectResult {

    private final int statusCode;
    private final String eTag;

    public PutObjectResult(int statusCode, String eTag) {
        this.statusCode = statusCode;
        this.eTag = eTag;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getETag() {
        return eTag;
    }
}
