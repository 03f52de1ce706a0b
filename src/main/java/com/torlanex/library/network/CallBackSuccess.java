/*
 * Single-method callback, so it can be a lambda; the base of CallBackAll.
 */
package com.torlanex.library.network;

/**
 * Receives the result of a successful request.
 */
public interface CallBackSuccess<T> {
    void onSuccess(T t);
}
