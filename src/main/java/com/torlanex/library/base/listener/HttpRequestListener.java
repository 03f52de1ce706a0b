/*
 * Callback pair for one request; httpSuccess receives the bean as an Object, so the receiver casts
 * it.
 */
package com.torlanex.library.base.listener;

/**
 * Outcome of a request: the parsed bean on success, or a failure without details.
 */
public interface HttpRequestListener {
    void httpSuccess(Object object);

    void httpFail();
}
