/*
 * Runs the account pages' server calls through BookRepo and keeps each subscription in
 * mCompositeDisposable. Every call observes on the main thread, then turns its answer into a
 * LiveData value or a toast. A network error always clears loading where it was used and toasts
 * 网络异常. The static helpers null-check a record's project, agent and leader info, compare uids with
 * UclientApplication.getUid, and return an empty string or false when data is missing.
 */
package com.torlanex.jlongg.account.common.viewModel;

import android.app.Application;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jz.bookkeepingimpl.bean.RecordInfoBean;
import com.jz.bookkeepingimpl.repo.BookRepo;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.jlongg.tax.bean.TaxJgjAddrList;
import com.torlanex.library.core.base.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * View model of the account pages: one day's records (单日流水, paged), and a project's sub-items
 * (分项) added, renamed and deleted on the server, the result told as a toast; the 记账人员 listed and
 * deleted; the project drawer opened and closed (drawerSwitch). The static helpers
 * read who a record was made by: its project, its 代班长 (agent) and its 班组长 (leader).
 */
public class AccountModel extends BaseViewModel {

    /** The records of the page last asked for by getMainDailyAccountData. */
    public final MutableLiveData<List<RecordInfoBean>> dayWorkList = new MutableLiveData<>();

    /** The project drawer: true opens it, false closes it. */
    public final MutableLiveData<Boolean> drawerSwitch = new MutableLiveData<>();

    /** 记账人员(常用人员) of the current role */
    private final MutableLiveData<List<TaxJgjAddrList>> commonMembersLiveData = new MutableLiveData<>();

    /** Set (true) when deleteCommonMember succeeded. */
    private final MutableLiveData<Boolean> deleteCommonMembersLiveData = new MutableLiveData<>();

    public AccountModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Empty: this model subscribes to no events.
     */
    @Override
    protected void subscribeEvent() {
    }

