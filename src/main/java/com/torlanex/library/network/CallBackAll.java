/*
 * Callback with both outcomes; a failure arrives as a NetworkCode in place of onSuccess.
 */
package com.torlanex.library.network;

/**
 * Receives the result of a request, or the reason it failed.
 */
public interface CallBackAll<T> extends CallBackSuccess<T> {
    void onFailure(NetworkCode networkCode);
}
