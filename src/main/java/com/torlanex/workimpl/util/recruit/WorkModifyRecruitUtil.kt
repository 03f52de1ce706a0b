/*
 * Turns a recruitment detail into a PublishRecruitmentResult and opens the screen for editing or
 * republishing it. navigationModifyRecruitment loads the detail by pid on the IO scheduler, with a
 * loading counter bound to the top activity, and passes a successful result to
 * actionModifyPublishRecruitmentActivity. That method copies the project, publisher, work-type,
 * property and address data into a WorkInfo. It then picks the destination from pub_type and the
 * republish flag. The object keeps no state between calls.
 */
package com.torlanex.workimpl.util.recruit

import com.alibaba.android.arouter.launcher.ARouter
import com.torlanex.workimpl.bean.publishrecruit.PublishRecruitmentResult
import com.torlanex.workimpl.bean.workdetail.WorkDetailRepo
import com.torlanex.workimpl.bean.workrelated.CityInfoOfWork
import com.torlanex.workimpl.repo.WorkRelatedRepository
import com.jz.common.AppGlobal
import com.jz.scaffold.extension.ignore
import com.jz.scaffold.extension.exceptionSystemOrBusiness
import com.jz.scaffold.extension.toJsonString
import com.jz.scaffold.keel.processor.ActivityLoadingCountProcessor
import com.jz.scaffold.keel.transformer.LoadingCountProcessTransformer
import com.jz.worki.aroute.WorkARouteNavigationUtil
import io.reactivex.schedulers.Schedulers

object WorkModifyRecruitUtil {

