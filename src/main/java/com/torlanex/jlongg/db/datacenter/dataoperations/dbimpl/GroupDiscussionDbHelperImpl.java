/*
 * Stores the conversation rows behind the home and chat lists in greenDAO, scoped to the logged-in
 * user. mine() adds the cuid filter and byGroup() adds group_id and class_type; nearly every query
 * and update starts from one of them. Writes go through dao(), and most then call sendRefreshTag
 * so the list screens reload; the ones that skip it are noted below. Member avatar lists are saved
 * as JSON on insert and parsed back by fillGroupMemberHeadPic when lists load. Both initialize and
 * insert lock on CommonDbHelperImpl.class, the same lock the other helpers' initialize uses.
 */
package com.torlanex.jlongg.db.datacenter.dataoperations.dbimpl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.torlanex.jlongg.db.datacenter.dataoperations.dbinterface.GroupDiscussionDbHelper;
import com.torlanex.jlongg.db.datacenter.dataoperations.dbinterface.OnDbOperationListener;
import com.torlanex.jlongg.db.datacenter.greendao.GroupDiscussionInfoDao;
import com.torlanex.jlongg.db.datacenter.greendao.GroupDiscussionInfoDao.Properties;
import com.torlanex.jlongg.main.bean.GroupDiscussionInfo;
import com.torlanex.jlongg.main.bean.MessageBean;
import com.torlanex.jlongg.main.message.MessageUtils;
import com.torlanex.jlongg.main.util.CommonMethod;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 会话表的 greenDAO 实现，每条记录属于当前登录用户(cuid)
 */
public class GroupDiscussionDbHelperImpl extends CommonDbHelperImpl implements GroupDiscussionDbHelper {

    /**
     * The only instance, created by initialize(). The private constructor stops any other.
     */
    private static GroupDiscussionDbHelperImpl dbHelper;

    private GroupDiscussionDbHelperImpl() {
    }

    /**
     * Creates the helper on the first call and returns the same one afterwards. The second null
     * check inside the lock keeps two racing threads from each creating one.
     */
    public static GroupDiscussionDbHelperImpl initialize() {
        if (dbHelper == null) {
            synchronized (CommonDbHelperImpl.class) {
                if (dbHelper == null) {
                    dbHelper = new GroupDiscussionDbHelperImpl();
                }
            }
        }
        return dbHelper;
    }

    /**
     * Fetched from the session on every call, so a session replaced in UclientApplication is
     * picked up.
     */
    private GroupDiscussionInfoDao dao() {
        return getDaoSession().getGroupDiscussionInfoDao();
    }

    /** 当前用户的记录 */
    private QueryBuilder<GroupDiscussionInfo> mine() {
        // Each call builds a new QueryBuilder, so the where clauses a caller adds are ANDed onto
        // the cuid filter without leaking into other queries.
        return dao().queryBuilder().where(Properties.Cuid.eq(getUid()));
    }

    private QueryBuilder<GroupDiscussionInfo> byGroup(String group_id, String class_type) {
        // Every per-conversation lookup uses this pair, so within one user group_id and class_type
        // together pick the rows.
        return mine().where(Properties.Group_id.eq(group_id), Properties.Class_type.eq(class_type));
    }

    private static ArrayList<GroupDiscussionInfo> asArrayList(List<GroupDiscussionInfo> list) {
        // Returns the list itself when it is already an ArrayList and copies it otherwise, so the
        // ArrayList return types of the interface hold.
        return list instanceof ArrayList ? (ArrayList<GroupDiscussionInfo>) list : new ArrayList<>(list);
    }

    @Override
    public void insert(GroupDiscussionInfo groupDiscussionInfo, String insertSuccessToast) {
        // A null record is ignored and no refresh is sent.
        if (groupDiscussionInfo == null) {
            return;
        }
        // The lock spans the existence check and the write, so two insert calls for the same
        // conversation cannot both pass isExist.
        synchronized (CommonDbHelperImpl.class) {
            //库里面已有记录时只发送刷新通知
            if (isExist(groupDiscussionInfo.getGroup_id(), groupDiscussionInfo.getClass_type())) {
                sendRefreshTag();
                return;
            }
            // A record without cuid is given the logged-in uid; otherwise the cuid filter in
            // mine() could never match it.
            if (TextUtils.isEmpty(groupDiscussionInfo.getCuid())) {
                groupDiscussionInfo.setCuid(getUid());
            }
            // The avatar list is kept as JSON in members_head_pic_json. A null or empty list
            // leaves that field as it was.
            if (groupDiscussionInfo.getMembers_head_pic() != null && groupDiscussionInfo.getMembers_head_pic().size() > 0) {
                groupDiscussionInfo.setMembers_head_pic_json(new Gson().toJson(groupDiscussionInfo.getMembers_head_pic()));
            }
            dao().insert(groupDiscussionInfo);
            // The toast appears only after the row is written, and only when text was given.
            if (!TextUtils.isEmpty(insertSuccessToast)) {
                CommonMethod.makeNoticeShort(getContext(), insertSuccessToast, true);
            }
            sendRefreshTag();
        }
    }

