/*
 * Main-screen view model that ties three stores together: preference keys in the "jlongg" file,
 * the local conversation table reached through DBFactory, and server calls whose results go to
 * LiveData or to caches. The conversation methods change rows, and loadUnreadMsgNumFromDB then
 * sums their unread counts into unreadMsgNumLiveData; the chat-list fetch calls it after both
 * success and failure, so the badge always follows the table. Rx subscriptions are handed to
 * addDisposable under a fixed key per method. Some preference keys pass through
 * SPUtils.getKeyWithUid and some are used as is, so a value must be read with the same key form it
 * was written with.
 */
package com.torlanex.jlongg.main.appMainV2;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hcs.uclient.utils.AppUtils;
import com.hcs.uclient.utils.SPUtils;
import com.jz.ad.AdConfigDataCache;
import com.jz.ad.repo.AdRepo;
import com.jz.basic.datastore.DataStoreProxy;
import com.jz.basic.network.ApiManager;
import com.jz.common.bean.ClearAdvertisingRightBean;
import com.jz.common.keel.net.MApiOfCommon;
import com.jz.common.keel.repo.CommonRepository;
import com.jz.common.mamanger.UserManager;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.torlanex.jlongg.db.datacenter.dataoperations.DBFactory;
import com.torlanex.jlongg.main.bean.ChatModulHelper;
import com.torlanex.jlongg.main.bean.CityInfoMode;
import com.torlanex.jlongg.main.bean.DailyRecommendDto;
import com.torlanex.jlongg.main.bean.GroupDiscussionInfo;
import com.torlanex.jlongg.main.bean.MessageBean;
import com.torlanex.jlongg.main.util.MobPushSchemeUtil;
import com.torlanex.jlongg.main.util.MobPushUtil;
import com.torlanex.jlongg.main.util.NewMessageUtils;
import com.torlanex.jlongg.main.util.RequestParamsToken;
import com.torlanex.jlongg.main.util.request.CommonHttpRequest;
import com.torlanex.jlongg.work.bean.HomeTabRedDotBean;
import com.torlanex.library.core.base.BaseViewModel;
import com.torlanex.userimpl.bean.dto.UserInfoExtraDto;
import com.torlanex.userimpl.repo.MineRepository;
import com.torlanex.workimpl.net.MApiOfWork;
import com.torlanex.workimpl.repo.WorkTypeRepository;

import java.util.List;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 首页的 ViewModel：底部 tab 的上次位置、消息未读数、本地会话、用户信息与各项配置的拉取
 */
public class MainModel extends BaseViewModel {

    /**
     * Every preference call in this class passes this file name; a key written here is found only
     * by reads that pass the same name.
     */
    private static final String FILE_NAME = "jlongg";
    /** 上次停留的首页 tab，登录成功时被重置为 0 */
    private static final String KEY_LAST_VISIT_MAIN_PAGE = "last_visit_main_page";
    /** 找活页"我的发布置顶"入口已隐藏 */
    private static final String KEY_MY_PUBLISH_JOB_STICK_STATUS = "my_publish_job_stick_status";
    /** 招工弹框的配置(json) */
    private static final String KEY_RECRUIT_BANNER_INFO = "recruit_banner_info";
    /** 实验分组 */
    private static final String KEY_TEST_GROUP = "test_group";
    /** 已申请过包工头身份(按 uid) */
    private static final String KEY_AGENT_INFO = "agent_info_";
    /** 是否进入过封场活动 */
    private static final String KEY_ENTER_MSG_CLOSE = "enter_msg_close";
    /** 底部导航红点(json) */
    private static final String KEY_NAVIGATION_RED = "navigation_red_data";
    /** 超级会员卡(json) */
    private static final String KEY_SUPER_MEMBER = "super_member_info";
    /** 游客访问权限："1" 游客可看 */
    private static final String KEY_VISITOR_LOGIN_PERMISSION = "visitor_login_permission";
    /**
     * The keys below are written by the matching save methods; all except KEY_WECHAT_BIND_STATUS
     * pass through SPUtils.getKeyWithUid first.
     */
    private static final String KEY_CLOSE_ACTIVITY_UNREAD = "close_activity_unread";
    private static final String KEY_WORK_CIRCLE_UNREAD = "work_circle_unread";
    private static final String KEY_PHONE_NUM = "phone_num";
    private static final String KEY_FOREMAN_WAGE_UNREAD = "xs_wage_foreman_num";
    private static final String KEY_WORKER_WAGE_UNREAD = "xs_wage_worker_num";
    private static final String KEY_WECHAT_BIND_STATUS = "wechat_bind_status";
    private static final String KEY_HOME_TAB_DOT = "home_tab_red_dot";
    private static final String KEY_MSG_BANNER = "message_banner";
    /** 轨迹上传：开始时记下的轨迹信息(json)，结束或下次启动时上传 */
    private static final String KEY_GD_TRACK_INFO = "gd_track_info";
    /**
     * These two keys go to DataStoreProxy, not to the preference file.
     */
    private static final String KEY_PAYMENT_CONFIG = "payment_config_info";
    private static final String KEY_OAID_CERT = "oaid_cert_content";

