/*
 * Switches the user role through the server and keeps per-user flags in the data store. Every key
 * gets the current user id appended, so values written under one user are not seen by another. The
 * notification-reminder value works as a deadline: saving stores the current time plus seven days,
 * and the getters return that timestamp for callers to compare with the current time.
 */
package com.jz.common.utils.chooserole

import android.app.Activity
import com.jz.basic.datastore.DataStoreProxy
import com.jz.common.keel.repo.CommonRepository
import com.jz.common.mamanger.CommonDataBusManager
import com.jz.common.mamanger.UserManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * 身份(1 求职者，2 招聘者)切换，以及"我的"页通知提醒的显示记录
 */
object ChooseRoleUtils {
    private const val KEY_SWITCH_BOSS_ROLE = "common_is_switch_boss_role_"
    private const val KEY_MESSAGE_MENU_TIME = "common_user_set_message_menu_time_"
    /**
     * Seven days in milliseconds: 7 × 24 × 60 × 60 × 1000 = 604800000.
     */
    private const val MESSAGE_MENU_QUIET_MILLIS = 7 * 24 * 60 * 60 * 1000L

    @JvmStatic
    fun getChooseRole(defaultRole: Int): Int = UserManager.getUserRole(defaultRole)

    /**
     * 切换身份：接口成功后保存身份、通知身份变更并回调
     * @param isBSwitchRole 从招聘者引导入口切换
     */
    @JvmStatic
    fun chooseRole(newRole: Int, activity: Activity, isBSwitchRole: Boolean, onSuccess: () -> Unit): Disposable =
        CommonRepository.chooseUserRole(newRole, if (isBSwitchRole) 2 else 1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Local state changes only on a successful response. A failed response or a stream
                // error does nothing, because the error handler is empty. The returned Disposable
                // is the caller's to dispose.
                if (it.success()) {
                    UserManager.saveUserRole(newRole)
                    // True only when switching to recruiter (2) through the guide entry; any other
                    // successful switch stores false.
                    DataStoreProxy.instance().putValue(KEY_SWITCH_BOSS_ROLE + UserManager.getUserId(), isBSwitchRole && newRole == 2)
                    CommonDataBusManager.postRoleChange(newRole)
                    // The role is saved and broadcast even if the activity is finishing; only the
                    // callback is skipped.
                    if (!activity.isFinishing) onSuccess()
                }
            }, { })

    /** 是否经招聘者引导切换成了招聘者 */
    @JvmStatic
    fun getIsSwitchBossRole(): Boolean = DataStoreProxy.instance().getValue(KEY_SWITCH_BOSS_ROLE + UserManager.getUserId(), false)

    /** 用户打开了消息通知设置：此后一段时间内不再提醒开启通知 */
    @JvmStatic
    fun saveUserSetMessageManagerMenu() {
        // Stores a deadline, not the time of the click.
        DataStoreProxy.instance().putValue(KEY_MESSAGE_MENU_TIME + UserManager.getUserId(), System.currentTimeMillis() + MESSAGE_MENU_QUIET_MILLIS)
    }

    /** "我的"页右上角提醒在此时间之后才显示 */
    @JvmStatic
    fun getMinePageSetTopRight(): Long = DataStoreProxy.instance().getValue(KEY_MESSAGE_MENU_TIME + UserManager.getUserId(), 0L)

    /** "我的"Tab 红点在此时间之后才显示 */
    @JvmStatic
    fun getMinePageRedDotNum(): Long = getMinePageSetTopRight()

    /**
     * Returns 0 when nothing was stored for this key and user.
     */
    @JvmStatic
    fun getCurrentShowStatus(key: String): Int = DataStoreProxy.instance().getValue(key + UserManager.getUserId(), 0)

    @JvmStatic
    fun setCurrentShowStatus(key: String, status: Int) {
        DataStoreProxy.instance().putValue(key + UserManager.getUserId(), status)
    }
}
