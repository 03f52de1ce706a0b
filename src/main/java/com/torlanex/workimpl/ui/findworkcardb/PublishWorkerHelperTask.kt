/*
 * Publishes a worker's job-seeking card once work types are chosen, and is passed to the work-type
 * selector as a parcelable extra step. execute joins the chosen work type ids and the held city
 * codes into comma-separated strings and sends them to the repository on an IO thread, with a
 * loading counter tied to the activity. On success, handleResult picks where to go next, records
 * analytics, saves the work types locally, clears cached label data and finishes the flow's
 * screens. writeToParcel and CREATOR must keep the same field order.
 */
package com.torlanex.workimpl.ui.findworkcardb

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Parcel
import android.os.Parcelable
import com.torlanex.workimpl.bean.bean.WorkTypeBean
import com.torlanex.workimpl.common.databus.WorkDataBusManager
import com.torlanex.workimpl.repo.WorkRepository
import com.torlanex.workimpl.ui.activity.ChooseRolePlanBActivity
import com.torlanex.workimpl.ui.activity.WorkTypeSelectorActivity
import com.torlanex.workimpl.ui.cityselector.CitySelectorActivity
import com.torlanex.workimpl.ui.findworkcard.IPublishFindWorkResultService
import com.jz.basic.databus.JgjDataBus
import com.jz.basic.datastore.DataStoreProxy
import com.jz.common.bean.worktype.UserInfoWorkType
import com.jz.common.city.bean.CityDataBean
import com.jz.common.compat.service.IMarKatService
import com.jz.common.mamanger.UserManager
import com.jz.common.meerkat.event.AppMarKEventUtil
import com.jz.common.utils.CommonH5NavigationUtil
import com.jz.scaffold.extension.ignore
import com.jz.scaffold.keel.processor.ActivityLoadingCountProcessor
import com.jz.scaffold.keel.service.ServiceHelper
import com.jz.scaffold.keel.transformer.LoadingCountProcessTransformer
import io.reactivex.schedulers.Schedulers

/**
 * 选择工种后发布找活名片
 */
