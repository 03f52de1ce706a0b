/*
 * Eagerly created singleton that turns a share key and loose parameters into one ShareApi call and
 * reports the outcome through CallBackAll.
 */
package com.torlanex.share.bean.model;

import com.jz.basic.network.ApiManager;
import com.torlanex.library.network.CallBackAll;
import com.torlanex.library.network.NetworkCode;
import com.torlanex.share.bean.ShareBean;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads share content from the backend.
 */
public class ShareModel {
    private static final ShareModel INSTANCE = new ShareModel();

    private ShareModel() {
    }

    public static ShareModel getInstance() {
        return INSTANCE;
    }

    /**
     * Requests on the io thread and answers on the main thread: onSuccess with the content, or
     * onFailure with the server's code and message (-1 for a transport error).
     */
    public void getShareInfoInIOThreadThenMainThread(CallBackAll<ShareBean> callBack, String key, Map<?, ?> map) {
        // Keys and values are stringified and null entries dropped, since Retrofit rejects nulls
        // in a query map; for example {id=12, from=null} becomes {"id":"12"}.
        Map<String, String> params = new HashMap<>();
        if (map != null) {
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    params.put(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
                }
            }
        }
        ApiManager.getAnnotationApiService(ShareApi.class)
                .getShareInfo(key, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    // A successful reply with null data still counts as failure and carries the
                    // server's code and message.
                    if (resp.success() && resp.getData() != null) {
                        callBack.onSuccess(resp.getData());
                    } else {
                        // callBack is invoked on every path without a null check, so it must not
                        // be null.
                        callBack.onFailure(new NetworkCode(resp.getCode(), resp.getMsg()));
                    }
                }, e -> callBack.onFailure(new NetworkCode(-1, e.getMessage())));
    }
}
