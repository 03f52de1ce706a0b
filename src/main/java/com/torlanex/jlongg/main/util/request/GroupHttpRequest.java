package com.torlanex.jlongg.main.util.request;

import android.content.Context;

import com.lidroid.xutils.http.RequestParams;
import com.torlanex.jlongg.main.bean.MessageBean;
import com.torlanex.jlongg.main.util.RequestParamsToken;

/**
 * Requests about conversations: the stored history (roam messages) of one conversation.
 */
public class GroupHttpRequest {

    /**
     * One page of the conversation's messages older than msgId ("0": the newest page), oldest
     * first; the callback gets an ArrayList of MessageBean.
     */
    public static void getRoamMessageList(Context context, String groupId, String classType, String msgId,
                                          CommonHttpRequest.CommonRequestCallBack callBack) {
        RequestParams params = RequestParamsToken.getExpandRequestParams(context);
        params.addBodyParameter("group_id", groupId);
        params.addBodyParameter("class_type", classType);
        params.addBodyParameter("msg_id", msgId);
        CommonHttpRequest.commonRequest(context, "https://api.app.example/v2/message/roam-list", MessageBean.class,
                CommonHttpRequest.ARRAY, params, false, callBack);
    }
}
