/*
 * Binds worker card entities into one card layout and routes their clicks. Tapping a card dims it
 * as browsed, opens the worker's H5 card and notifies the dialog listener. Child views report
 * through OnItemChildClickListener. Subclasses add page-specific content in setExpandMethod, which
 * runs last in every bind. Hosts push query context through the setters, and after each page
 * arrives they call addPublicityWatermarkFooterView, which adds the watermark footer once the list
 * has reached its end.
 */
package com.torlanex.workimpl.ui.findworker.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import com.jz.basic.tools.DisplayUtils
import com.jz.common.widget.PublicityWatermarkView
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.torlanex.workimpl.bean.worklist.WorkerEntity
import com.torlanex.workimpl.util.WorkHuntingBrowseUtil
import com.torlanex.workimpl.util.WorkUtil
import com.jz.basic.recyclerview.viewholder.ViewBindingHolder
import com.jz.common.bean.LocationInfo
import com.jz.common.utils.CommonH5NavigationUtil
import com.jz.scaffold.adapter.CommonViewBindingAdapter
import com.jz.workimpl.databinding.WorkV3ItemListFindWorkerBinding

/**
 * 找工人列表（工人名片卡片）。pageType 区分使用的页面：0 找工人、2 可能合适的工人、4 浏览记录、
 * 5 收藏、6 聊天推荐。点击卡片打开该工人的 H5 名片，并把该工人记为已浏览（卡片置灰）。
 */
