/*
 * Stands in for iFlytek's InitListener (com.iflytek.cloud), which no registry serves: told the
 * result code of an engine's start (here always ErrorCode.SUCCESS).
 */
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
