/*
 * Keeps conversation and group rows (GroupDiscussionInfo) for the signed-in user in a LitePal
 * database, as a lazily created singleton that initialize() returns after capturing the
 * application context. Almost every query and update builds its WHERE clause with
 * getCommonCondition, so rows are matched by group_id, class_type and the current message_uid
 * together. Writes that change what a list shows end with sendRefreshTag, a local broadcast that
 * tells screens to reload. Member avatar lists are saved as JSON text on insert and parsed back by
 * fillGroupMemberHeadPic after list loads. Many interface methods here have empty bodies or return
 * null, 0 or an empty object.
 */
package com.torlanex.jlongg.db.datacenter.dataoperations.dbimpl;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.torlanex.jlongg.db.datacenter.dataoperations.dbinterface.GroupDiscussionDbHelper;
import com.torlanex.jlongg.db.datacenter.dataoperations.dbinterface.OnDbOperationListener;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.jlongg.main.bean.GroupDiscussionInfo;
import com.torlanex.jlongg.main.bean.MessageBean;
import com.torlanex.jlongg.main.message.MessageUtils;
import com.torlanex.jlongg.main.util.CommonMethod;
import com.torlanex.jlongg.main.util.MessageUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.litepal.LitePal;

@Deprecated
public class LitePalGroupDiscussionDBHelperImpl implements GroupDiscussionDbHelper {
    /**
     * Single shared instance, created on the first initialize() call and reused after that.
     */
    private static LitePalGroupDiscussionDBHelperImpl dbHelper = null;

    /**
     * Application context, set only inside initialize(); the toast in insert and sendRefreshTag
     * both read it, so initialize() must run before those methods.
     */
    private static Context context;

    private LitePalGroupDiscussionDBHelperImpl() {

    }

    /**
     * The null check runs outside the lock, and the lock is taken on CommonDbHelperImpl.class
     * rather than on this class.
     */
    public static LitePalGroupDiscussionDBHelperImpl initialize() {
        if (dbHelper == null) {

            synchronized (CommonDbHelperImpl.class) {
                dbHelper = new LitePalGroupDiscussionDBHelperImpl();
                context = UclientApplication.getInstance();
                log("初始化,dbHelper" + dbHelper.hashCode());
            }
        }
        return dbHelper;
    }

    /**
     * Column name that updateGroupNameInfo writes to.
     */
    public String GROUP_NAME = "group_name";


    /**
     * Inserts a row unless one already matches its group id, class type and user; in that case
     * only the refresh broadcast goes out, with no save and no toast.
     */
    @Override
    public void insert(final GroupDiscussionInfo groupDiscussionInfo, final String insertSuccessToast) {
        log("正在执行插入操作:");
        // The existence check and the save both run while holding the MessageUtil.class lock, so
        // other code that locks MessageUtil.class cannot interleave between them.
        synchronized (MessageUtil.class) {
            //库里面已有记录时只发送刷新通知
            if (isExist(String.valueOf(groupDiscussionInfo.getGroup_id()), groupDiscussionInfo.getClass_type())) {
                sendRefreshTag();
                return;
            }

            if (groupDiscussionInfo != null) {

                Gson gson = new Gson();

                // Only a non-empty avatar list is serialized into members_head_pic_json, which is
                // the text that fillGroupMemberHeadPic later reads back.
                if (groupDiscussionInfo.getMembers_head_pic() != null && groupDiscussionInfo.getMembers_head_pic().size() > 0) {
                    groupDiscussionInfo.setMembers_head_pic_json(gson.toJson(groupDiscussionInfo.getMembers_head_pic()));
                }

                groupDiscussionInfo.save();

                // A null or empty toast text skips the notice, but the refresh broadcast is still
                // sent.
                if (!TextUtils.isEmpty(insertSuccessToast)) {
                    CommonMethod.makeNoticeShort(context, insertSuccessToast, true);
                }

                sendRefreshTag();
            }

            log("结束插入执行操作:" + context.getClass().getName());

        }
    }

    @Override
    public void insert(GroupDiscussionInfo groupDiscussionInfo) {

    }

