/*
 * Stands in for Alibaba Cloud OSS's ClientException (com.alibaba.sdk.android.oss), which no
 * registry serves: a failure on the client's side, e.g. a source file that cannot be read.
 */
package com.alibaba.sdk.android.oss;

public class ClientException extends Exception {

    public ClientException(String message) {
        super(message);
    }

    public ClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