open class FindWorkerV3Adapter(val mActivity: FragmentActivity, val pageType: Int = 0) :
    CommonViewBindingAdapter<WorkerEntity, ViewBinding>() {

    /** 卡片内子控件（不感兴趣、取消收藏、删除记录等）的点击回调 */
    interface OnItemChildClickListener {
        fun onChildClickListener(item: WorkerEntity, v: View)
    }

    private var mOnItemChildClickListener: OnItemChildClickListener? = null

    /** 是否上报曝光埋点 */
    var isEnableMarkEvent = false
    private var mJobLocation: LocationInfo? = null
    private var mFindWorkerWorkTypeId: String = ""
    private var mFindWorkCityIds: String = ""
    private var mPrecinctCate: String = ""
    private var mColId: String? = null
    private var mJobPid: Int = 0
    private var mJobWorkIds: String = ""
    /** 已上报曝光的 uid，刷新列表时清空 */
    private val mMarkedUids = HashSet<String>()

    fun setOnItemChildClickListener(listener: OnItemChildClickListener?) {
        mOnItemChildClickListener = listener
    }

    private var mDialogContactListener: ((Boolean) -> Unit)? = null

    /** 弹窗里的列表：联系（打开名片）后回调 true */
    fun setDialogContactListener(listener: ((Boolean) -> Unit)?) {
        mDialogContactListener = listener
    }

    fun setJobLocation(location: LocationInfo?) {
        mJobLocation = location
    }

    fun setFindWorkerWorkTypeId(workTypeId: String) {
        mFindWorkerWorkTypeId = workTypeId
    }

    fun setFindWorkCityIds(cityIds: String) {
        mFindWorkCityIds = cityIds
    }

    fun setPrecinctCate(precinctCate: String) {
        mPrecinctCate = precinctCate
    }

    /**
     * 列表到底时在末尾加“宣传水印”：第 2 页起不足 20 条即到底；第 1 页 5..19 条时直接加；
     * 更少时等列表接近满屏再加。
     */
    fun addPublicityWatermarkFooterView(recyclerView: RecyclerView, currentPage: Int, dataSize: Int = -1) {
        // An empty list gets no footer, and a page of 20 or more items may have more pages after
        // it. The default dataSize of -1 passes this check and falls through to the layout-wait
        // branch.
        if (data.size == 0 || dataSize >= 20) return
        // Example: page 3 returning 7 items adds one footer, but only if none is present yet, so
        // repeated calls do not stack watermarks.
        if (currentPage >= 2 && dataSize >= 0) {
            if (hasFooterLayout().not()) addFooterView(PublicityWatermarkView(mActivity))
        } else if (currentPage == 1 && dataSize in 5..19) {
            // Page 1 with 5 to 19 items clears any old footer first, so a refresh back to page 1
            // still ends with exactly one watermark.
            removeAllFooterView()
            addFooterView(PublicityWatermarkView(mActivity))
        } else {
            // Page 1 with fewer than 5 items, or an unknown size, waits for layout. The listener
            // removes itself on the first pass with a nonzero height and adds the watermark only
            // if the list fills at least 90% of the screen height. For example, 1850 px on a 2000
            // px screen qualifies and 1700 px does not.
            recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (recyclerView.measuredHeight != 0) {
                        recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        if (recyclerView.measuredHeight >= DisplayUtils.getScreenHeight(recyclerView.context) * 0.9 && hasFooterLayout().not()) {
                            addFooterView(PublicityWatermarkView(mActivity))
                        }
                    }
                }
            })
        }
    }

    fun setColId(colId: String?) {
        mColId = colId
    }

    fun setJobPid(pid: Int) {
        mJobPid = pid
    }

    fun setJobWorkIds(workIds: String) {
        mJobWorkIds = workIds
    }

    fun clearUidData() {
        mMarkedUids.clear()
    }

    override fun getDefItemViewType(position: Int): Int = getItem(position).layoutType

    override fun onCreateViewBindingHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<ViewBinding> {
        return ViewBindingHolder(
            WorkV3ItemListFindWorkerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun handleViewData(holder: ViewBindingHolder<ViewBinding>, itemData: WorkerEntity) {
        // A holder whose binding is of another type is left untouched.
        val binding = holder.viewBinding as? WorkV3ItemListFindWorkerBinding ?: return
        val userInfo = itemData.user_info
        binding.tvUserName.text = userInfo?.show_name ?: ""
        // Gender, age and work history are joined with " | " and missing parts are skipped. For
        // example, gender 1, age 35 and no history give "男 | 35岁", and an age of 0 is left out.
        binding.tvUserInfo.text = buildString {
            when (userInfo?.gender) {
                1 -> append("男")
                2 -> append("女")
            }
            val age = userInfo?.age ?: 0
            if (age > 0) {
                if (isNotEmpty()) append(" | ")
                append("${age}岁")
            }
            if (!itemData.has_worked_show.isNullOrEmpty()) {
                if (isNotEmpty()) append(" | ")
                append(itemData.has_worked_show)
            }
        }
        WorkUtil.setHeadImage(binding.ivUserHead.context, binding.ivUserHead, userInfo?.head_pic)
        binding.tvIsVerified.visibility = if (itemData.is_verified == 1) View.VISIBLE else View.GONE
        binding.tvIsAuth.visibility = if (itemData.is_auth == 2) View.VISIBLE else View.GONE
        binding.ivIsStick.visibility = if (itemData.stick_info != null) View.VISIBLE else View.GONE
        binding.ivOnlineTip.visibility = if (itemData.active_now == 1) View.VISIBLE else View.GONE
        binding.tvHaveImg.visibility = if (itemData.img_info.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Work types with null names are dropped before the rest are joined with "、", and the row
        // is hidden when none remain.
        val workTypes = userInfo?.work_types?.mapNotNull { it.name }.orEmpty()
        binding.llWorkerHope.visibility = if (workTypes.isEmpty()) View.GONE else View.VISIBLE
        binding.tvWorkerHope.text = workTypes.joinToString("、")
        val workInfo = itemData.work_info
        if (workInfo.isNullOrEmpty()) {
            binding.workTagView.visibility = View.GONE
        } else {
            binding.workTagView.visibility = View.VISIBLE
            binding.workTagView.setMaxLines(1)
            binding.workTagView.setWorkLabel(workInfo, true, null)
        }
        val advantage = itemData.personal_advantage_tag.orEmpty()
        binding.tvPersonAdvantage.visibility = if (advantage.isEmpty()) View.GONE else View.VISIBLE
        binding.tvPersonAdvantage.text = advantage.joinToString(" ")
        val location = itemData.location_info
        binding.tvJobAddress.visibility = if (location == null) View.GONE else View.VISIBLE
        // The city short name and the area name are joined with "·", and null or empty parts are
        // skipped.
        binding.tvJobAddress.text = listOfNotNull(location?.city_short_name, location?.area_name)
            .filter { it.isNotEmpty() }.joinToString("·")
        // These page-specific views are hidden again on every bind because holders are recycled;
        // setExpandMethod, called last, may show them again for its page.
        binding.tvJobIntroduce.visibility = View.GONE
        binding.tvDistance.visibility = View.GONE
        binding.layoutMyCollect.visibility = View.GONE
        binding.layoutMyBrowse.visibility = View.GONE
        // A card counts as browsed if it was tapped in this session or the worker was already
        // contacted, and a browsed card is drawn at 60% opacity.
        val browsed = itemData.isBrowse || itemData.is_contact == 1
        binding.layoutRoot.alpha = if (browsed) 0.6f else 1f
        binding.layoutRoot.setOnClickListener {
            val uid = userInfo?.uid
            // When the browse check returns false, the item is flagged and dimmed at once without
            // waiting for a rebind. The card opens in either case.
            if (!WorkHuntingBrowseUtil.checkBrowsedUid(uid, "list")) {
                itemData.isBrowse = true
                binding.layoutRoot.alpha = 0.6f
            }
            openWorkerCard(itemData)
            // Always reports true after opening, so a dialog that hosts this list learns that a
            // contact was made.
            mDialogContactListener?.invoke(true)
        }
        addOnItemChildClickListener(itemData, binding.ivItemClose)
        // The position passed on is the first index in data that equals this item, looked up again
        // on every bind.
        setExpandMethod(binding, itemData, data.indexOf(itemData))
    }

    /** 1 时卡片按模糊样式展示；没有页面开启它 */
    fun getUseVague(): Int = 0

    /** 子类在基础内容之后追加页面自己的展示（收藏、浏览记录等） */
    open fun setExpandMethod(binding: WorkV3ItemListFindWorkerBinding, entity: WorkerEntity, position: Int) {
    }

    /** 把 [view] 的点击交给 [OnItemChildClickListener] */
    fun addOnItemChildClickListener(entity: WorkerEntity, view: View) {
        view.setOnClickListener { mOnItemChildClickListener?.onChildClickListener(entity, it) }
    }

    private fun openWorkerCard(entity: WorkerEntity) {
        // The URL always carries role_type, search=true and uid, which is empty when the user info
        // is missing. work_type is added only after setFindWorkerWorkTypeId has stored a non-empty
        // id.
        val url = StringBuilder("https://h5.worker-app.example/businessCard?")
            .append("role_type=").append(entity.role_type)
            .append("&search=true")
            .append("&uid=").append(entity.user_info?.uid ?: "")
        if (mFindWorkerWorkTypeId.isNotEmpty()) {
            url.append("&work_type=").append(mFindWorkerWorkTypeId)
        }
        CommonH5NavigationUtil.jumpToWebView(url.toString())
    }
}