    @Override
    public void insert(GroupDiscussionInfo groupDiscussionInfo) {
        insert(groupDiscussionInfo, null);
    }

    @Override
    public void insertByManualCreate(boolean isNeedGetFromNet, GroupDiscussionInfo groupDiscussionInfo) {
        // Behaves the same as insert with no toast.
        insert(groupDiscussionInfo, null);
    }

    @Override
    public void deleteByPrimaryKey(long primaryKey) {
        // Deletes by primary key alone, with no cuid check and no refresh broadcast.
        dao().deleteByKey(primaryKey);
    }

    @Override
    public ArrayList<GroupDiscussionInfo> loadMyCreatePointClassTypeGroup(String pointClassType) {
        // Returns rows of the given class type that the current user both owns (cuid) and created
        // (create_uid), newest create_time first.
        return asArrayList(mine().where(Properties.Class_type.eq(pointClassType), Properties.Create_uid.eq(getUid()))
                .orderDesc(Properties.Create_time).list());
    }

    @Override
    public boolean isExist(String group_id, String class_type) {
        // Empty input counts as existing, not missing.
        if (TextUtils.isEmpty(group_id) || TextUtils.isEmpty(class_type)) {
            return true;
        }
        return byGroup(group_id, class_type).count() > 0;
    }