    /**
     * Posted by loadUnreadMsgNumFromDB with the summed unread count; postValue lets that run off
     * the main thread.
     */
    private final MutableLiveData<Integer> unreadMsgNumLiveData = new MutableLiveData<>();
    private final MutableLiveData<DailyRecommendDto> dailyRecommendDtoMutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> requestAgentStatusLiveData = new MutableLiveData<>();
    /**
     * Receives the extra user info on success, and null both when the response reports failure and
     * when the call errors, so observers must handle null.
     */
    private final MutableLiveData<UserInfoExtraDto> userInfoExtraDtoMutableLiveData = new MutableLiveData<>();
    /**
     * Receives the free-of-ads activation result; an error posts nothing and leaves the previous
     * value.
     */
    private final MutableLiveData<Boolean> adRightsLiveData = new MutableLiveData<>();

    public MainModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void subscribeEvent() {
    }

    @Override
    public void addDisposable(String key, Disposable disposable) {
        super.addDisposable(key, disposable);
    }

    // ---------------- SharedPreferences ----------------

    public int getLastVisitTabIndexFromSp(int defaultIndex) {
        // The cast needs the stored value to be an int, which saveLastVisitTabIndexToSP writes;
        // with nothing saved the caller's default comes back unchanged.
        return (int) SPUtils.get(getApplication(), KEY_LAST_VISIT_MAIN_PAGE, defaultIndex, FILE_NAME);
    }

    public void saveLastVisitTabIndexToSP(int index) {
        SPUtils.put(getApplication(), KEY_LAST_VISIT_MAIN_PAGE, index, FILE_NAME);
    }

    public void clearLastVisitTabIndexToSP() {
        // After removal, the next getLastVisitTabIndexFromSP returns the caller's default.
        SPUtils.remove(getApplication(), KEY_LAST_VISIT_MAIN_PAGE, FILE_NAME);
    }

    public void clearTestGroup() {
        SPUtils.remove(getApplication(), KEY_TEST_GROUP, FILE_NAME);
    }

    public void saveMyPublishJobStickStatusToSP() {
        // Only ever writes true; nothing in this class clears it.
        SPUtils.put(getApplication(), SPUtils.getKeyWithUid(KEY_MY_PUBLISH_JOB_STICK_STATUS), true, FILE_NAME);
    }

    public String getRecruitBannerInfoFromSP() {
        return (String) SPUtils.get(getApplication(), KEY_RECRUIT_BANNER_INFO, "", FILE_NAME);
    }

    /** 1 表示该 uid 已申请过包工头身份 */
    public int getAgentInfoFromSP(String uid) {
        // The key is the prefix with the uid appended, e.g. uid "1001" gives "agent_info_1001"; a
        // uid never saved reads as 0.
        return (int) SPUtils.get(getApplication(), KEY_AGENT_INFO + uid, 0, FILE_NAME);
    }

    public void saveAgentInfoToSP(String uid) {
        // Writes 1 under the same uid-suffixed key that getAgentInfoFromSP reads.
        SPUtils.put(getApplication(), KEY_AGENT_INFO + uid, 1, FILE_NAME);
    }

