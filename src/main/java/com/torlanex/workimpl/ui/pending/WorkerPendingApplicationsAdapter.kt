/*
 * Binds each pending application into a card with either a retry view or the worker's details.
 * onCreateViewBindingHolder styles the retry view once per holder, and handleViewData sets its
 * visibility for each item from item.load. For the details, handleViewData builds the distance
 * text with calculateDistance and adds experience rows through fillExperiencedListView. The
 * callback set by setReRequest gets the item's position and the item when the reload button is
 * tapped.
 */
package com.torlanex.workimpl.ui.pending

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.torlanex.workimpl.bean.workdetail.ProjectExperiencesBean
import com.torlanex.workimpl.util.WorkUtil
import com.jz.basic.recyclerview.viewholder.ViewBindingHolder
import com.jz.basic.tools.date.DateUtils
import com.jz.common.AppGlobal
import com.jz.common.utils.CommonH5NavigationUtil
import com.jz.common.utils.CommonLocationInfoUtil
import com.jz.common.utils.HandleLoadImageUtils
import com.jz.scaffold.adapter.CommonViewBindingAdapter
import com.jz.scaffold.keel.service.ServiceHelper
import com.jz.worki.iservice.IFindWorkerService
import com.jz.workimpl.R
import com.jz.workimpl.databinding.WorkItemPendingApplicationsBinding
import com.jz.workimpl.databinding.WorkItemPendingApplicationsExperienceBinding
import java.math.BigDecimal

/**
 *
 * @Description:待申请
 *
 */
