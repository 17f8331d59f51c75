/*
 * Stands in for Alibaba Cloud OSS's temporary-token provider (com.alibaba.sdk.android.oss.common.auth),
 * which no registry serves. It only keeps the key pair and token; nothing is signed or sent.
 */
package com.alibaba.sdk.android.oss.common.auth;

public class OSSStsTokenCredentialProvider implements OSSCredentialProvider {

    private final String accessKeyId;
    private final String secretKeyId;
    private final String securityToken;

    public OSSStsTokenCredentialProvider(String accessKeyId, String secretKeyId, String securityToken) {
        this.accessKeyId = accessKeyId;
        this.secretKeyId = secretKeyId;
        this.securityToken = securityToken;
    }
}