    public int getEnterMsgCloseFromSP() {
        return (int) SPUtils.get(getApplication(), SPUtils.getKeyWithUid(KEY_ENTER_MSG_CLOSE), 0, FILE_NAME);
    }

    public String getNavigationRedDataFromSP() {
        return (String) SPUtils.get(getApplication(), SPUtils.getKeyWithUid(KEY_NAVIGATION_RED), "", FILE_NAME);
    }

    public String getSuperMemberFromSP() {
        return (String) SPUtils.get(getApplication(), SPUtils.getKeyWithUid(KEY_SUPER_MEMBER), "", FILE_NAME);
    }

    public void saveSuperMemberToSP(ChatModulHelper helper) {
        // Stored as JSON text; getSuperMemberFromSP returns that text unparsed, or "" if nothing
        // was saved.
        SPUtils.put(getApplication(), SPUtils.getKeyWithUid(KEY_SUPER_MEMBER), new Gson().toJson(helper), FILE_NAME);
    }

    public String getVisitorLoginPermissionFromSP() {
        return (String) SPUtils.get(getApplication(), KEY_VISITOR_LOGIN_PERMISSION, "", FILE_NAME);
    }

    public void saveCloseActivityUnreadToSP(int num) {
        SPUtils.put(getApplication(), SPUtils.getKeyWithUid(KEY_CLOSE_ACTIVITY_UNREAD), num, FILE_NAME);
    }

    public void saveWorkCircleUnreadToSP(int num) {
        SPUtils.put(getApplication(), SPUtils.getKeyWithUid(KEY_WORK_CIRCLE_UNREAD), num, FILE_NAME);
    }

    public void savePhoneNumToSP(int num) {
        SPUtils.put(getApplication(), SPUtils.getKeyWithUid(KEY_PHONE_NUM), num, FILE_NAME);
    }

    public void saveForemanUnreadNumToSP(MessageBean bean) {
        // bean must be non-null; only its foreman wage count is stored.
        SPUtils.put(getApplication(), SPUtils.getKeyWithUid(KEY_FOREMAN_WAGE_UNREAD), bean.getXs_wage_foreman_num(), FILE_NAME);
    }

    public void saveWorkerUnreadNumToSP(MessageBean bean) {
        SPUtils.put(getApplication(), SPUtils.getKeyWithUid(KEY_WORKER_WAGE_UNREAD), bean.getXs_wage_worker_num(), FILE_NAME);
    }

    public void saveWechatBindStatusToSP(int status) {
        SPUtils.put(getApplication(), KEY_WECHAT_BIND_STATUS, status, FILE_NAME);
    }

    public void saveHomeTabDotDataToSP(HomeTabRedDotBean bean) {
        SPUtils.put(getApplication(), SPUtils.getKeyWithUid(KEY_HOME_TAB_DOT), new Gson().toJson(bean), FILE_NAME);
    }

    public void saveMsgBannerToSP(String banner) {
        SPUtils.put(getApplication(), SPUtils.getKeyWithUid(KEY_MSG_BANNER), banner, FILE_NAME);
    }

    // ---------------- 本地会话 ----------------

    public void insertGroupDiscussionInfoToDB(GroupDiscussionInfo info) {
        // A null info is skipped rather than passed to the database helper.
        if (info != null) {
            DBFactory.getGroupDiscussionDbHelper().insert(info);
        }
    }

    public GroupDiscussionInfo getGroupDiscussionInfoFromDB(String groupId, String classType, boolean isNeedGetFromNet) {
        // isNeedGetFromNet goes straight to the helper; updateGroupDiscussionInfo passes true, the
        // other callers here pass false.
        return DBFactory.getGroupDiscussionDbHelper().loadByGroupId(groupId, classType, isNeedGetFromNet);
    }

    public void updateGroupDiscussionInfoToDB(GroupDiscussionInfo info) {
        DBFactory.getGroupDiscussionDbHelper().update(info, true, false);
    }

