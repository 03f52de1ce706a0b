/*
 * Wires the job-switch dialog's cancel, confirm and show callbacks to the sticky activity, and
 * each one reports an analytics event. Confirm also swaps in the chosen job and rebuilds its city
 * list and sticky end time, then refreshes the cities and the price.
 */
package com.torlanex.workimpl.ui.sticky

import android.text.TextUtils
import com.torlanex.workimpl.ui.popup.ToppingWorkSwitchDialog
import com.jz.common.city.bean.CityDataBean
import com.jz.common.meerkat.event.AppMarKEventUtil
import com.jz.common.meerkat.event.MarkCompatUtil
import com.jz.common.meerkat.event.getPublicClickMap

/**
注册招工信息更换弹窗回调
 */
class StickyWorkActivityRegisterCallbacksLambda(
    private val activity: StickyWorkActivity
) : Function1<ToppingWorkSwitchDialog.CallBacks, Unit> {

    override fun invoke(it: ToppingWorkSwitchDialog.CallBacks) {
        it.run {
            cancel {
                val clickMap = getPublicClickMap("取消", "popup", 8)
                clickMap.put("pid", activity.mPid)
                AppMarKEventUtil.initialize().clickButton(clickMap)
            }
            confirm { _, workInfo ->
                //点击确定时上报
                val clickMap = getPublicClickMap("确定", "popup", 9)
                workInfo?.apply {
                    //更换招工
                    activity.mStickyWorkInfo = this
                    // pid falls back to 0 when the chosen info has no pid.
                    activity.mPid = activity.mStickyWorkInfo?.pid?.toLong() ?: 0L
                    activity.mViewBinding.tvWorkInfo.text = activity.mStickyWorkInfo!!.title
                    //清空选择的城市
                    activity.mCitiesBean.clear()
                    // Reset to now so the loop below can only push it later, never earlier than
                    // the current time.
                    activity.mStickySoon = System.currentTimeMillis()
                    // Cities come from stick_infos when any exist, otherwise from the job's own
                    // city_code; with both empty the list stays cleared.
                    if (this.stick_infos.isEmpty() && !TextUtils.isEmpty(this.city_code)) {
                        //只有省市 code 信息时
                        activity.mCitiesBean.add(CityDataBean("", this.city_code, this.city_name))
                    } else if (this.stick_infos.isNotEmpty()) {
                        for (date in this.stick_infos) {
                            //已置顶的城市信息
                            activity.mCitiesBean.add(
                                CityDataBean("", date.city_code, date.city_name))
                            // expire_time is multiplied by 1000 to compare in milliseconds; e.g.
                            // expiries of 100 and 200 against an earlier now leave mStickySoon at
                            // 200000, the latest one.
                            if (activity.mStickySoon < date.expire_time * 1000) {
                                activity.mStickySoon = date.expire_time * 1000
                            }
                        }
                    }
                    //刷新置顶城市
                    activity.setStickyCities()
                    //数据变化，重新计算价格
                    activity.calculatePrice()
                    clickMap.put("pid", activity.mPid)
                }
                // A null workInfo still reports the confirm click, just without pid.
                AppMarKEventUtil.initialize().clickButton(clickMap)

            }
            show {
                AppMarKEventUtil.initialize()
                    .showModal(MarkCompatUtil.getMarKatPage(),"更换置顶招工信息")
            }
        }
    }
}