    @Override
    public void insertByManualCreate(boolean isNeedGetFromNet, GroupDiscussionInfo groupDiscussionInfo) {

    }

    @Override
    public void deleteByPrimaryKey(long primaryKey) {
        LitePal.delete(GroupDiscussionInfo.class, primaryKey);
    }

    @Override
    public ArrayList<GroupDiscussionInfo> loadMyCreatePointClassTypeGroup(String pointClassType) {
        return null;
    }

    /**
     * An empty group_id or class_type counts as already existing, so insert treats such a record
     * as a duplicate and never saves it.
     */
    @Override
    public boolean isExist(String group_id, String class_type) {
        if (TextUtils.isEmpty(group_id) || TextUtils.isEmpty(class_type)) {
            return true;
        }

        boolean isExist = LitePal.isExist(GroupDiscussionInfo.class, getCommonCondition(group_id, class_type));

        log("检测项目名称是否存在:" + group_id + "     classType: " + class_type + "isExist:" + isExist);

        return isExist;
    }

    /**
     * The isNeedGetFromNet flag is ignored; the result comes only from the local table and is null
     * when no row matches.
     */
    @Override
    public GroupDiscussionInfo loadByGroupId(String group_id, String class_type, boolean isNeedGetFromNet) {
        log("根据id加载:" + group_id + "     classType: " + class_type);

        return LitePal.where(getCommonCondition(group_id, class_type)).findFirst(GroupDiscussionInfo.class);
    }



    @Override
    public GroupDiscussionInfo loadByLocalGroupId(String group_id) {
        return null;
    }

    @Override
    public GroupDiscussionInfo loadGroupNameByLocalProId(String local_pro_id) {
        return null;
    }

    @Override
    public List<GroupDiscussionInfo> loadByLocalProIds(Set<String> proids, Set<String> class_types) {
        return null;
    }

    @Override
    public List<GroupDiscussionInfo> loadLaborGroupByProIds(Set<String> proids) {
        return null;
    }

    @Override
    public List<GroupDiscussionInfo> loadCloseGroupInfo() {
        return null;
    }

    @Override
    public List<String> loadGroupCreateUids(String group_id, String class_type) {
        return null;
    }



    @Override
    public List<GroupDiscussionInfo> queryByTypeAndId(String group_id, String class_type) {
        return LitePal.where(getCommonCondition(group_id, class_type)).find(GroupDiscussionInfo.class);
    }

    @Override
    public GroupDiscussionInfo loadByLocalProId(String proId) {
        log("根据proId加载:" + proId);
        // Unlike the other lookups, this one matches on pro_id and the current user without
        // looking at class_type, and returns the first row LitePal finds.
        return LitePal.where("pro_id=? and message_uid = ?", proId, UclientApplication.getUid()).findFirst(GroupDiscussionInfo.class);

    }

    @Override
    public GroupDiscussionInfo loadByLocalProId(String proId, boolean isNeedGetFromNet) {
        return null;
    }

    /**
     * Of the filter flags, only notFriendFilter changes the query. Rows must belong to the current
     * user, have is_delete = 0 and a group_id other than -4.
     */
    @Override
    public ArrayList<GroupDiscussionInfo> loadList(boolean notFriendFilter, boolean notDefualtProFilter, boolean notAdminCompanyFilter, int funFilter) {
        StringBuilder where = new StringBuilder();


        where.append("message_uid = " + UclientApplication.getUid());

        where.append(" and is_delete = 0" + " and group_id !=-4");


        // When set, the query keeps only the four listed class types, for example a row with
        // class_type 'team' stays while any other type is dropped.
        if (notFriendFilter) {
            where.append(" and class_type in(" + "'team'");
            where.append("," + "'group'");
            where.append("," + "'groupChat'");
            where.append(",'singleChat')");
        }

        // Sticked rows come first, then newer sort_time; updateFromLastMsg keeps sort_time in step
        // with the last message's send time.
        ArrayList<GroupDiscussionInfo> groupDiscussionInfos = (ArrayList<GroupDiscussionInfo>) LitePal.where(where.toString()
        ).order("is_sticked desc, sort_time desc").find(GroupDiscussionInfo.class);

        fillGroupMemberHeadPic(groupDiscussionInfos);

        return groupDiscussionInfos;
    }

