package com.torlanex.jlongg.main.appMainV2;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.hcs.uclient.utils.SPUtils;
import com.torlanex.jlongg.db.datacenter.dataoperations.DBFactory;
import com.torlanex.jlongg.main.bean.GroupDiscussionInfo;
import com.torlanex.library.core.base.BaseViewModel;

import java.util.List;

/**
 * 首页的 ViewModel：底部 tab 的上次位置、消息未读数等
 */
public class MainModel extends BaseViewModel {

    private static final String FILE_NAME = "jlongg";
    /** 上次停留的首页 tab，登录成功时被重置为 0 */
    private static final String KEY_LAST_VISIT_MAIN_PAGE = "last_visit_main_page";
    /** 找活页"我的发布置顶"入口已隐藏 */
    private static final String KEY_MY_PUBLISH_JOB_STICK_STATUS = "my_publish_job_stick_status";
    /** 招工弹框的配置(json) */
    private static final String KEY_RECRUIT_BANNER_INFO = "recruit_banner_info";

    private final MutableLiveData<Integer> unreadMsgNumLiveData = new MutableLiveData<>();

    public MainModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void subscribeEvent() {
    }

    public int getLastVisitTabIndexFromSp(int defaultIndex) {
        return (int) SPUtils.get(getApplication(), KEY_LAST_VISIT_MAIN_PAGE, defaultIndex, FILE_NAME);
    }

    public void saveLastVisitTabIndexToSP(int index) {
        SPUtils.put(getApplication(), KEY_LAST_VISIT_MAIN_PAGE, index, FILE_NAME);
    }

    public void insertGroupDiscussionInfoToDB(GroupDiscussionInfo info) {
        if (info != null) {
            DBFactory.getGroupDiscussionDbHelper().insert(info);
        }
    }

    public void saveMyPublishJobStickStatusToSP() {
        SPUtils.put(getApplication(), SPUtils.getKeyWithUid(KEY_MY_PUBLISH_JOB_STICK_STATUS), true, FILE_NAME);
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
                    total += Math.max(info.getUnread_msg_count(), 0);
                }
            }
        }
        unreadMsgNumLiveData.postValue(total);
    }

    public LiveData<Integer> getUnreadMsgNumLiveData() {
        return unreadMsgNumLiveData;
    }

    public String getRecruitBannerInfoFromSP() {
        return (String) SPUtils.get(getApplication(), KEY_RECRUIT_BANNER_INFO, "", FILE_NAME);
    }
}
