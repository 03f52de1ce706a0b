/*
 * Contract for the per-user conversation table. Callers insert, update, look up and clear
 * conversations keyed by group_id plus class_type. GroupDiscussionDbHelperImpl scopes every read
 * to the logged-in uid and broadcasts a refresh after most writes.
 */
package com.torlanex.jlongg.db.datacenter.dataoperations.dbinterface;

import com.torlanex.jlongg.main.bean.GroupDiscussionInfo;
import com.torlanex.jlongg.main.bean.MessageBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 会话表(项目组、班组、群聊、单聊)的本地读写
 */
public interface GroupDiscussionDbHelper {

    /**
     * In the impl an existing pair is not written again, only refreshed. The toast shows only
     * after a real insert.
     */
    void insert(GroupDiscussionInfo groupDiscussionInfo, String insertSuccessToast);

    void insert(GroupDiscussionInfo groupDiscussionInfo);

    void insertByManualCreate(boolean isNeedGetFromNet, GroupDiscussionInfo groupDiscussionInfo);

    void deleteByPrimaryKey(long primaryKey);

    ArrayList<GroupDiscussionInfo> loadMyCreatePointClassTypeGroup(String pointClassType);

    /**
     * Returns true for empty keys as well as stored ones.
     */
    boolean isExist(String group_id, String class_type);

    GroupDiscussionInfo loadByGroupId(String group_id, String class_type, boolean isNeedGetFromNet);

    GroupDiscussionInfo loadByLocalGroupId(String group_id);

    GroupDiscussionInfo loadGroupNameByLocalProId(String local_pro_id);

    List<GroupDiscussionInfo> loadByLocalProIds(Set<String> proids, Set<String> class_types);

    List<GroupDiscussionInfo> loadLaborGroupByProIds(Set<String> proids);

    List<GroupDiscussionInfo> loadCloseGroupInfo();

    List<String> loadGroupCreateUids(String group_id, String class_type);

    List<GroupDiscussionInfo> queryByTypeAndId(String group_id, String class_type);

    GroupDiscussionInfo loadByLocalProId(String proId);

    GroupDiscussionInfo loadByLocalProId(String proId, boolean isNeedGetFromNet);

    ArrayList<GroupDiscussionInfo> loadList(boolean notFriendFilter, boolean notDefualtProFilter, boolean notAdminCompanyFilter, int funFilter);

    ArrayList<GroupDiscussionInfo> loadList(boolean notFriendFilter, boolean notDefualtProFilter, boolean notAdminCompanyFilter, boolean isLoadPersonProgectIfNotHasCompany);

    ArrayList<GroupDiscussionInfo> loadList(boolean notFriendFilter, boolean notDefualtProFilter, boolean notAdminCompanyFilter, boolean isLoadPersonProgectIfNotHasCompany, boolean onlyDefualtProFilter);

    ArrayList<GroupDiscussionInfo> loadPointClassTypeGroup(String notpointClassType, String notGroupId, String notClassType);

    ArrayList<GroupDiscussionInfo> loadPointClassTypeGroup(String notpointClassType);

    ArrayList<GroupDiscussionInfo> loadConvrsForMassTexting(long lastId);

    ArrayList<GroupDiscussionInfo> loadLaborGroupList();

    GroupDiscussionInfo loadUnreadTeamGroupCount();

    GroupDiscussionInfo loadEmptyGroup();

    /**
     * The impl delivers the result synchronously on the caller's thread.
     */
    void loadNotUploadGroupInfo(List<String> proIds, OnDbOperationListener<List<GroupDiscussionInfo>> groupLoadListener);

    void fillGroupMemberHeadPic(ArrayList<GroupDiscussionInfo> groupInfos);

    void insertAll(List<GroupDiscussionInfo> groupDiscussionInfo);

    /**
     * An object without id is matched by group_id and class_type. When the stored send_time is not
     * older, the smaller unread count wins.
     */
    void update(GroupDiscussionInfo groupDiscussionInfo, boolean isSendRefreshTag, boolean refreshMessage);

    void updateAll(ArrayList<GroupDiscussionInfo> groupDiscussionInfos, boolean isSendRefreshTag);

    void updateGroupInfo(GroupDiscussionInfo info);

    /**
     * Column names and values are paired by index. Unequal or null arrays change nothing, and no
     * refresh follows.
     */
    void update(String group_id, String class_type, String[] parameterName, String[] parameterValue);

    void updateGroupChatLastMessageInfo(String group_name, int unread_msg_count, String group_id, String class_type, MessageBean msg);

    void groupChatUpgradeGroup(GroupDiscussionInfo groupDiscussionInfo, String groupId, String classType);

    void delete(String group_id, String class_type);

    void deleteAll();

    void deleteGroupChatMessage(String group_id, String class_type);

    void updateGroupInfoList(List<GroupDiscussionInfo> list);

    void updateStickedInfo(String group_id, String class_type, int stickedInfo);

    void updateDisturbedInfo(String group_id, String class_type, int disturbedInfo);

    void updateGroupNameInfo(String group_id, String class_type, String newName);

    /**
     * Returns its argument array, used to build the name and value arrays above.
     */
    String[] composeParameter(String... parameter);

    void clearUnReadCount(String group_id, String class_type);

    void clearUnReadCount(GroupDiscussionInfo info);

    /**
     * The impl sets the chosen counter to 1 rather than incrementing it.
     */
    void autoImcrementUnReadLittleRed(String class_type, String realClassType, String little_red_type);

    void clearHelperRedDot();

    void updateFromLastMsg(MessageBean lastMessageByDescRead, String class_type, String realClassType);

    /**
     * Both id getters return 0 when no row matches.
     */
    long getMaxReadedId(String group_id, String class_type);

    long getMaxAskedId(String group_id, String class_type);
}
