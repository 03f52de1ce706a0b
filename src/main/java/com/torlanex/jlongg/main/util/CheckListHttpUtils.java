package com.torlanex.jlongg.main.util;

import com.torlanex.jlongg.main.util.request.CommonHttpRequest;

/** Request helpers of the check-list screens. */
public class CheckListHttpUtils {
    /** Callback of a request whose data is handed on as an object. */
    public interface CommonRequestCallBack extends CommonHttpRequest.CommonRequestCallBack<Object> {
    }
}