class PublishWorkerHelperTask(private val cityDataList: List<CityDataBean>, private val mNewUserBackWay: Boolean, private val from : Int = 0) :
    WorkTypeSelectorActivity.ExtraTask, Parcelable {
    override fun execute(activity: Activity, workTypes: List<WorkTypeBean>) {
        publish(workTypes, activity)
    }

    /**
     * Each id is followed by a comma, and dropLast(1) removes the trailing one, so ids 3 and 7
     * give "3,7"; an empty list gives an empty string. cityName collects city codes the same way.
     */
    private fun publish(workTypeList: List<WorkTypeBean>, activity: Activity) {
        val workTypeIds = StringBuilder()
        workTypeList.map { it.id }.forEach {
            workTypeIds.append(it).append(",")
        }
        val cityName = StringBuilder()
        cityDataList.map { it.code }.forEach {
            cityName.append(it).append(",")
        }
        publishFindWork(workTypeIds.dropLast(1).toString(), cityName.dropLast(1).toString(), activity, workTypeList)

    }

    @SuppressLint("CheckResult")
    private fun publishFindWork(workIds: String, cityIds: String, activity: Activity, workTypes : List<WorkTypeBean>) {
        // Only the emitted result is handled: success runs handleResult, and any other outcome
        // just records a failed publish event with the same path and from value used for success.
        WorkRepository().updateWorkerInfo(workIds, cityIds)
            .subscribeOn(Schedulers.io())
            .compose(LoadingCountProcessTransformer(ActivityLoadingCountProcessor(activity,null)))
            .subscribe { root ->
                if (root.success()) {
                    handleResult(workTypes, activity)
                } else {
                    AppMarKEventUtil.initialize().publishBusinessCard("/find/worker/work-type/select/new", "create", from, false)
                }
            }.ignore()
    }

    private fun handleResult(workTypes : List<WorkTypeBean>, activity: Activity) {
        val groupValue = DataStoreProxy.instance().getValue("publish_card_group", "")
        val userId = UserManager.getUserId()
        // The bus value tells listeners which flow published: 1 for the new-user back path, 0
        // otherwise.
        WorkDataBusManager.postPublishWorkerCardDataBus(if (mNewUserBackWay) 1 else 0)
        if (mNewUserBackWay) {
            exitStackActivity()
            activity.finish()
        } else {
            // Outside the new-user path, the stored group string is checked against the user id's
            // last character. For example, with group "135" and user id "10023", "3" matches and
            // the H5 recommend page opens; with id "10024" the result service is asked to show the
            // success page.
            if (!groupValue.isNullOrEmpty() && userId.isNotEmpty()) {
                //取用户ID最后一位
                val lastChar = userId.substring(userId.length - 1, userId.length)

                // 判断是否需要跳转
                if (groupValue.contains(lastChar)) {
                    CommonH5NavigationUtil.jumpToWorkRecommend()
                } else {
                    val provider = ServiceHelper.getServiceProvider(IPublishFindWorkResultService::class.java)
                    provider?.publishSucceed(activity, 0)
                }
            } else {
                val provider = ServiceHelper.getServiceProvider(IPublishFindWorkResultService::class.java)
                provider?.publishSucceed(activity, 0)
            }
        }
        // The success event is recorded only after routing, for every path taken in this method.
        AppMarKEventUtil.initialize().publishBusinessCard("/find/worker/work-type/select/new", "create", from, true)

        // Each selected work type is copied into a UserInfoWorkType with its id, pid and name, so
        // the saved list keeps the selection order.
        val userInfoWorkTypeList = ArrayList<UserInfoWorkType>()
        workTypes.map { workType ->
            UserInfoWorkType(workType.id, workType.pid, workType.name)
        }.let {
            userInfoWorkTypeList.addAll(it)
        }

        UserManager.saveUserCardWorkType(userInfoWorkTypeList)
        //清除本地工种首次请求缓存
        LabelDataHelper.clearCacheWorkTypeData()
        //清除本地城市首次请求缓存
        LabelDataHelper.clearCacheCityData()
        //通知用户端信息更新
        JgjDataBus.instance().with("new_user_publish_worker").postData("finish")
        //结束整个发布卡片流程
        exitStackActivity()
        activity.finish()
    }

    /**
     * 发布成功之后结束掉栈内选择角色和选择城市的页面
     */
    private fun exitStackActivity() {
        // Looks up the activity list from IMarKatService and finishes every CitySelectorActivity
        // and ChooseRolePlanBActivity in it; if there is no provider or the list is empty, nothing
        // happens.
        val provider = ServiceHelper.getServiceProvider(IMarKatService::class.java)
        val activityList = provider?.activityList
        if (activityList != null && activityList.isNotEmpty()) {
            activityList.filter {
                it is CitySelectorActivity || it is ChooseRolePlanBActivity
            }.map {
                it.finish()
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PublishWorkerHelperTask> = object : Parcelable.Creator<PublishWorkerHelperTask> {
            override fun createFromParcel(source: Parcel): PublishWorkerHelperTask {
                // Reads in the order writeToParcel wrote: a city count, that many serialized
                // cities, the new-user flag as 0 or 1, then from.
                val readInt = source.readInt()
                val cityList = ArrayList<CityDataBean>(readInt)
                for (i in 0 until readInt) {
                    cityList.add(source.readSerializable() as CityDataBean)
                }
                val goNewUser = source.readInt() != 0
                val from = source.readInt()
                return PublishWorkerHelperTask(cityList, goNewUser, from)
            }

            override fun newArray(size: Int): Array<PublishWorkerHelperTask?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count is written first, so createFromParcel knows how many serialized cities to read
        // back.
        dest.writeInt(cityDataList.size)
        for (city in cityDataList) {
            dest.writeSerializable(city)
        }
        dest.writeInt(if (mNewUserBackWay) 1 else 0)
        dest.writeInt(from)
    }
}