    @Override
    public ArrayList<GroupDiscussionInfo> loadList(boolean notFriendFilter, boolean notDefualtProFilter, boolean notAdminCompanyFilter, boolean isLoadPersonProgectIfNotHasCompany) {
        return null;
    }

    @Override
    public ArrayList<GroupDiscussionInfo> loadList(boolean notFriendFilter, boolean notDefualtProFilter, boolean notAdminCompanyFilter, boolean isLoadPersonProgectIfNotHasCompany, boolean onlyDefualtProFilter) {
        return null;
    }

    @Override
    public ArrayList<GroupDiscussionInfo> loadPointClassTypeGroup(String notpointClassType, String notGroupId, String notClassType) {
        // The one placeholder inside in(?) binds a single string, so only rows whose class_type
        // equals notpointClassType match; the row with notGroupId is excluded, as are rows of type
        // notClassType.
        ArrayList<GroupDiscussionInfo> groupDiscussionInfos = (ArrayList<GroupDiscussionInfo>) LitePal.where("message_uid = ?"
                + " and class_type in(?)" + " and group_id != ? and class_type != ?", UclientApplication.getUid(), notpointClassType, notGroupId, notClassType).order("create_time desc").find(GroupDiscussionInfo.class);
        fillGroupMemberHeadPic(groupDiscussionInfos);

        return groupDiscussionInfos;
    }

    @Override
    public ArrayList<GroupDiscussionInfo> loadPointClassTypeGroup(String notpointClassType) {
        // Same single-value in(?) match as the overload above, without the extra exclusions,
        // newest create_time first.
        ArrayList<GroupDiscussionInfo> groupDiscussionInfos = (ArrayList<GroupDiscussionInfo>) LitePal.where("message_uid = ?"
                + " and class_type in(?)",
                UclientApplication.getUid(), notpointClassType).order("create_time desc").find(GroupDiscussionInfo.class);

        fillGroupMemberHeadPic(groupDiscussionInfos);

        return groupDiscussionInfos;
    }

    @Override
    public ArrayList<GroupDiscussionInfo> loadConvrsForMassTexting(long lastId) {
         return new ArrayList<>();
    }

    @Override
    public ArrayList<GroupDiscussionInfo> loadLaborGroupList() {
        return null;
    }

    @Override
    public GroupDiscussionInfo loadUnreadTeamGroupCount() {
        return null;
    }

    @Override
    public GroupDiscussionInfo loadEmptyGroup() {
        return new GroupDiscussionInfo();
    }

    @Override
    public void loadNotUploadGroupInfo(List<String> proIds, OnDbOperationListener<List<GroupDiscussionInfo>> groupLoadListener){

    }


    /**
     * Gson parses into a raw ArrayList, so element types are whatever Gson picks by default for
     * each JSON value; rows without stored JSON keep their current avatar list.
     */
    @Override
    public void fillGroupMemberHeadPic(ArrayList<GroupDiscussionInfo> groupInfos) {
        if (groupInfos != null && groupInfos.size() > 0) {
            for (GroupDiscussionInfo groupDiscussionInfo : groupInfos) {
                if (!TextUtils.isEmpty(groupDiscussionInfo.getMembers_head_pic_json())) {
                    groupDiscussionInfo.setMembers_head_pic(new Gson().fromJson(groupDiscussionInfo.getMembers_head_pic_json(), ArrayList.class));
                }
            }
        }

    }

    @Override
    public void insertAll(List<GroupDiscussionInfo> groupDiscussionInfo) {

    }




    /**
     * Writes nothing to the database; it only sends the refresh broadcast when asked to.
     */
    @Override
    public void update(GroupDiscussionInfo groupDiscussionInfo, boolean isSendRefreshTag, boolean refreshMessage) {
        if (isSendRefreshTag) {
            sendRefreshTag();
        }
    }


    @Override
    public void updateAll(ArrayList<GroupDiscussionInfo> groupDiscussionInfos, boolean isSendRefreshTag) {

    }