class WorkerPendingApplicationsAdapter :
    CommonViewBindingAdapter<PendingApplicationsBean.Item, WorkItemPendingApplicationsBinding>() {

    /**
     * Joins work type names in the "want" line, the "have done" line and the experience rows.
     */
    val separator = "、"

    /**
     * Null until setReRequest is called; calling setReRequest with no argument clears it again, so
     * taps on reload then do nothing.
     */
    private var reRequest: ((Int, PendingApplicationsBean.Item) -> Unit)? = null

    fun setReRequest(listener: ((Int, PendingApplicationsBean.Item) -> Unit)? = null) {
        reRequest = listener
    }

    override fun onCreateViewBindingHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingHolder<WorkItemPendingApplicationsBinding> {
        val viewBinding = WorkItemPendingApplicationsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        val viewBindingHolder = ViewBindingHolder(viewBinding)
        // This styling does not depend on the item, so it is set once here; handleViewData only
        // toggles whether the view is shown.
        viewBindingHolder.viewBinding.emptyView.root.setBackgroundResource(R.drawable.scaffold_bg_fill_white_r12dp)
        viewBindingHolder.viewBinding.emptyView.tvEmptyTips.isVisible = false
        viewBindingHolder.viewBinding.emptyView.btnEmptyButton.text = "重新加载"
        viewBindingHolder.viewBinding.emptyView.btnEmptyButton.isVisible = true
        return viewBindingHolder
    }

    override fun handleViewData(
        holder: ViewBindingHolder<WorkItemPendingApplicationsBinding>,
        itemData: PendingApplicationsBean.Item
    ) {
        val binding = holder.viewBinding
        //是否可以滑动
        binding.refreshLayout.setEnablePureScrollMode(true)
        binding.refreshLayout.setEnableOverScrollDrag(true)
        binding.emptyView.btnEmptyButton.setOnClickListener {
            // layoutPosition is read when the button is tapped, so the callback gets the position
            // at tap time, not at bind time.
            reRequest?.invoke(holder.layoutPosition, itemData)
        }
        //失败的时候是否重新加载
        binding.emptyView.root.isVisible = !itemData.load
        binding.llLayoutTop.isVisible = itemData.load
        binding.llLayoutBottom.isVisible = itemData.load
        //设置职位
        binding.tvPosts.text =
            itemData.jobInfo?.pro_title ?: itemData.jobInfo?.work_types?.joinToString(separator) { it.name }

        //设置报名时间
        binding.tvCreateTime.text =
            "报名时间：" + DateUtils.long2String("yyyy-MM-dd", (itemData.time ?: 0) * 1000)
        //设置头像
        WorkUtil.setHeadImage(
            binding.ivUserHead.context,
            binding.ivUserHead,
            itemData.workerInfo?.headPic
        )
        binding.ivUserHead.setOnClickListener {
            //打开头像预览
            val list = arrayListOf(HandleLoadImageUtils.getLoadUrl(itemData.workerInfo?.headPic))
            // The preview opens only if the service provider and a top activity both exist;
            // otherwise the tap does nothing.
            ServiceHelper.getServiceProvider(IFindWorkerService::class.java)?.run {
                AppGlobal.instance.topActivityOfStack?.let { this.doShowBigImages(it, list, 1) }
            }
        }
        //设置名字和性别信息
        itemData.workerInfo?.run {
            //设置名字
            binding.tvUserName.text = showName
            //设置性别和年龄
            val sex =
                when (this.gender) {
                    1 -> "男"
                    2 -> "女"
                    else -> ""
                }
            // A null or zero age is left out, and the separator is added only when both sex and
            // age are present, e.g. gender 2 and age 30 give "女 ꕥ 30岁", while gender 0 and age 30
            // give "30岁".
            val age = this.age ?: 0
            val userInfo = buildString {
                append(sex)
                if (age > 0) {
                    if (sex.isNotEmpty()) {
                        append(" ꕥ ")
                    }
                    append("${this@run.age}岁")
                }
            }
            binding.tvUserInfo.text = userInfo
        } ?: run {
            binding.tvUserName.text = ""
            binding.tvUserInfo.text = ""
        }
        //距离
        binding.tvDistance.isVisible = false
        val gpsLocal = CommonLocationInfoUtil.getLocationInfoFromGps()
        itemData.workerInfo?.currentAddress?.location?.run {
            // The location array is read as [longitude, latitude]. A GPS fix with a latitude or
            // longitude that is not above zero leaves the distance hidden.
            if (this.isNotEmpty() && gpsLocal.latitude > 0 && gpsLocal.longitude > 0) {
                calculateDistance(
                    this[1],
                    this[0],
                    gpsLocal.latitude,
                    gpsLocal.longitude
                ).run {
                    // An empty result means calculateDistance failed, so the distance stays
                    // hidden.
                    if (this.isNotEmpty()) {
                        binding.tvDistance.isVisible = true
                        binding.tvDistance.text = this
                    }
                }
            }
        }
        //设置想找和做过的工种
        binding.tvUserExpect.isVisible = false
        // Both lines are hidden first because holders are reused; each one is shown again only
        // when it has content.
        binding.tvTakePosition.isVisible = false
        val workTypes = itemData.workerInfo?.workTypes
        if (!workTypes.isNullOrEmpty()) {
            binding.tvUserExpect.isVisible = true
            val content = workTypes.joinToString(separator) {
                it.name
            }
            binding.tvUserExpect.text = "想找   $content"
        }

        // Only workerType 2 collects names from every work experience. distinct keeps the first
        // time each name appears, so [A,B] and [B,C] give "A、B、C".
        if (itemData.workerInfo?.workerType == 2) {
            val content = itemData.workerInfo?.workExperienceList?.run {
                val list = mutableListOf<String>()
                this.forEach {
                    it.workTypes?.forEach {
                        list.add(it.name)
                    }
                }
                list.distinct()
            }?.joinToString(separator)
            if (!content.isNullOrEmpty()) {
                binding.tvTakePosition.isVisible = true
                binding.tvTakePosition.text = "做过   $content"
            }
        }

        binding.tvApplyInfo.text = "你好，看了招聘信息，感觉这个职务比较适合我，我申请报名这个职务。我相信在这个岗位上可以干好工作"

        //设置经历相关
        if (itemData.workerInfo?.workerType == 1) {
            // workerType 1 uses the project title, and any other value, including null, uses the
            // work title; fillExperiencedListView picks its list the same way.
            binding.tvExperienced.text = "项目经验"
        } else {
            binding.tvExperienced.text = "工作经历"
        }


        // Rows from an earlier bind are removed first; without this, rows would pile up each time
        // the holder is reused.
        binding.llExperiencedList.removeAllViews()

        fillExperiencedListView(binding.llExperiencedList, itemData)

        // The title is hidden when fillExperiencedListView added no rows.
        binding.llExperiencedTitle.isVisible = binding.llExperiencedList.childCount > 0
        //用户详情
        binding.llDetail.setOnClickListener {
            // If uid or roleType is null, the string template writes the literal text "null" into
            // the query, and uid.toString() also gives "null".
            val uid = itemData.workerInfo?.uid
            val role_type = itemData.workerInfo?.roleType
            val parameter = buildString {
                append("uid=${uid}&role_type=${role_type}")
            }
            CommonH5NavigationUtil.jumpToOtherUserCard(parameter, uid.toString())
        }

    }

    /**
     * 计算距离
     */
    private fun calculateDistance(
        endLat: Double,
        endLong: Double,
        startLat: Double,
        startLong: Double
    ): String {
        // calculateLineDistance returns metres, which are turned into km. Up to 1 km gives
        // "距您1km内"; beyond that the km are rounded half up to one decimal, e.g. 2360 m becomes
        // "距您2.4km".
        try {
            val start = LatLng(startLat, startLong)
            val end = LatLng(endLat, endLong)
            val kmDistance =
                AMapUtils.calculateLineDistance(start, end) / 1000.0
            return if (kmDistance <= 1.0) "距您1km内" else "距您" + BigDecimal(kmDistance).setScale(
                1,
                BigDecimal.ROUND_HALF_UP
            ) + "km"
        } catch (e: java.lang.Exception) {
            // Any exception falls through to the empty-string return, which the caller treats as
            // "hide distance".
            e.printStackTrace()
        }
        return ""
    }

    /**
     * 经验列表
     */
    private fun fillExperiencedListView(
        viewGroup: ViewGroup,
        itemData: PendingApplicationsBean.Item
    ) {
        // workerType 1 shows project experiences and every other value shows the work experience
        // list, matching the title set in handleViewData.
        val isProject = itemData.workerInfo?.workerType == 1
        val highList = if (isProject)
            itemData.workerInfo?.projectExperiences
        else itemData.workerInfo?.workExperienceList
        //最多显示5条
        var experiList = highList ?: mutableListOf()
        if (experiList.size > 5)
            // subList gives a view of the first five entries; the list behind it is not changed.
            experiList = experiList.subList(0, 5)
        experiList.forEachIndexed { index, it ->
            val viewBinding =
                WorkItemPendingApplicationsExperienceBinding.inflate(
                    LayoutInflater.from(viewGroup.context),
                    viewGroup,
                    true
                )
            if (isProject) {
                // The cast is safe: an element of another type gives a null item and blank fields
                // instead of a crash.
                val item = it as? ProjectExperiencesBean
                viewBinding.tvExperienceName.text = item?.desc
                val createTime = item?.create_time ?: 0
                // create_time is multiplied by 1000 here, and a value of 0 hides the time line.
                viewBinding.tvExperienceTime.text = DateUtils.long2String(
                    "yyyy.MM",
                    createTime * 1000
                )
                viewBinding.tvExperienceDo.text = item?.pro_name
                viewBinding.tvExperienceTime.isVisible = createTime != 0L
                viewBinding.tvExperienceDo.isVisible = !item?.pro_name.isNullOrEmpty()
            } else {
                val item = it as? PendingApplicationsBean.WorkerExperienceList
                viewBinding.tvExperienceName.text = item?.company
                val workStart = item?.workStart ?: 0
                // workStart and workEnd are passed to long2String as they are, without the
                // multiplication by 1000 used for create_time.
                val startTime = DateUtils.long2String("yyyy.MM", workStart)
                val workEnd = item?.workEnd ?: 0
                // 结束时间为 -1 表示至今
                val endTime =
                    if (item?.workEnd == -1L) "至今" else DateUtils.long2String(
                        "yyyy.MM",
                        workEnd
                    )
                // The start and end dates are joined with a hyphen into one line.
                viewBinding.tvExperienceTime.text = "${startTime}-${endTime}"
                val content = item?.workTypes?.joinToString(separator) {
                    it.name
                }
                // A null content becomes the text "null", but the visibility check below hides
                // that line.
                viewBinding.tvExperienceDo.text = content.toString()
                // The time line shows only when both start and end are non-zero; an end of -1
                // counts as set and shows as "至今".
                viewBinding.tvExperienceTime.isVisible =
                    workStart != 0L && (item?.workEnd ?: 0) != 0L
                viewBinding.tvExperienceDo.isVisible = !content.isNullOrEmpty()
            }
            // Only the last row's divider is made invisible, which keeps its space, e.g. with 3
            // rows only index 2 has no line.
            viewBinding.viewLine.visibility =
                if (experiList.size - 1 == index) View.INVISIBLE else View.VISIBLE
        }
    }
}