    /**
     * 企业招聘/发布招聘
     * @param mInfo WorkDetailRepo 求职详情参数
     * @param republish 是否重新发布，默认为否
     * @param showLabelDialog 是否显示标签窗口
     */
    fun actionModifyPublishRecruitmentActivity(mInfo: WorkDetailRepo, republish: Boolean = false, showLabelDialog: Boolean = false) {
        // The whole conversion is skipped unless both project and publish_user are present, and
        // the caller gets no signal that nothing opened.
        if (mInfo.project != null && mInfo.publish_user != null) {
            val publishRecruitmentInfo = PublishRecruitmentResult.WorkInfo()
            //发布类型
            publishRecruitmentInfo.pub_type = mInfo.project.pub_type
            //招聘信息Id
            publishRecruitmentInfo.id = mInfo.project.pid.toInt()
            //标题
            publishRecruitmentInfo.pro_title = mInfo.project.pro_title
            //招聘内容
            publishRecruitmentInfo.pro_description = mInfo.project.pro_description
            //联系人
            publishRecruitmentInfo.linkman_name = mInfo.publish_user.linkman_name
            //完整电话
            publishRecruitmentInfo.telphone = mInfo.publish_user.complete_telephone
            //当天修改次数
            publishRecruitmentInfo.change_count_today = mInfo.my_info?.change_count_today ?: 0
            publishRecruitmentInfo.is_accurate_job = mInfo.project.is_accurate_job
            publishRecruitmentInfo.stick_status = mInfo.project.stick_status

            //是否初审通过，1、3都视为通过
            val success = setOf(1, 3).contains(mInfo.project.status)
            publishRecruitmentInfo.approved = success


            //工种
            if (mInfo.project.work_types != null) {
                // Each detail work type is rebuilt as a WorkType with a numeric id. When
                // work_types is null, the WorkInfo keeps its default work_type.
                val temp = mutableListOf<PublishRecruitmentResult.WorkType>()
                for (work_type in mInfo.project.work_types) {
                    val wt = PublishRecruitmentResult.WorkType()
                    //职位Id
                    wt.id = work_type.code.toInt()
                    wt.name = work_type.name
                    wt.level = work_type.level
                    temp.add(wt)
                }
                publishRecruitmentInfo.work_type = temp
            }
            //上次选择的动态工种如：[{"k":"1","v":"二年及以上"},{"k":"1","v":"男"}]
            if (mInfo.work_type_properties != null) {
                // The property list is stored as a JSON string, not as objects, so the receiving
                // screen gets serialized text.
                publishRecruitmentInfo.work_type_properties =
                    (mInfo.work_type_properties ?: emptyList()).toJsonString()
            }
            // The address object is always attached. Without a city it keeps its defaults, and the
            // detail address is not copied either.
            val info = CityInfoOfWork()
            if (mInfo.project.city != null) {
                //省份
                info.province_name = mInfo.project.city.province_name
                //省份编码
                info.province_no = mInfo.project.city.province_no
                //城市
                info.city_name = mInfo.project.city.city_name
                //城市编码
                info.city_no = mInfo.project.city.city_no
                //区县
                info.county_name = mInfo.project.city.county_name
                //区县编码
                info.county_no = mInfo.project.city.county_no
                //详细地址
                info.detail_address = mInfo.project.address
            }

            /**
             * 经纬度：[经度, 纬度]
             */
            val pro_location = mInfo.project.pro_location
            // Coordinates are copied only when there are exactly two, both are above zero and a
            // city exists. For example, [116.4, 39.9] sets longitude 116.4 and latitude 39.9,
            // while [0, 39.9] or a null city leaves both at their defaults.
            if (pro_location?.size == 2 &&
                pro_location[0].toDouble() > 0 &&
                pro_location[1].toDouble() > 0 &&
                mInfo.project.city != null
            ) {
                info.longitude = pro_location[0].toDouble()
                info.latitude = pro_location[1].toDouble()
            }
            publishRecruitmentInfo.address_info = info
            val resultInfo = PublishRecruitmentResult()
            resultInfo.work_info = publishRecruitmentInfo
            // A pub_type of "1" or "2" goes to the enterprise recruit route, with mode 2 for an
            // edit and mode 3 for a republish. Any other pub_type opens the modify activity by
            // path, which receives showLabelDialog but not republish.
            if (setOf("1", "2").contains(mInfo.project.pub_type) && !republish) {
                //修改
                WorkARouteNavigationUtil.navigationEnterPriseRecruit(
                    2,
                    mInfo.project.enterprise_id,
                    resultInfo
                )
            } else if (setOf("1", "2").contains(mInfo.project.pub_type) && republish) {
                //重新发布
                WorkARouteNavigationUtil.navigationEnterPriseRecruit(
                    3,
                    mInfo.project.enterprise_id,
                    resultInfo
                )
            } else {
                // The result travels as a Serializable extra under "bean_object", and the label
                // flag travels under "label_dialog".
                ARouter.getInstance()
                    .build("/work_impl/ui/publish_recruit/modify_publish_recruitment_activity")
                    .withSerializable("bean_object", resultInfo)
                    .withBoolean("label_dialog", showLabelDialog)
                    .navigation()
            }
        }
    }

    /**
     * 获取招聘信息，再跳转招聘修改界面
     * @param pid String?
     * @param showLabelDialog Boolean
     */
    fun navigationModifyRecruitment(pid: String?, showLabelDialog: Boolean = false) {
        // The activity on top when the call starts is the one handed to the loading counter, even
        // if another activity is on top when the response arrives.
        val topActivity = AppGlobal.instance.topActivityOfStack
        // A null or empty pid returns before any request is made.
        if (pid.isNullOrEmpty()) {
            return
        }

        WorkRelatedRepository
            .getRecruitmentDetail(
                pid = pid,
                coordinate = true,
                sensitive = true,
            )
            .subscribeOn(Schedulers.io())
            .exceptionSystemOrBusiness()
            .compose(LoadingCountProcessTransformer(ActivityLoadingCountProcessor(topActivity, null)))
            .subscribe { result ->
                if (result.success() && result.data != null) {
                    // Only a successful response with data proceeds. republish keeps its default
                    // of false, so this path always edits and never republishes.
                    val item = result.data as WorkDetailRepo
                    actionModifyPublishRecruitmentActivity(item, showLabelDialog = showLabelDialog)
                }
            }
            .ignore()
    }
}