    @Override
    public void updateGroupInfo(GroupDiscussionInfo info) {

    }

    /**
     * Names and values are paired by index and every value is stored as a string; a null array or
     * arrays of different lengths leave the table unchanged.
     */
    @Override
    public void update(String group_id, String class_type, String[] parameterName, String[] parameterValue) {
        if (parameterName != null && parameterValue != null) {
            if (parameterName.length == parameterValue.length) {
                ContentValues contentValues = new ContentValues();

                for (int i = 0, length = parameterName.length; i < length; i++) {
                    contentValues.put(parameterName[i], parameterValue[i]);
                }

                LitePal.updateAll(GroupDiscussionInfo.class, contentValues, getCommonCondition(group_id, class_type));
            }
        }

    }

    @Override
    public void updateGroupChatLastMessageInfo(String group_name, int unread_msg_count, String group_id, String class_type, MessageBean msg) {

    }

    /**
     * Re-keys an existing row: the row found by the old groupId and classType gets the group id
     * and class type carried by groupDiscussionInfo.
     */
    @Override
    public void groupChatUpgradeGroup(GroupDiscussionInfo groupDiscussionInfo, String groupId, String classType) {
        if (groupDiscussionInfo == null) {
            return;
        }

        // Returns without writing when the new class type is empty or the group id turns into
        // empty text.
        if (TextUtils.isEmpty(groupDiscussionInfo.getClass_type()) || TextUtils.isEmpty(String.valueOf(groupDiscussionInfo.getGroup_id()))) {
            return;
        }

        ContentValues values = new ContentValues();
        values.put("class_type", groupDiscussionInfo.getClass_type());
        values.put("group_id", groupDiscussionInfo.getGroup_id());
        LitePal.updateAll(GroupDiscussionInfo.class, values, getCommonCondition(groupId, classType));


        sendRefreshTag();
    }

    @Override
    public void delete(String group_id, String class_type) {
        LitePal.deleteAll(GroupDiscussionInfo.class, getCommonCondition(group_id, class_type));
    }

    @Override
    public void deleteAll() {

    }

    /**
     * Keeps the conversation row but blanks its last-message preview fields and resets send_time
     * to "0".
     */
    @Override
    public void deleteGroupChatMessage(String group_id, String class_type) {
        ContentValues values = new ContentValues();

        values.put("msg_text", "");
        values.put("msg_sender", "");
        values.put("real_name", "");
        values.put("send_time", "0");

        LitePal.updateAll(GroupDiscussionInfo.class, values, getCommonCondition(group_id, class_type));

        sendRefreshTag();
    }

    @Override
    public void updateGroupInfoList(List<GroupDiscussionInfo> list) {

    }

    @Override
    public void updateStickedInfo(String group_id, String class_type, int stickedInfo) {
        ContentValues values = new ContentValues();

        // The int is written as its decimal text, for example 1 becomes "1".
        values.put("is_sticked", "" + stickedInfo);

        LitePal.updateAll(GroupDiscussionInfo.class, values, getCommonCondition(group_id, class_type));
        sendRefreshTag();
    }

    @Override
    public void updateDisturbedInfo(String group_id, String class_type, int disturbedInfo) {
        ContentValues values = new ContentValues();

        values.put("is_no_disturbed", "" + disturbedInfo);

        LitePal.updateAll(GroupDiscussionInfo.class, values, getCommonCondition(group_id, class_type));
        sendRefreshTag();
    }

    @Override
    public void updateGroupNameInfo(String group_id, String class_type, String newName) {
        ContentValues values = new ContentValues();

        values.put(GROUP_NAME, newName);

        LitePal.updateAll(GroupDiscussionInfo.class, values, getCommonCondition(group_id, class_type));
        sendRefreshTag();
    }

    /**
     * Returns the varargs array itself, or null when null was passed.
     */
    @Override
    public String[] composeParameter(String... parameter) {
        if (parameter == null) {
            return null;
        } else {
            return parameter;
        }
    }

