/*
 * Backs the bookkeeping home screen. Each load method subscribes to a BookRepo or CommonRepository
 * call, moves to the main thread and publishes the result into one MutableLiveData that the screen
 * observes. Several of them publish null on failure, so observers must treat null as "nothing".
 * All subscriptions are registered through addRxBindingSubscribe. The rest of the class reads and
 * writes preferences whose keys pass through SPUtils.getKeyWithUid, including a JSON map of the
 * project chosen per month for each role.
 */
package com.torlanex.jlongg.account.ui.fragment.model;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.hcs.uclient.utils.SPUtils;
import com.jz.bookkeepingimpl.bean.MainRecordBean;
import com.jz.bookkeepingimpl.bean.MonthlyCalendarBean;
import com.jz.bookkeepingimpl.bean.ProjectGroupBean;
import com.jz.bookkeepingimpl.repo.BookRepo;
import com.jz.common.keel.model.dto.banner.BannerInfoResult;
import com.jz.common.keel.repo.CommonRepository;
import com.torlanex.jlongg.account.recordWorkAlert.SwitchInfoBean;
import com.torlanex.jlongg.account.ui.fragment.bean.UserSelectProIdRecordBean;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.jlongg.main.bean.Cell;
import com.torlanex.jlongg.main.mvvm.BaseViewModel;
import com.torlanex.jlongg.main.util.Constance;

import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * View model of the bookkeeping home: the month's records, the last bill (role and project), the
 * alert switch, the real-name status, default project creation, popups, and the values the home
 * keeps in the "jlongg" preferences (per user id).
 */
public class AccountViewModel extends BaseViewModel {

    /** Role, project and record kind of the user's last bill. */
    public static class RoleInfoBean {
        /**
         * Filled by Gson from the last-bill JSON, so the field names must match its keys; an
         * absent role stays null, while an absent accounts_type reads as 0.
         */
        private Integer role;
        private String pro_id;
        private int accounts_type;

        public Integer getRole() {
            return role;
        }

        public String getProId() {
            return pro_id;
        }

        public int getAccountsType() {
            return accounts_type;
        }
    }

    /** Real-name status: verified 3 means verified. */
    public static class UserStatusBean {
        /**
         * Integer rather than int, so an absent key reads as null instead of 0.
         */
        private Integer verified;

        public Integer getVerified() {
            return verified;
        }
    }

    /**
     * Every holder below is written with setValue on the main thread by the loaders in this class.
     */
    private final MutableLiveData<UserStatusBean> userInfoLiveData = new MutableLiveData<>();
    /**
     * Receives null when the last-bill call fails or returns no data, so its observer must expect
     * null.
     */
    private final MutableLiveData<RoleInfoBean> roleInfoBeanMutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<SwitchInfoBean> switchInfoBeanMutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<BannerInfoResult> bannerLiveData = new MutableLiveData<>();
    private final MutableLiveData<BannerInfoResult> novelPopupLiveData = new MutableLiveData<>();
    private final MutableLiveData<MainRecordBean> mainAccountListLiveData = new MutableLiveData<>();
    private final MutableLiveData<ProjectGroupBean> createGroupProjectLiveData = new MutableLiveData<>();

    /**
     * The last month list that arrived successfully, readable without observing; a later failed
     * call does not clear it.
     */
    private MainRecordBean bookAccountBean;
    /** The tally popup is asked for once per login. */
    private boolean loadedAdvertiseBanner;

    public AccountViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * postValue rather than setValue, so this can be called from any thread; observers see the
     * change on a later main-thread pass.
     */
    public void showLoadingUI(boolean isShow) {
        getLoadingEvent().postValue(isShow);
    }

    public MutableLiveData<UserStatusBean> getUserInfoLiveData() {
        return userInfoLiveData;
    }

    public MutableLiveData<RoleInfoBean> getRoleInfoBeanMutableLiveData() {
        return roleInfoBeanMutableLiveData;
    }

    public MutableLiveData<SwitchInfoBean> getSwitchInfoBeanMutableLiveData() {
        return switchInfoBeanMutableLiveData;
    }

    public MutableLiveData<BannerInfoResult> getBannerLiveData() {
        return bannerLiveData;
    }

    public MutableLiveData<BannerInfoResult> getNovelPopupLiveData() {
        return novelPopupLiveData;
    }

    public MutableLiveData<MainRecordBean> getMainAccountListLiveData() {
        return mainAccountListLiveData;
    }

    public MutableLiveData<ProjectGroupBean> getCreateGroupProjectLiveData() {
        return createGroupProjectLiveData;
    }

    public MainRecordBean getBookAccountBean() {
        return bookAccountBean;
    }

