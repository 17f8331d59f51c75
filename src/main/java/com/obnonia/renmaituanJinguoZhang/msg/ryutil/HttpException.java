package com.obnonia.renmaituanJinguoZhang.msg.ryutil;

/**
 * Thrown by OnDataListener.doInBackground when fetching the data of a request fails.
 */
public class HttpException extends Exception {
}