    @Override
    public GroupDiscussionInfo loadByGroupId(String group_id, String class_type, boolean isNeedGetFromNet) {
        if (TextUtils.isEmpty(group_id) || TextUtils.isEmpty(class_type)) {
            return null;
        }
        // limit(1) takes one row when several share the pair. No order is set, so which one is
        // left to the database.
        List<GroupDiscussionInfo> list = byGroup(group_id, class_type).limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public GroupDiscussionInfo loadByLocalGroupId(String group_id) {
        // Matches Local_group_id, not Group_id, and ignores class type. Returns null when there is
        // no row.
        List<GroupDiscussionInfo> list = mine().where(Properties.Local_group_id.eq(group_id)).limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public GroupDiscussionInfo loadGroupNameByLocalProId(String local_pro_id) {
        // Returns the whole first row whose Local_pro_id matches, not only its name.
        List<GroupDiscussionInfo> list = mine().where(Properties.Local_pro_id.eq(local_pro_id)).limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public List<GroupDiscussionInfo> loadByLocalProIds(Set<String> proids, Set<String> class_types) {
        // Both conditions must hold: Local_pro_id is in proids and Class_type is in class_types.
        return mine().where(Properties.Local_pro_id.in(proids), Properties.Class_type.in(class_types)).list();
    }

    @Override
    public List<GroupDiscussionInfo> loadLaborGroupByProIds(Set<String> proids) {
        // Returns rows whose Pro_id is in the set and whose class type is "laborGroup", in no set
        // order.
        return mine().where(Properties.Pro_id.in(proids), Properties.Class_type.eq("laborGroup")).list();
    }

    @Override
    public List<GroupDiscussionInfo> loadCloseGroupInfo() {
        // Returns the current user's rows whose is_active is 0.
        return mine().where(Properties.Is_active.eq(0)).list();
    }

    @Override
    public List<String> loadGroupCreateUids(String group_id, String class_type) {
        List<String> uids = new ArrayList<>();
        // Collects one create_uid per matching row in query order. Duplicates and nulls are kept
        // as stored.
        for (GroupDiscussionInfo info : byGroup(group_id, class_type).list()) {
            uids.add(info.getCreate_uid());
        }
        return uids;
    }

    @Override
    public List<GroupDiscussionInfo> queryByTypeAndId(String group_id, String class_type) {
        return byGroup(group_id, class_type).list();
    }

    @Override
    public GroupDiscussionInfo loadByLocalProId(String proId) {
        // Matches the Pro_id column; loadGroupNameByLocalProId matches Local_pro_id instead.
        List<GroupDiscussionInfo> list = mine().where(Properties.Pro_id.eq(proId)).limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public GroupDiscussionInfo loadByLocalProId(String proId, boolean isNeedGetFromNet) {
        // Delegates to the one-argument form.
        return loadByLocalProId(proId);
    }

    @Override
    public ArrayList<GroupDiscussionInfo> loadList(boolean notFriendFilter, boolean notDefualtProFilter, boolean notAdminCompanyFilter, int funFilter) {
        // Always drops deleted rows and the row whose group_id is "-4". With notFriendFilter, only
        // the four chat class types remain.
        QueryBuilder<GroupDiscussionInfo> qb = mine().where(Properties.Is_delete.eq(0), Properties.Group_id.notEq("-4"));
        if (notFriendFilter) {
            qb.where(Properties.Class_type.in("team", "group", "groupChat", "singleChat"));
        }
        // Sticked rows come first (is_sticked descending), then newest sort_time. For example, a
        // sticked row with sort_time 10 comes before an unsticked one with sort_time 99.
        ArrayList<GroupDiscussionInfo> list = asArrayList(qb.orderDesc(Properties.Is_sticked, Properties.Sort_time).list());
        fillGroupMemberHeadPic(list);
        return list;
    }

    @Override
    public ArrayList<GroupDiscussionInfo> loadList(boolean notFriendFilter, boolean notDefualtProFilter, boolean notAdminCompanyFilter, boolean isLoadPersonProgectIfNotHasCompany) {
        // Delegates with funFilter 0.
        return loadList(notFriendFilter, notDefualtProFilter, notAdminCompanyFilter, 0);
    }

    @Override
    public ArrayList<GroupDiscussionInfo> loadList(boolean notFriendFilter, boolean notDefualtProFilter, boolean notAdminCompanyFilter, boolean isLoadPersonProgectIfNotHasCompany, boolean onlyDefualtProFilter) {
        return loadList(notFriendFilter, notDefualtProFilter, notAdminCompanyFilter, 0);
    }

    @Override
    public ArrayList<GroupDiscussionInfo> loadPointClassTypeGroup(String notpointClassType, String notGroupId, String notClassType) {
        // Class_type must equal the first argument and differ from notClassType, and group_id must
        // differ from notGroupId. If notClassType equals the first argument, nothing matches.
        ArrayList<GroupDiscussionInfo> list = asArrayList(mine().where(Properties.Class_type.eq(notpointClassType),
                Properties.Group_id.notEq(notGroupId), Properties.Class_type.notEq(notClassType))
                .orderDesc(Properties.Create_time).list());
        fillGroupMemberHeadPic(list);
        return list;
    }

    @Override
    public ArrayList<GroupDiscussionInfo> loadPointClassTypeGroup(String notpointClassType) {
        // Same as the three-argument form without the two exclusions, newest create_time first,
        // with avatars parsed.
        ArrayList<GroupDiscussionInfo> list = asArrayList(mine().where(Properties.Class_type.eq(notpointClassType))
                .orderDesc(Properties.Create_time).list());
        fillGroupMemberHeadPic(list);
        return list;
    }

    /**
     * lastId filters on the primary key while the order is by sort_time, so results are cut by id
     * but sorted by latest message.
     */
    @Override
    public ArrayList<GroupDiscussionInfo> loadConvrsForMassTexting(long lastId) {
        // 群发可选的会话：未删除的群聊与单聊，按最近消息排序
        ArrayList<GroupDiscussionInfo> list = asArrayList(mine().where(Properties.Is_delete.eq(0),
                Properties.Class_type.in("team", "group", "groupChat", "singleChat"), Properties.Id.gt(lastId))
                .orderDesc(Properties.Sort_time).list());
        fillGroupMemberHeadPic(list);
        return list;
    }

    @Override
    public ArrayList<GroupDiscussionInfo> loadLaborGroupList() {
        // Returns labor groups that are not deleted, in no set order, without parsing avatars.
        return asArrayList(mine().where(Properties.Class_type.eq("laborGroup"), Properties.Is_delete.eq(0)).list());
    }

    @Override
    public GroupDiscussionInfo loadUnreadTeamGroupCount() {
        // Returns a new unsaved object carrying only the summed unread_msg_count. For example,
        // team rows with 2 and 3 unread give 5.
        GroupDiscussionInfo total = new GroupDiscussionInfo();
        int count = 0;
        for (GroupDiscussionInfo info : mine().where(Properties.Class_type.in("team", "group"), Properties.Is_delete.eq(0)).list()) {
            count += info.getUnread_msg_count();
        }
        total.setUnread_msg_count(count);
        return total;
    }

    @Override
    public GroupDiscussionInfo loadEmptyGroup() {
        // Returns a blank instance that is never stored.
        return new GroupDiscussionInfo();
    }

    @Override
    public void loadNotUploadGroupInfo(List<String> proIds, OnDbOperationListener<List<GroupDiscussionInfo>> groupLoadListener) {
        // Runs synchronously and calls the listener on the calling thread. With a null listener
        // the query still runs and the result is dropped.
        List<GroupDiscussionInfo> list = mine().where(Properties.Is_upload.eq(0), Properties.Pro_id.in(proIds)).list();
        if (groupLoadListener != null) {
            groupLoadListener.onDbOperationSuccess(list);
        }
    }

    @Override
    public void fillGroupMemberHeadPic(ArrayList<GroupDiscussionInfo> groupInfos) {
        if (groupInfos != null && groupInfos.size() > 0) {
            for (GroupDiscussionInfo groupDiscussionInfo : groupInfos) {
                if (!TextUtils.isEmpty(groupDiscussionInfo.getMembers_head_pic_json())) {
                    // Parsed into a raw ArrayList, so the element types are whatever Gson picks
                    // for untyped JSON. A row with empty JSON keeps its current members_head_pic.
                    groupDiscussionInfo.setMembers_head_pic(new Gson().fromJson(groupDiscussionInfo.getMembers_head_pic_json(), ArrayList.class));
                }
            }
        }
    }

    @Override
    public void insertAll(List<GroupDiscussionInfo> groupDiscussionInfo) {
        // Unlike insert there is no existence check, so a conversation already stored gets a
        // second row. Cuid and avatar JSON are filled as in insert.
        for (GroupDiscussionInfo info : groupDiscussionInfo) {
            if (TextUtils.isEmpty(info.getCuid())) {
                info.setCuid(getUid());
            }
            if (info.getMembers_head_pic() != null && info.getMembers_head_pic().size() > 0) {
                info.setMembers_head_pic_json(new Gson().toJson(info.getMembers_head_pic()));
            }
        }
        // insertInTx writes all rows in one transaction, then a single refresh follows.
        dao().insertInTx(groupDiscussionInfo);
        sendRefreshTag();
    }

    @Override
    public void update(GroupDiscussionInfo groupDiscussionInfo, boolean isSendRefreshTag, boolean refreshMessage) {
        if (groupDiscussionInfo == null) {
            return;
        }
        // A record without id is matched to the stored row by group_id and class_type. If no row
        // exists, the update is dropped rather than turned into an insert.
        if (groupDiscussionInfo.getId() == null) {
            GroupDiscussionInfo local = loadByGroupId(groupDiscussionInfo.getGroup_id(), groupDiscussionInfo.getClass_type(), false);
            if (local == null) {
                return;
            }
            groupDiscussionInfo.setId(local.getId());
            // Cuid is copied from the stored row, so the write keeps the row under its owner.
            groupDiscussionInfo.setCuid(local.getCuid());
            // the stored row holds the newest message already: what was read here stays read
            if (local.getSend_time() >= groupDiscussionInfo.getSend_time()) {
                // Example: stored send_time 100 with unread 0 and incoming send_time 100 with
                // unread 3 keeps 0. An incoming send_time of 120 keeps the 3.
                groupDiscussionInfo.setUnread_msg_count(Math.min(local.getUnread_msg_count(), groupDiscussionInfo.getUnread_msg_count()));
            }
        }
        // update writes the whole entity by id, so fields the caller left unset replace the stored
        // values.
        dao().update(groupDiscussionInfo);
        if (isSendRefreshTag) {
            sendRefreshTag();
        }
    }

    @Override
    public void updateAll(ArrayList<GroupDiscussionInfo> groupDiscussionInfos, boolean isSendRefreshTag) {
        // Each item is written without its own broadcast, and at most one refresh is sent at the
        // end.
        for (GroupDiscussionInfo info : groupDiscussionInfos) {
            update(info, false, false);
        }
        if (isSendRefreshTag) {
            sendRefreshTag();
        }
    }

    @Override
    public void updateGroupInfo(GroupDiscussionInfo info) {
        // Same as update with a broadcast.
        update(info, true, false);
    }

    @Override
    public void update(String group_id, String class_type, String[] parameterName, String[] parameterValue) {
        // Does nothing when either array is null or their lengths differ. No refresh is sent in
        // any case.
        if (parameterName != null && parameterValue != null && parameterName.length == parameterValue.length) {
            // For names {"a","b"} the statement is UPDATE TABLENAME SET "a"=?,"b"=? WHERE
            // group_id=? AND class_type=? AND cuid=?, with args {v0, v1, group_id, class_type,
            // uid}.
            StringBuilder sql = new StringBuilder("UPDATE " + GroupDiscussionInfoDao.TABLENAME + " SET ");
            // The three extra slots after the n column values hold the WHERE values.
            Object[] args = new Object[parameterValue.length + 3];
            for (int i = 0; i < parameterName.length; i++) {
                sql.append(i == 0 ? "" : ",").append('"').append(parameterName[i]).append("\"=?");
                args[i] = parameterValue[i];
            }
            sql.append(" WHERE group_id=? AND class_type=? AND cuid=?");
            args[parameterValue.length] = group_id;
            args[parameterValue.length + 1] = class_type;
            args[parameterValue.length + 2] = getUid();
            // execSQL bypasses the DAO, so entities already held in the session keep their old
            // field values.
            getDaoSession().getDatabase().execSQL(sql.toString(), args);
        }
    }

    @Override
    public void updateGroupChatLastMessageInfo(String group_name, int unread_msg_count, String group_id, String class_type, MessageBean msg) {
        // Does nothing when the row is missing or msg is null.
        GroupDiscussionInfo info = loadByGroupId(group_id, class_type, false);
        if (info == null || msg == null) {
            return;
        }
        info.setGroup_name(group_name);
        info.setUnread_msg_count(unread_msg_count);
        info.setMsg_text(MessageUtils.getMsg_Text(msg));
        info.setSend_time(msg.getSend_time());
        // sort_time follows the message time, so loadList, ordered by sort_time, moves this
        // conversation up.
        info.setSort_time(msg.getSend_time());
        dao().update(info);
        sendRefreshTag();
    }

    @Override
    public void groupChatUpgradeGroup(GroupDiscussionInfo groupDiscussionInfo, String groupId, String classType) {
        if (groupDiscussionInfo == null) {
            return;
        }
        // An upgrade with an empty new class type or group id is ignored, and no refresh is sent.
        if (TextUtils.isEmpty(groupDiscussionInfo.getClass_type()) || TextUtils.isEmpty(groupDiscussionInfo.getGroup_id())) {
            return;
        }
        // groupId and classType find the old row, whose keys are then replaced by those of
        // groupDiscussionInfo while its id and other fields stay. The refresh is sent even if no
        // old row exists.
        GroupDiscussionInfo info = loadByGroupId(groupId, classType, false);
        if (info != null) {
            info.setClass_type(groupDiscussionInfo.getClass_type());
            info.setGroup_id(groupDiscussionInfo.getGroup_id());
            dao().update(info);
        }
        sendRefreshTag();
    }

    @Override
    public void delete(String group_id, String class_type) {
        // A bulk SQL delete leaves deleted entities in the session cache. clear() empties the
        // whole cache so later loads cannot return them. No refresh is sent.
        byGroup(group_id, class_type).buildDelete().executeDeleteWithoutDetachingEntities();
        getDaoSession().clear();
    }

    @Override
    public void deleteAll() {
        // Removes every row of the table for all users, without a broadcast.
        dao().deleteAll();
    }

    @Override
    public void deleteGroupChatMessage(String group_id, String class_type) {
        // Blanks the last-message fields and zeroes send_time, but keeps the conversation row.
        for (GroupDiscussionInfo info : byGroup(group_id, class_type).list()) {
            info.setMsg_text("");
            info.setMsg_sender("");
            info.setReal_name("");
            info.setSend_time(0);
            dao().update(info);
        }
        sendRefreshTag();
    }

    @Override
    public void updateGroupInfoList(List<GroupDiscussionInfo> list) {
        // Same as updateAll, but the refresh is always sent.
        for (GroupDiscussionInfo info : list) {
            update(info, false, false);
        }
        sendRefreshTag();
    }

    @Override
    public void updateStickedInfo(String group_id, String class_type, int stickedInfo) {
        // is_sticked is the first sort key in loadList, so this moves the conversation into or out
        // of the pinned block.
        for (GroupDiscussionInfo info : byGroup(group_id, class_type).list()) {
            info.setIs_sticked(stickedInfo);
            dao().update(info);
        }
        sendRefreshTag();
    }

    @Override
    public void updateDisturbedInfo(String group_id, String class_type, int disturbedInfo) {
        for (GroupDiscussionInfo info : byGroup(group_id, class_type).list()) {
            info.setIs_no_disturbed(disturbedInfo);
            dao().update(info);
        }
        sendRefreshTag();
    }

    @Override
    public void updateGroupNameInfo(String group_id, String class_type, String newName) {
        for (GroupDiscussionInfo info : byGroup(group_id, class_type).list()) {
            info.setGroup_name(newName);
            dao().update(info);
        }
        sendRefreshTag();
    }

    @Override
    public String[] composeParameter(String... parameter) {
        // Returns the varargs array itself, as a shorthand for the name and value arrays of the
        // four-argument update.
        return parameter;
    }

    @Override
    public void clearUnReadCount(String group_id, String class_type) {
        // at_message is cleared along with the count. No refresh is sent.
        for (GroupDiscussionInfo info : byGroup(group_id, class_type).list()) {
            info.setUnread_msg_count(0);
            info.setAt_message("");
            dao().update(info);
        }
    }

    @Override
    public void clearUnReadCount(GroupDiscussionInfo info) {
        if (info != null) {
            // Clears the stored rows, then the passed object as well, so the caller's copy matches
            // the database.
            clearUnReadCount(info.getGroup_id(), info.getClass_type());
            info.setUnread_msg_count(0);
            info.setAt_message("");
        }
    }

    @Override
    public void autoImcrementUnReadLittleRed(String class_type, String realClassType, String little_red_type) {
        if (TextUtils.isEmpty(little_red_type) || TextUtils.isEmpty(class_type) || TextUtils.isEmpty(realClassType)) {
            return;
        }
        // class_type is used as the group id and realClassType as the class type for this lookup.
        GroupDiscussionInfo info = loadByGroupId(class_type, realClassType, true);
        if (info == null) {
            return;
        }
        // Sets the chosen counter to 1 instead of adding to it, so repeated calls leave it at 1.
        // An unknown type changes no counter, yet the row is still written and the refresh sent.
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
        dao().update(info);
        sendRefreshTag();
    }

    @Override
    public void clearHelperRedDot() {
        // Resets every one of the user's rows with unread_helper above 0, without a broadcast.
        for (GroupDiscussionInfo info : mine().where(Properties.Unread_helper.gt(0)).list()) {
            info.setUnread_helper(0);
            dao().update(info);
        }
    }

    @Override
    public void updateFromLastMsg(MessageBean lastMessageByDescRead, String class_type, String realClassType) {
        if (lastMessageByDescRead == null) {
            return;
        }
        // As in autoImcrementUnReadLittleRed, class_type acts as the group id and realClassType as
        // the class type.
        for (GroupDiscussionInfo info : byGroup(class_type, realClassType).list()) {
            info.setUnread_msg_count(0);
            info.setMsg_text(MessageUtils.getMsg_Text(lastMessageByDescRead));
            info.setSend_time(lastMessageByDescRead.getSend_time());
            info.setSort_time(lastMessageByDescRead.getSend_time());
            // A null or empty title is stored as "".
            info.setTitle(TextUtils.isEmpty(lastMessageByDescRead.getTitle()) ? "" : lastMessageByDescRead.getTitle());
            // The message id becomes max_readed_msg_id, which getMaxReadedId returns.
            info.setMax_readed_msg_id(lastMessageByDescRead.getMsg_id());
            dao().update(info);
        }
        sendRefreshTag();
    }

    @Override
    public long getMaxReadedId(String group_id, String class_type) {
        GroupDiscussionInfo info = loadByGroupId(group_id, class_type, false);
        // Returns 0 when the row is missing or either key is empty.
        return info == null ? 0 : info.getMax_readed_msg_id();
    }

    @Override
    public long getMaxAskedId(String group_id, String class_type) {
        GroupDiscussionInfo info = loadByGroupId(group_id, class_type, false);
        // Returns 0 when the row is missing or either key is empty.
        return info == null ? 0 : info.getMax_asked_msg_id();
    }
}
