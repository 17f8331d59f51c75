/*
 * Stands in for Alibaba Cloud OSS's credential provider type (com.alibaba.sdk.android.oss.common.auth),
 * which no registry serves. The local-folder OSSClient signs nothing, so a provider only carries
 * its keys.
 */
package com.alibaba.sdk.android.oss.common.auth;

/**
 * This stub declares no methods, unlike the library's interface, which declares getFederationToken
 * for the client to sign requests with.
 */
public interface OSSCredentialProvider {
}
