/*
 * Stands in for Alibaba Cloud OSS's plain access-key provider (com.alibaba.sdk.android.oss.common.auth),
 * which no registry serves. It only keeps the key pair; nothing is signed or sent.
 */
package com.alibaba.sdk.android.oss.common.auth;

public class OSSPlainTextAKSKCredentialProvider implements OSSCredentialProvider {

    private final String accessKeyId;
    private final String accessKeySecret;

    public OSSPlainTextAKSKCredentialProvider(String accessKeyId, String accessKeySecret) {
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
    }
}
