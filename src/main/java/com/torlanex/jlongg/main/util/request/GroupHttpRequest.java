/*
 * Builds conversation requests on top of CommonHttpRequest.commonRequest. Each request sends
 * group_id and class_type, and the shared parser hands back a MessageBean list, a GroupManager or
 * GroupDiscussionInfo rows. getSingleChatListData is also how ThreadPoolManager fills in
 * conversations missing locally: it passes toChat 0, so nothing is opened. With toChat 1 and an
 * Activity, the row is stored and the chat screen opens, optionally sending a first text.
 */
package com.torlanex.jlongg.main.util.request;

import android.app.Activity;
import android.content.Context;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.torlanex.jlongg.db.datacenter.dataoperations.DBFactory;
import com.torlanex.jlongg.main.bean.GroupDiscussionInfo;
import com.torlanex.jlongg.main.bean.GroupManager;
import com.torlanex.jlongg.main.bean.MessageBean;
import com.torlanex.jlongg.main.msg.NewMsgActivity;
import com.torlanex.jlongg.main.util.RequestParamsToken;

import java.util.List;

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
        // ARRAY mode, so a page with no messages reaches the callback as an empty list, never
        // null.
        CommonHttpRequest.commonRequest(context, "https://api.app.example/v2/message/roam-list", MessageBean.class,
                CommonHttpRequest.ARRAY, params, false, callBack);
    }

    /** A group (or team) with its state and members; the callback gets a GroupManager. */
    public static void getGroupInfo(Context context, String groupId, String classType,
                                    CommonHttpRequest.CommonRequestCallBack callBack) {
        RequestParams params = RequestParamsToken.getExpandRequestParams(context);
        params.addBodyParameter("group_id", groupId);
        params.addBodyParameter("class_type", classType);
        CommonHttpRequest.commonRequest(context, "https://api.app.example/v2/group/group-info", GroupManager.class,
                CommonHttpRequest.OBJECT, params, false, callBack);
    }

    /** The conversation with uid as the server keeps it: stored locally, then opened. */
    public static void getSingleChatListData(Context context, String uid, String classType) {
        // Defaults to toChat 1 with no text, so the conversation opens after storing when context
        // is an Activity.
        getSingleChatListData(context, uid, classType, 1, "");
    }

    /**
     * The conversation with uid as the server keeps it, stored locally (added, or the stored one
     * updated).
     *
     * @param toChat 1 opens the conversation once stored (context must be an Activity)
     * @param msg    text sent into the conversation when it is opened; empty sends nothing
     */
    public static void getSingleChatListData(Context context, String uid, String classType, int toChat, String msg) {
        RequestParams params = RequestParamsToken.getExpandRequestParams(context);
        // uid is sent as group_id, and the answer's rows are matched against it below.
        params.addBodyParameter("group_id", uid);
        params.addBodyParameter("class_type", classType);
        CommonHttpRequest.commonRequest(context, "https://api.app.example/v2/message/chat-list", GroupDiscussionInfo.class,
                CommonHttpRequest.ARRAY, params, false, new CommonHttpRequest.CommonRequestCallBack<List<GroupDiscussionInfo>>() {
                    @Override
                    public void onSuccess(List<GroupDiscussionInfo> list) {
                        GroupDiscussionInfo info = null;
                        if (list != null) {
                            // Only the row whose group_id equals uid is used; if several match,
                            // the last one wins. A null uid matches nothing.
                            for (GroupDiscussionInfo row : list) {
                                if (uid != null && uid.equals(row.getGroup_id())) {
                                    info = row;
                                }
                            }
                        }
                        // With no matching row nothing is stored or opened, and the caller gets no
                        // signal.
                        if (info == null) {
                            return;
                        }
                        // Whether to insert or update depends on whether a row for uid and
                        // classType is already stored.
                        GroupDiscussionInfo stored = DBFactory.getGroupDiscussionDbHelper().loadByGroupId(uid, classType, false);
                        if (stored == null) {
                            DBFactory.getGroupDiscussionDbHelper().insert(info);
                        } else {
                            DBFactory.getGroupDiscussionDbHelper().update(info, true, false);
                        }
                        // Opening needs an Activity; with any other context the row is stored but
                        // nothing opens.
                        if (toChat == 1 && context instanceof Activity) {
                            if (msg != null && !msg.isEmpty()) {
                                NewMsgActivity.actionJobOrWorkerStartAndSendMsg((Activity) context, info, msg);
                            } else {
                                NewMsgActivity.actionJobOrWorkerStart((Activity) context, info);
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpException exception, String errormsg) {
                    }
                });
    }
}