    /** 消息所在会话的未读数加一 */
    public void autoIncrementUnreadToDB(MessageBean bean) {
        // The lookup does not use the network, so a message whose conversation is not stored yet
        // is not counted.
        GroupDiscussionInfo info = DBFactory.getGroupDiscussionDbHelper().loadByGroupId(bean.getGroup_id(), bean.getClass_type(), false);
        if (info != null) {
            info.setUnread_msg_count(info.getUnread_msg_count() + 1);
            DBFactory.getGroupDiscussionDbHelper().update(info, true, false);
        }
    }

    /** 会话的角色变化(如设为班组长)：从服务端重新取该会话 */
    public void updateGroupDiscussionInfo(MessageBean bean) {
        // The returned row is discarded; the call is made for the helper's work when passed true.
        DBFactory.getGroupDiscussionDbHelper().loadByGroupId(bean.getGroup_id(), bean.getClass_type(), true);
    }

    /** "每日推荐"会话写入最新的推荐 */
    public void updateDailyRecommendFromDB(DailyRecommendDto dto) {
        if (dto == null) {
            return;
        }
        // The daily recommendation lives in the fixed row with group id "-13" and class type
        // "daily_recommend"; if that row is absent the recommendation is dropped.
        GroupDiscussionInfo info = DBFactory.getGroupDiscussionDbHelper().loadByGroupId("-13", "daily_recommend", false);
        if (info != null) {
            info.setMsg_text(dto.getContent());
            // The unread count is replaced by the recommendation's count rather than increased,
            // and both send and sort time become the recommendation time so the row sorts by it.
            info.setUnread_msg_count(dto.getNum());
            info.setSend_time(dto.getTime());
            info.setSort_time(dto.getTime());
            // Called with the first flag false, unlike the other updates in this class, which pass
            // true.
            DBFactory.getGroupDiscussionDbHelper().update(info, false, false);
        }
    }

    /** 自己发出的消息入库，并成为会话的最后一条 */
    public void saveSendMsgToDB(Intent intent) {
        // Expects a MessageBean under the extra key "BEAN"; without it the method ends before any
        // write.
        MessageBean bean = (MessageBean) intent.getSerializableExtra("BEAN");
        if (bean == null) {
            return;
        }
        // The message is saved first; the conversation's last-message fields are then set from the
        // same bean, keeping the conversation's current name and unread count.
        NewMessageUtils.saveMessage(bean);
        GroupDiscussionInfo info = DBFactory.getGroupDiscussionDbHelper().loadByGroupId(bean.getGroup_id(), bean.getClass_type(), false);
        if (info != null) {
            DBFactory.getGroupDiscussionDbHelper().updateGroupChatLastMessageInfo(info.getGroup_name(), info.getUnread_msg_count(),
                    bean.getGroup_id(), bean.getClass_type(), bean);
        }
    }

    /** 消息回执：服务端确认收到，本地消息标为已发送(msg_state 1) */
    public void handleMsgReceipt(Intent intent) {
        // The receipt's local_id finds the local copy, which gets state 1.
        updateLocalMessageState((MessageBean) intent.getSerializableExtra("BEAN"), 1);
    }

    /** 对方已读：本地消息标为已读(msg_state 2) */
    public void updateMsgReadToSender(Intent intent) {
        updateLocalMessageState((MessageBean) intent.getSerializableExtra("BEAN"), 2);
    }

    private void updateLocalMessageState(MessageBean receipt, int state) {
        // Without a local id there is nothing to match, so such receipts are ignored.
        if (receipt == null || TextUtils.isEmpty(receipt.getLocal_id())) {
            return;
        }
        // The LitePal query is limited to the current user's rows, so another account's message
        // with the same local_id is not touched; only the first match is updated.
        MessageBean local = org.litepal.LitePal.where("message_uid = ? and local_id = ?", UserManager.getUserId(), receipt.getLocal_id())
                .findFirst(MessageBean.class);
        if (local != null) {
            local.setMsg_state(state);
            // The server id is copied only when positive, so a receipt without an id does not wipe
            // an id already stored.
            if (receipt.getMsg_id() > 0) {
                local.setMsg_id(receipt.getMsg_id());
            }
            local.save();
        }
    }