    /**
     * currentPage is inherited, and getMainDailyAccountData never changes it, so callers keep the
     * page count themselves.
     */
    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    /** 单日流水：date yyyyMMdd；loading, shown by the caller, ends with the answer */
    public void getMainDailyAccountData(String date, int role, int page, int pageSize) {
        // dayWorkList receives only the page asked for, replacing its previous value; a failed
        // answer toasts resp.msg and leaves the last list in place.
        mCompositeDisposable.add(BookRepo.getDayRecordList(date, role, page, pageSize)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    showLoadingUI(false);
                    if (resp.success()) {
                        dayWorkList.setValue(resp.data);
                    } else {
                        showToastUI(resp.msg);
                    }
                }, e -> {
                    showLoadingUI(false);
                    showToastUI("网络异常");
                }));
    }

    public MutableLiveData<List<TaxJgjAddrList>> getCommonMembersLiveData() {
        return commonMembersLiveData;
    }

    public MutableLiveData<Boolean> getDeleteCommonMembersLiveData() {
        return deleteCommonMembersLiveData;
    }

    /** 记账人员(常用人员) of the current role, with loading */
    public void getCommonMembers() {
        showLoadingUI(true);
        mCompositeDisposable.add(BookRepo.getCommonMembers(UclientApplication.getRolerInt())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    showLoadingUI(false);
                    if (resp.success()) {
                        // The data arrives as a JSON element: null, or anything that is not an
                        // array, becomes an empty list, so observers always get a non-null list on
                        // success.
                        List<TaxJgjAddrList> list = resp.data == null || !resp.data.isJsonArray() ? new ArrayList<>()
                                : new Gson().fromJson(resp.data, new TypeToken<ArrayList<TaxJgjAddrList>>() {
                        }.getType());
                        commonMembersLiveData.setValue(list);
                    } else {
                        showToastUI(resp.msg);
                    }
                }, e -> {
                    showLoadingUI(false);
                    showToastUI("网络异常");
                }));
    }

    /** 删除记账人员；成功时 deleteCommonMembersLiveData 得 true，失败时提示 */
    public void deleteCommonMember(List<Integer> uidList) {
        // Joins the uids with commas, for example [12, 7, 30] becomes "12,7,30"; an empty list
        // sends an empty string.
        StringBuilder uids = new StringBuilder();
        for (Integer uid : uidList) {
            uids.append(uids.length() == 0 ? "" : ",").append(uid);
        }
        showLoadingUI(true);
        mCompositeDisposable.add(BookRepo.deleteCommonMember(UclientApplication.getRolerInt(), uids.toString())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    showLoadingUI(false);
                    if (resp.success()) {
                        // LiveData delivers each setValue even when the value is unchanged, so
                        // observers see every successful deletion.
                        deleteCommonMembersLiveData.setValue(true);
                    } else {
                        showToastUI(resp.msg);
                    }
                }, e -> {
                    showLoadingUI(false);
                    showToastUI("网络异常");
                }));
    }

    public static String getProNameForRecord(RecordInfoBean record) {
        // Missing record, project or name all give an empty string rather than null, so callers
        // can set text directly.
        return record == null || record.getProInfo() == null || record.getProInfo().getProName() == null ? "" : record.getProInfo().getProName();
    }

    public static String getProIdForRecord(RecordInfoBean record) {
        // The id is converted with String.valueOf; if it is absent, the result is an empty string.
        return record == null || record.getProInfo() == null || record.getProInfo().getProId() == null ? "" : String.valueOf(record.getProInfo().getProId());
    }

    /** The record was made in a project that has a 代班长. */
    public static boolean isHasAgentForRecord(RecordInfoBean record) {
        // An agent counts only when agentInfo has a non-empty uid.
        return record != null && record.getAgentInfo() != null && !TextUtils.isEmpty(record.getAgentInfo().getUid());
    }

    public static boolean isAgent(RecordInfoBean record) {
        // Same test as isHasAgentForRecord.
        return isHasAgentForRecord(record);
    }

    /** The signed-in user is the record's 代班长. */
    public static boolean isLocalSelfAgentForRecordInfo(RecordInfoBean record) {
        // The agent uid is non-empty at this point, so a null signed-in uid never matches.
        return isHasAgentForRecord(record) && TextUtils.equals(record.getAgentInfo().getUid(), UclientApplication.getUid());
    }

    public static String getAgentNameForRecord(RecordInfoBean record) {
        return isHasAgentForRecord(record) && record.getAgentInfo().getRealName() != null ? record.getAgentInfo().getRealName() : "";
    }

    /** The signed-in user is the 班组长 of the record's project. */
    public static boolean isLocalSelfTeamLeaderForRecordInfo(RecordInfoBean record) {
        // There is no emptiness check on the leader uid here, and TextUtils.equals treats two
        // nulls as equal.
        return record != null && record.getLeaderInfo() != null && TextUtils.equals(record.getLeaderInfo().getUid(), UclientApplication.getUid());
    }

    public static String getTeamLeaderNameForRecord(RecordInfoBean record) {
        return record == null || record.getLeaderInfo() == null || record.getLeaderInfo().getRealName() == null ? "" : record.getLeaderInfo().getRealName();
    }

    /** 添加分项 */
    public void addSubProjectName(String parentProId, String proName, int role) {
        // Uses no loading indicator and no LiveData: the only result is a toast with the fixed
        // success text or the server message, and no list is refreshed here.
        mCompositeDisposable.add(BookRepo.addSubPro(parentProId, proName, role)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> showToastUI(resp.success() ? "添加成功" : resp.msg), e -> showToastUI("网络异常")));
    }

    /** 修改分项名称 */
    public void editSubProjectName(String parentProId, String proId, String proName) {
        // Same flow as addSubProjectName, but takes no role.
        mCompositeDisposable.add(BookRepo.updateSubPro(parentProId, proId, proName)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> showToastUI(resp.success() ? "修改成功" : resp.msg), e -> showToastUI("网络异常")));
    }

    /** 删除分项 */
    public void delSubProjectName(String parentProId, String proId) {
        // Same flow as addSubProjectName; only the toast reports the outcome.
        mCompositeDisposable.add(BookRepo.deleteSubPro(parentProId, proId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> showToastUI(resp.success() ? "删除成功" : resp.msg), e -> showToastUI("网络异常")));
    }
}
