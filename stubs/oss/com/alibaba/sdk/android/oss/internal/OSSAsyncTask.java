/*
 * Stands in for Alibaba Cloud OSS's task handle (com.alibaba.sdk.android.oss.internal.OSSAsyncTask),
 * which no registry serves. Small working replacement: the handle of one asyncPutObject upload,
 * which can be waited on and read once finished. cancel() only marks it: a local write is not
 * stopped.
 */
package com.alibaba.sdk.android.oss.internal;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;

public class OSSAsyncTask<T> {

    private T result;
    private ClientException clientException;
    private ServiceException serviceException;
    private boolean completed;
    private boolean canceled;

    public synchronized void finish(T result, ClientException clientException, ServiceException serviceException) {
        this.result = result;
        this.clientException = clientException;
        this.serviceException = serviceException;
        this.completed = true;
        notifyAll();
    }

    public synchronized void cancel() {
        canceled = true;
    }

    public synchronized boolean isCanceled() {
        return canceled;
    }

    public synchronized boolean isCompleted() {
        return completed;
    }

    public synchronized void waitUntilFinished() {
        while (!completed) {
            try {
                wait();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    public T getResult() throws ClientException, ServiceException {
        waitUntilFinished();
        synchronized (this) {
            if (clientException != null) {
                throw clientException;
            }
            if (serviceException != null) {
                throw serviceException;
            }
            return result;
        }
    }
}