    /**
     * 消息未读数：本地会话列表的未读数之和；未登录为 0
     */
    public void loadUnreadMsgNumFromDB(boolean isLogin) {
        int total = 0;
        if (isLogin) {
            List<GroupDiscussionInfo> list = DBFactory.getGroupDiscussionDbHelper().loadList(false, false, false, false);
            if (list != null) {
                for (GroupDiscussionInfo info : list) {
                    // Negative counts are treated as 0 so a bad row cannot lower the total, e.g.
                    // counts 3, -1 and 2 sum to 5.
                    total += Math.max(info.getUnread_msg_count(), 0);
                }
            }
        }
        // Posted even when not logged in, so a logged-out caller sees 0 rather than the last
        // total.
        unreadMsgNumLiveData.postValue(total);
    }

    /** 各设备的数据变更记录表(记工同步用)：登录后重置 */
    public void initChangeTotal() {
        DBFactory.getChangeTotalDbHelper().initChangeTotal();
    }

    // ---------------- 轨迹 ----------------

    /** 开始上传轨迹：记下轨迹信息 */
    public void insertGdInfoToDB(Intent intent) {
        // Each intent extra becomes a string property, e.g. extras {id=7, name=null} become
        // {"id":"7","name":""}.
        JsonObject track = new JsonObject();
        if (intent.getExtras() != null) {
            for (String key : intent.getExtras().keySet()) {
                Object value = intent.getExtras().get(key);
                track.addProperty(key, value == null ? "" : String.valueOf(value));
            }
        }
        // The whole JSON replaces any track info stored earlier under the uid-combined key.
        SPUtils.put(getApplication(), SPUtils.getKeyWithUid(KEY_GD_TRACK_INFO), track.toString(), FILE_NAME);
    }

    /** 停止上传轨迹：第一版代码没有轨迹上传的接口，记下的轨迹信息留在本地 */
    public void getGdInfoFromRemote(Context context, Intent intent) {
        uploadGdNewTrackInfoToRemote();
    }

    /** 没有轨迹上传的接口：不发请求，记下的轨迹信息留在本地 */
    public void uploadGdNewTrackInfoToRemote() {
    }

    // ---------------- 远端 ----------------

    /** 服务器时间(CommonHttpRequest.getServerTime 记下与本机的差值)；isNeedAddPushId 时同时上报推送 id */
    public void getServerTimeFromRemote(FragmentActivity activity, boolean isNeedAddPushId) {
        // The server time request always starts; the push id is registered only when asked for.
        CommonHttpRequest.getServerTime(getApplication());
        if (isNeedAddPushId) {
            MobPushUtil.mobPushRegisterId(MobPushUtil.getMobPushId(getApplication()));
        }
    }

    /** 会话列表：向会话列表接口(v2/message/chat-list)取用户的全部会话，入库后按本地库重算未读数 */
    public void getChatListDataFromRemote(FragmentActivity activity) {
        getChatListFromRemote(activity, null);
    }

    /** 项目(班组)会话列表：同一接口按 class_type "team" 取，入库后按本地库重算未读数 */
    public void getProChatListDataFromRemote(FragmentActivity activity) {
        getChatListFromRemote(activity, "team");
    }

    /** 会话列表接口的每一行入库(本地没有的新增，已有的按服务端更新)，首页与消息列表随之刷新 */
    private void getChatListFromRemote(FragmentActivity activity, String classType) {
        RequestParams params = RequestParamsToken.getExpandRequestParams(getApplication());
        // The class_type body parameter is added only when a type is given.
        if (classType != null) {
            params.addBodyParameter("class_type", classType);
        }
        // The response is parsed as an array of GroupDiscussionInfo rows.
        CommonHttpRequest.commonRequest(getApplication(), "https://api.app.example/v2/message/chat-list", GroupDiscussionInfo.class,
                CommonHttpRequest.ARRAY, params, false, new CommonHttpRequest.CommonRequestCallBack<List<GroupDiscussionInfo>>() {
                    @Override
                    public void onSuccess(List<GroupDiscussionInfo> list) {
                        if (list != null) {
                            for (GroupDiscussionInfo row : list) {
                                // Each row is looked up locally by group id and class type: absent
                                // rows are inserted and present ones updated, so repeating the
                                // fetch never duplicates a conversation.
                                if (DBFactory.getGroupDiscussionDbHelper().loadByGroupId(row.getGroup_id(), row.getClass_type(), false) == null) {
                                    DBFactory.getGroupDiscussionDbHelper().insert(row);
                                } else {
                                    DBFactory.getGroupDiscussionDbHelper().update(row, true, false);
                                }
                            }
                        }
                        // Recounted after the writes so the badge includes the new rows.
                        loadUnreadMsgNumFromDB(UserManager.isLogin());
                    }

                    @Override
                    public void onFailure(HttpException exception, String errormsg) {
                        // On failure the count is still recomputed from what is already stored, so
                        // observers always get a value.
                        loadUnreadMsgNumFromDB(UserManager.isLogin());
                    }
                });
    }

