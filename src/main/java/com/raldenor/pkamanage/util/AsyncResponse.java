/*
 * HttpPost calls exactly one of these per request, on the main thread.
 */
package com.raldenor.pkamanage.util;

public interface AsyncResponse {
    void onDataReceivedSuccess(String result);

    void onDataReceivedFailed();
}