    /**
     * Setting false lets the next getTallyPopup call fetch again; nothing in this class resets the
     * flag.
     */
    public void setLoadedAdvertiseBanner(boolean loadedAdvertiseBanner) {
        this.loadedAdvertiseBanner = loadedAdvertiseBanner;
    }

    /**
     * The month's records of role (1 worker, 2 foreman), yearMonth "yyyyMM", for one project or
     * all when proId is empty.
     */
    public void getMainAccountList(int role, String yearMonth, String proId) {
        // A non-success response leaves bookAccountBean and the LiveData unchanged and shows
        // resp.msg; an exception shows a fixed network message instead.
        addRxBindingSubscribe(BookRepo.getMainAccountList(role, yearMonth, proId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (resp.success()) {
                        // Stored before the LiveData is set, so an observer that calls
                        // getBookAccountBean sees the same data.
                        bookAccountBean = resp.data;
                        mainAccountListLiveData.setValue(resp.data);
                    } else {
                        getApiToast().setValue(resp.msg);
                    }
                }, e -> getApiToast().setValue("网络异常")));
    }

    /** The last bill; null when there is none or the call failed. */
    public void getLastBillRecord() {
        // A non-success response and an error both publish null, so the observer cannot tell "no
        // last bill" from "request failed".
        addRxBindingSubscribe(BookRepo.getLastBillRecord()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> roleInfoBeanMutableLiveData.setValue(
                        resp.success() ? fromJson(resp.data, RoleInfoBean.class) : null),
                        e -> roleInfoBeanMutableLiveData.setValue(null)));
    }

    public void getSwitchInfo() {
        // Failures are ignored: the LiveData keeps its earlier value, or stays unset when none has
        // arrived.
        addRxBindingSubscribe(BookRepo.getSwitchInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (resp.success()) {
                        switchInfoBeanMutableLiveData.setValue(fromJson(resp.data, SwitchInfoBean.class));
                    }
                }, e -> {
                }));
    }

    public void getUserStatus() {
        // As with the last bill, failure and error both publish null.
        addRxBindingSubscribe(BookRepo.getUserStatus()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> userInfoLiveData.setValue(resp.success() ? fromJson(resp.data, UserStatusBean.class) : null),
                        e -> userInfoLiveData.setValue(null)));
    }

    /** Creates the role's default project (type 1) with its group. */
    public void createGroupProject(int role, int type) {
        showLoadingUI(true);
        addRxBindingSubscribe(BookRepo.createGroupProject(role, type, null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    // Loading is switched off on every path (success, failure and error) before
                    // the result is published.
                    showLoadingUI(false);
                    if (resp.success()) {
                        createGroupProjectLiveData.setValue(fromJson(resp.data, ProjectGroupBean.class));
                    } else {
                        getApiToast().setValue(resp.msg);
                        // null tells the observer that creation failed, after the server message
                        // has been toasted.
                        createGroupProjectLiveData.setValue(null);
                    }
                }, e -> {
                    showLoadingUI(false);
                    createGroupProjectLiveData.setValue(null);
                }));
    }

    /** Popup of the read-novel guide ("tally-novel-popup"). */
    public void getNovelPopupInfo() {
        // Unlike getTallyPopup, the result is published unfiltered, so the observer has to cope
        // with an empty popup.
        addRxBindingSubscribe(CommonRepository.getBannerInfo("tally-novel-popup", result -> {
            novelPopupLiveData.setValue(result);
            return null;
        }));
    }

    /** Advert popup of the bookkeeping home ("tally-popup"), once until logout. */
    public void getTallyPopup() {
        if (loadedAdvertiseBanner) {
            return;
        }
        // The flag is set before the request goes out, so a second call while it is still running
        // does nothing, and a failed request is not retried until setLoadedAdvertiseBanner(false).
        loadedAdvertiseBanner = true;
        addRxBindingSubscribe(CommonRepository.getBannerInfo("tally-popup", result -> {
            // Only a popup list with at least one entry is published; otherwise the observers hear
            // nothing.
            if (result != null && result.getPopup_list() != null && !result.getPopup_list().isEmpty()) {
                bannerLiveData.setValue(result);
            }
            return null;
        }));
    }

    /** The calendar day as the record pages take it. */
    public Cell getCell(MonthlyCalendarBean bean) {
        // A new Cell is built on every call, holding the day's date and record; its other fields
        // keep their defaults.
        Cell cell = new Cell();
        cell.date = bean.getDateTime();
        cell.recordAccount = bean.getBookAccountBean();
        return cell;
    }

    // ---------------------------------------------------------------- preferences

    private static Object sp(String key, Object def) {
        // Callers cast the returned value, so def must have the same type as the stored value, or
        // the cast throws.
        return SPUtils.get(SPUtils.getKeyWithUid(key), def);
    }

    private static void putSp(String key, Object value) {
        SPUtils.put(SPUtils.getKeyWithUid(key), value);
    }

    public int getWsTipsDialogCloseStatusInfoFromSP() {
        // The int cast holds only while this key is always written as an int.
        return (int) sp("key_ws_tips_dialog_close_status", 0);
    }

    public String getWorkerBubbleTextFromSP() {
        return (String) sp("key_xs_wage_worker_bubble_text", "");
    }

    /**
     * Writes an empty value, which clears the text; the other parameterless save…ToSP methods do
     * the same with "" or 0.
     */
    public void saveWorkerBubbleTextToSP() {
        putSp("key_xs_wage_worker_bubble_text", "");
    }

    public String getForemanBubbleTextFromSP() {
        return (String) sp("key_xs_wage_foreman_bubble_text", "");
    }

    public void saveForemanBubbleTextToSP() {
        putSp("key_xs_wage_foreman_bubble_text", "");
    }

    public String getXsVerProjectNameFromSP() {
        return (String) sp("key_xs_ver_project_name", "");
    }

    public void saveXsVerProjectNameToSP() {
        putSp("key_xs_ver_project_name", "");
    }

    public int getXsWageForemanNumFromSP() {
        return (int) sp("key_xs_wage_foreman_num", 0);
    }

    public void saveXsWageForemanNumToSP() {
        putSp("key_xs_wage_foreman_num", 0);
    }

    public int getXsWageWorkerNumFromSP() {
        return (int) sp("key_xs_wage_worker_num", 0);
    }

    public void saveXsWageWorkerNumToSP() {
        putSp("key_xs_wage_worker_num", 0);
    }

    public int getScrollGuideCountFromSP() {
        return (int) sp("key_scroll_guide_count", 0);
    }

    public void saveScrollGuideCountToSP(int count) {
        putSp("key_scroll_guide_count", count);
    }

    /** The role ("1" worker, "2" foreman, "0" none) the whole app reads. */
    public void saveRoleTypeToSP(String role) {
        // Unlike the other writes, the key does not pass through getKeyWithUid, and the value goes
        // to SPUtils.FILE_NAME through the application context.
        SPUtils.put(getApplication(), Constance.enum_parameter.ROLETYPE.toString(), role, SPUtils.FILE_NAME);
    }

    public void saveIsRecordWorkStatusInfoToSP(boolean isRecord) {
        putSp("key_is_record_work_status", isRecord);
    }

    public boolean getIsRecordWorkStatusInfoFromSP() {
        return (boolean) sp("key_is_record_work_status", false);
    }

    /** 1 when the user has recorded work or money. */
    public int getIsRecordWorkOrAccountStatusInfoFromSP() {
        // Either flag set gives 1; both unset, or never written, give 0.
        boolean money = (boolean) sp("key_is_money_record", false);
        boolean work = (boolean) sp("key_is_workday_record", false);
        return money || work ? 1 : 0;
    }

    /** 1 once the supplement tag was shown. */
    public int getSupplementRecordStatusInfoFromSP() {
        // The stored flag is turned into 1 or 0; an unwritten key gives 0.
        return (boolean) sp("key_is_record_work", false) ? 1 : 0;
    }

    public void saveRecordWorkAlertSwitchInfoToSP(String json) {
        // The uid is appended directly instead of going through getKeyWithUid, so a reader must
        // build the key the same way.
        SPUtils.put("key_record_work_alert_switch_info" + UclientApplication.getUid(), json);
    }

    /** Month ("year-month") to chosen project, per role. */
    public HashMap<String, UserSelectProIdRecordBean> getCacheSelectProInfo() {
        // The key ends with UclientApplication.getRolerInt(), so each role keeps its own map, and
        // a role switch changes which map is read.
        String json = (String) sp("key_select_pro_info_" + UclientApplication.getRolerInt(), "");
        if (TextUtils.isEmpty(json)) {
            // Returns null, not an empty map, when nothing has been saved, so callers must check
            // for null.
            return null;
        }
        // The TypeToken keeps the generic type, so Gson builds UserSelectProIdRecordBean values
        // instead of plain maps.
        return new Gson().fromJson(json, new TypeToken<HashMap<String, UserSelectProIdRecordBean>>() {
        }.getType());
    }

    public void saveSelectProInfo(HashMap<String, UserSelectProIdRecordBean> map) {
        // Overwrites the whole stored map; Gson writes a null map as the text null, which reads
        // back as null.
        putSp("key_select_pro_info_" + UclientApplication.getRolerInt(), new Gson().toJson(map));
    }

    private static <T> T fromJson(JsonElement json, Class<T> type) {
        // A missing element and a JSON null both give null, rather than an object with default
        // fields.
        return json == null || json.isJsonNull() ? null : new Gson().fromJson(json, type);
    }
}