    /** 单个项目的会话：同上，只按本地库重算未读数 */
    public void getSingleProChatListDataFromRemote(FragmentActivity activity, String proId) {
        loadUnreadMsgNumFromDB(UserManager.isLogin());
    }

    public void queryUserInfo() {
        addDisposable("queryUserInfo", new MineRepository().queryUserInfoExtraObservable(false)
                .subscribe(resp -> userInfoExtraDtoMutableLiveData.postValue(resp.success() ? resp.data : null),
                        throwable -> userInfoExtraDtoMutableLiveData.postValue(null)));
    }

    public void cacheUserInfoFromRemote() {
        new MineRepository().cacheUserInfoFromRemote();
    }

    /** 申请包工头身份：第一版代码没有这个接口，不发请求，也不发出结果(下次登录再试) */
    public void requestAgentFromRemote() {
    }

    /** 用户角色：没有角色接口，角色由 UserManager 在登录/切换角色时记下，这里不再取 */
    public void getRoleInfo() {
    }

    /** 免广告权益：已购买且未过期才算开通 */
    public void getAdRightsData() {
        addDisposable("getAdRightsData", CommonRepository.INSTANCE.getUserRightsInfo().subscribe(resp -> {
            // A failed response or missing data at any level leaves right null, which makes
            // activated false.
            ClearAdvertisingRightBean right = resp.success() && resp.data != null ? resp.data.getClearAdvertisingRight() : null;
            // expireTime is multiplied by 1000 to compare with the millisecond clock, e.g.
            // expireTime 1000 becomes 1000000; a null expiry or no purchase counts as not
            // activated.
            boolean activated = right != null && right.getHaveBuy()
                    && right.getExpireTime() != null && right.getExpireTime() * 1000 > System.currentTimeMillis();
            // The cache is written before posting, so code reading AdConfigDataCache when the
            // LiveData fires sees the same value; an error changes neither.
            AdConfigDataCache.putAdRightsActivatedStatus(activated);
            adRightsLiveData.postValue(activated);
        }, throwable -> {
        }));
    }

    /** 广告位配置 */
    public void getAdConfigData() {
        addDisposable("getAdConfigData", AdRepo.getAdConfigData().subscribe(resp -> {
            if (resp.success() && resp.data != null) {
                // Only the ad config list is cached, as JSON text; a failed or empty response
                // leaves the previous cache.
                AdConfigDataCache.putAdConfigData(new Gson().toJson(resp.data.getAdConfigList()));
            }
        }, throwable -> {
        }));
    }

    /** 充值支付参数 */
    public void getPaymentConfigInfo() {
        // Both field names go in one comma-separated string, and the request subscribes on the io
        // scheduler; errors are ignored.
        addDisposable("getPaymentConfigInfo", ApiManager.getAnnotationApiService(MApiOfCommon.class)
                .getPaymentConfigInfo("wx_app_id,mini_program_id").subscribeOn(Schedulers.io())
                .subscribe(resp -> {
                    if (resp.success() && resp.data != null) {
                        DataStoreProxy.instance().putValue(KEY_PAYMENT_CONFIG, new Gson().toJson(resp.data));
                    }
                }, throwable -> {
                }));
    }

