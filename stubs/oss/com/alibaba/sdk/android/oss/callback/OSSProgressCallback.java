/*
 * Stands in for Alibaba Cloud OSS's progress callback (com.alibaba.sdk.android.oss.callback), which
 * no registry serves: the local-folder OSSClient reports 0 before writing and the full size after.
 */
package com.alibaba.sdk.android.oss.callback;

public interface OSSProgressCallback<T> {

    void onProgress(T request, long currentSize, long totalSize);
}
