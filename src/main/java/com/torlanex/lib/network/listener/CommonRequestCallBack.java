/*
 * onSuccess receives null, one parsed object, or a List of them; onFailure receives a message, the
 * raw response body, or null.
 */
package com.torlanex.lib.network.listener;

/**
 * Outcome of CommonsHttpRequest: the parsed payload, or the failure message.
 */
public interface CommonRequestCallBack {
    void onSuccess(Object bean);

    void onFailure(String strResult);
}