    /** OAID 证书 */
    public void getOAIDFileInfo() {
        ArrayMap<String, String> body = new ArrayMap<>();
        // The package name is the only body field sent.
        body.put("package_name", getApplication().getPackageName());
        addDisposable("getOAIDFileInfo", ApiManager.getAnnotationApiService(MApiOfCommon.class)
                .getOAIDFileInfo(body).subscribeOn(Schedulers.io())
                .subscribe(resp -> {
                    // Empty content is not stored, so a certificate saved earlier survives a blank
                    // answer.
                    if (resp.success() && resp.data != null && !TextUtils.isEmpty(resp.data.getContent())) {
                        DataStoreProxy.instance().putValue(KEY_OAID_CERT, resp.data.getContent());
                    }
                }, throwable -> {
                }));
    }

    /** H5 离线资源包信息：没有这个接口，不取 */
    public void getOfflineResourcesInfo() {
    }

    public void getWorkTypeInfoListFromRemote(FragmentActivity activity) {
        new WorkTypeRepository().flashHotAndNormalWortTypeFromRemote(getApplication());
    }

    /** 敏感词配置：不取(发布时由 sensitive-word/check 接口逐次检查) */
    public void getSensitiveConfigFromRemote(FragmentActivity activity) {
    }

    /** 上报用户定位所在城市 */
    public void upDataUserLocation(CityInfoMode mode) {
        // mode must be non-null; codes arrive as strings and go through toInt, so a blank or
        // non-numeric code is sent as 0, while names and coordinates are sent unchanged; the
        // result and errors are ignored.
        addDisposable("upDataUserLocation", ApiManager.getAnnotationApiService(MApiOfWork.class)
                .upDataUserLocation(toInt(mode.getProvince_code()), mode.getProvince_name(), toInt(mode.getCity_code()),
                        mode.getCity_name(), mode.getShort_name(), toInt(mode.getHometown_code()), mode.getHometown_name(),
                        mode.getLatitude(), mode.getLongitude())
                .subscribeOn(Schedulers.io())
                .subscribe(resp -> {
                }, throwable -> {
                }));
    }

    /** 发布招工相关的顶部通知：没有拉取接口，通知只经消息通道到 NotificationHelper */
    public void pullNotificationForPublishRecruit() {
    }

    /** 记录本次升级的版本：记在本地(lastInstallVersion)，不上报 */
    public void recordVersionLog() {
        // Overwrites the stored version name on every call, so only the latest one is kept, under
        // a plain key not tied to the uid.
        SPUtils.put(getApplication(), "lastInstallVersion", AppUtils.getVersionName(getApplication()), FILE_NAME);
    }

    /** 应用链接(短信等)带来的跳转 */
    public void jumpToAppLink(String appLinkUrl) {
        // Empty or null links are ignored before Uri parsing.
        if (TextUtils.isEmpty(appLinkUrl)) {
            return;
        }
        // The link is set first and handled second, both through MobPushSchemeUtil.initialize().
        MobPushSchemeUtil.initialize().setPushMap(Uri.parse(appLinkUrl));
        MobPushSchemeUtil.initialize().handlePushInfo(getApplication());
    }

    // ---------------- LiveData ----------------

    public LiveData<Integer> getUnreadMsgNumLiveData() {
        // Exposed as read-only LiveData, unlike the getters below, which return the mutable
        // objects.
        return unreadMsgNumLiveData;
    }

    public MutableLiveData<DailyRecommendDto> getDailyRecommendDtoMutableLiveData() {
        return dailyRecommendDtoMutableLiveData;
    }

    public MutableLiveData<Boolean> getRequestAgentStatusLiveData() {
        return requestAgentStatusLiveData;
    }

    public MutableLiveData<UserInfoExtraDto> getUserInfoExtraDtoMutableLiveData() {
        return userInfoExtraDtoMutableLiveData;
    }

    public MutableLiveData<Boolean> getAdRightsLiveData() {
        return adRightsLiveData;
    }

    // ---------------- helpers ----------------

    private static int toInt(String value) {
        try {
            // Blank strings give 0 without parsing; e.g. "110000" gives 110000 and "11a" gives 0
            // through the catch.
            return TextUtils.isEmpty(value) ? 0 : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