    /**
     * Zeroes the unread count and clears the @-mention text; unlike the other update methods, it
     * sends no refresh broadcast.
     */
    @Override
    public void clearUnReadCount(String group_id, String class_type) {
        ContentValues values = new ContentValues();

        values.put("unread_msg_count", Integer.valueOf(0));
        values.put("at_message", "");

        LitePal.updateAll(GroupDiscussionInfo.class, values, getCommonCondition(group_id, class_type));
    }

    @Override
    public void clearUnReadCount(GroupDiscussionInfo info) {

    }

    /**
     * All three strings must be non-empty. The class_type argument is passed to loadByGroupId in
     * the group_id position, and realClassType is passed as the class type.
     */
    @Override
    public void autoImcrementUnReadLittleRed(String class_type, String realClassType, String little_red_type) {
        if (!TextUtils.isEmpty(little_red_type)
                && !TextUtils.isEmpty(class_type)
                && !TextUtils.isEmpty(realClassType)) {
            GroupDiscussionInfo info = loadByGroupId(class_type, realClassType, true);
            if (info == null) {
                return;
            }
            // Each known type sets its counter to 1 instead of adding to it. An unknown type
            // changes no field, but the row is still saved and the broadcast still goes out.
            switch (little_red_type) {
                case "task":
                    info.setUnread_task_count(1);
                    break;
                case "meeting":
                    info.setUnread_meeting_count(1);
                    break;
                case "notice":
                    info.setUnread_notice_count(1);
                    break;
                case "quality":
                    info.setUnread_quality_count(1);
                    break;
                case "safe":
                    info.setUnread_safe_count(1);
                    break;
                case "approval":
                    info.setUnread_approval_count(1);
                    break;
                case "group_bill":
                    info.setUnread_billRecord_count(1);
                    break;
                case "inspect":
                    info.setUnread_inspect_count(1);
                    break;
                case "log":
                    info.setUnread_log_count(1);
                    break;
                case "reply":
                    info.setWork_message_num(1);
                    break;
            }

            info.save();
            log("修改小红点");
            sendRefreshTag();
        }
    }

    @Override
    public void clearHelperRedDot() {

    }

    /**
     * Copies the given message into the row's preview and marks it read: the unread count goes to
     * 0, and max_readed_msg_id becomes the message id as text.
     */
    @Override
    public void updateFromLastMsg(MessageBean lastMessageByDescRead, String class_type, String realClassType) {
        if (lastMessageByDescRead == null) {
            return;
        }

        ContentValues values = new ContentValues();

        values.put("unread_msg_count", Integer.valueOf(0));

        values.put("msg_text", MessageUtils.getMsg_Text(lastMessageByDescRead));

        // send_time and sort_time get the same value, so loadList orders this conversation by the
        // time of this message.
        values.put("send_time", Long.valueOf(lastMessageByDescRead.getSend_time()));

        values.put("sort_time", Long.valueOf(lastMessageByDescRead.getSend_time()));

        // A null or empty title is stored as "" instead of null.
        values.put("title", TextUtils.isEmpty(lastMessageByDescRead.getTitle()) ? "" : lastMessageByDescRead.getTitle());

        values.put("max_readed_msg_id", "" + lastMessageByDescRead.getMsg_id());

        LitePal.updateAll(GroupDiscussionInfo.class, values, getCommonCondition(class_type, realClassType));

        sendRefreshTag();
    }

    @Override
    public long getMaxReadedId(String group_id, String class_type) {
        return 0;
    }

    @Override
    public long getMaxAskedId(String group_id, String class_type) {
        return 0;
    }

    /**
     * The first element is the WHERE clause and the rest are its three bound arguments in order,
     * the form LitePal's condition varargs expect; the current uid scopes every match to the
     * signed-in user.
     */
    private String[] getCommonCondition(String group_id, String class_type) {
        return  new String[]{"group_id = ? " + "and class_type = ? " + "and message_uid = ? ", group_id, class_type, UclientApplication.getUid()};
    }

    /**
     * The broadcast stays inside this app's process through LocalBroadcastManager; receivers
     * listen for this action string.
     */
    private void sendRefreshTag() {
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("refresh_local_database_main_index_and_chat_list"));
    }

    /**
     * Its body is empty, so every log call in this class produces no output.
     */
    static void log(String msg) {
    }
}
