/*
 * RecyclerView adapter for a find-work list that extends the base work-list adapter with extra row
 * kinds. Besides normal work cards, it builds a subscribe-recommendation grid, native ad rows
 * (view types 4 and 7), a recommendation-switch tip (type 5) and a not-logged-in tip (type 6).
 * Exposure marking can be postponed: while it is disabled, bound work rows are cached, and the
 * first click flushes the cache and counts exposures. A click also records the clicked pid and
 * time, and fills complementWorkTypeList on a worker thread. Through IFindWorkNativeAdExternal, an
 * outside ad loader inserts, rebinds and removes ad rows and is told when they are recycled.
 */
package com.torlanex.workimpl.ui.findwork.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.torlanex.workimpl.bean.dto.resp.WorkTypeDto
import com.torlanex.workimpl.bean.nativead.ScopeNativeAdViewHolderHelper
import com.torlanex.workimpl.bean.nativead.ScopeNativeAdWorkListBean
import com.torlanex.workimpl.bean.nativead.SigmobNativeAdViewHolderHelper
import com.torlanex.workimpl.bean.nativead.SigmobNativeAdWorkListBean
import com.torlanex.workimpl.bean.nativead.TopOnNativeAdViewHolderHelper
import com.torlanex.workimpl.bean.nativead.TopOnNativeAdWorkListBean
import com.torlanex.workimpl.bean.po.WorkTypeV2Po
import com.torlanex.workimpl.bean.subscribe.SubscribeRecommendWorkMapBean
import com.torlanex.workimpl.bean.workdetail.WorkDetailProject
import com.torlanex.workimpl.bean.worklist.WorkListEntity
import com.torlanex.workimpl.repo.WorkTypeService
import com.torlanex.workimpl.ui.findwork.dialog.DialogOpenWorkStatus
import com.torlanex.workimpl.widget.sortfilter.popup.SortFilterRepo
import com.jz.ad.databinding.AdItemNativeAdListTopnonBinding
import com.jz.ad.databinding.AdItemNativeAdScopeBinding
import com.jz.ad.databinding.AdItemNativeAdSigmobBinding
import com.jz.ad.nativelist.NativeAdListViewBindingHolder
import com.jz.ad.nativelist.interf.IFindWorkNativeAdExternal
import com.jz.ad.nativelist.interf.INativeAdListAdapter
import com.jz.basic.datastore.DataStoreProxy
import com.jz.basic.log.LogProxy
import com.jz.basic.recyclerview.viewholder.ViewBindingHolder
import com.jz.basic.tools.DisplayUtils
import com.jz.basic.tools.NotificationUtils
import com.jz.basic.tools.ThemeUtils
import com.jz.basic.tools.date.DateUtils
import com.jz.common.dialog.OpenNotifyDialog
import com.jz.common.mamanger.SetupConfigManager
import com.jz.common.mamanger.UserManager
import com.jz.common.utils.JgjCommonThreadPools
import com.jz.common.utils.RandomUtil
import com.jz.common.utils.SpanTextHelper
import com.jz.scaffold.popup.toast.JgjCommonToast
import com.jz.scaffold.tintFirstTarget
import com.jz.workimpl.R
import com.jz.workimpl.databinding.WorkRecycleItemWorkListBinding
import com.jz.workimpl.databinding.WorkRecycleItemWorkListNotLoggedInTipBinding
import com.jz.workimpl.databinding.WorkRecycleItemWorkListRecSwitchTipBinding
import com.jz.workimpl.databinding.WorkRecycleItemWorkListSubscribeWorkBinding
import java.lang.ref.WeakReference
import kotlin.random.Random

class WorkListFindWorkAdapter(
	mActivity: FragmentActivity, mFragment: Fragment, tabPosition: Int = -1, workTypeTab: WorkTypeDto? = null, mSelectedWorkTypeList: List<WorkTypeDto> = emptyList(),
) : BaseWorkListAdapter(mActivity, 1, false, mFragment, workTypeTab, mSelectedWorkTypeList), IFindWorkNativeAdExternal {

	companion object {
		/**
		 * Cached bucket, where -1 means not drawn yet. It is shared by every adapter instance for
		 * the life of the process.
		 */
		private var random: Int = -1

		private var isTodayShowed: Boolean = false

		/**
		 * Draws the bucket only on the first call and returns the same value after that. A value
		 * of 2 hides the publish time in setExtendLayout.
		 */
		fun getRandomNumber(): Int {
			if (random == -1) {
				random = RandomUtil.generateRandomNumber(SetupConfigManager.getWorkSynthesisAB())
			}
			return random
		}

		/**
		 * Each key ends with the user id, so each account keeps its own timestamps.
		 */
		private fun getSubScribeShowTimeKey(): String = "work_list_subscribe_recommend_time${UserManager.getUserId()}"

		private fun getGuideToDoCardViewShowTimeKey(): String = "work_guide_to_do_card_view_show_time${UserManager.getUserId()}"
		private fun getRecTipViewCloseTimeKey(): String = "work_rec_tip_view_close_time${UserManager.getUserId()}"

		/**
		 * 保存订阅看那时
		 */
		fun saveSubscribeRecommendShowTime() {
			DataStoreProxy.instance().putValue(getSubScribeShowTimeKey(), System.currentTimeMillis())
		}

		/**
		 * 是否显示订阅组件
		 */
		fun isShowSubscribeRecommend(): Boolean {
			val saveTime = DataStoreProxy.instance().getValue(getSubScribeShowTimeKey(), 0L)
			// The hour count is truncated by integer division. A save 24.9 hours ago gives 24,
			// which is not > 24, so the component stays hidden. A save 25 hours ago gives 25,
			// which shows it. With no saved value the default 0L makes the gap huge, so it shows.
			return (System.currentTimeMillis() - saveTime) / 1000 / 60 / 60 > 24
		}

		private fun saveGuideCardViewShowTime() {
			DataStoreProxy.instance().putValue(getGuideToDoCardViewShowTimeKey(), System.currentTimeMillis())
		}

		fun checkIsShowGuideCardView() {
			val saveTime = DataStoreProxy.instance().getValue(getGuideToDoCardViewShowTimeKey(), 0L)
			// Recomputes isTodayShowed from the stored show time each time it is called.
			isTodayShowed = DateUtils.isToady(saveTime)
		}

		fun saveRecTipViewCloseTime() {
			DataStoreProxy.instance().putValue(getRecTipViewCloseTimeKey(), System.currentTimeMillis())
		}

		private fun getRecTipViewCloseTime(): Long {
			return DataStoreProxy.instance().getValue(getRecTipViewCloseTimeKey(), 0L)
		}

	}

	/**
	 * TopOn ad beans handed to TopOnNativeAdViewHolderHelper. onItemViewRecycled removes an entry
	 * once its holder no longer has an adapter position.
	 */
	private val mNativeAdBeanList: ArrayList<TopOnNativeAdWorkListBean> = ArrayList(5)
	/**
	 * Pid and time of the last clicked work card. removeClickWorkItemInfo clears both.
	 */
	private var clickWorkItemPid: Long? = null
	private var clickWorkItemTime: Long? = null
	/**
	 * Number of successful exposure marks on rows that are not nearby info since the last reset.
	 */
	private var exposeCount = 0
	/**
	 * Work rows bound while exposure marking is off. setEnableMark replays and then empties this
	 * list.
	 */
	private val cacheWorkList: MutableList<WorkListEntity> = mutableListOf()
	/**
	 * True when the publish-time config has at least one field with a nonzero value, where a null
	 * value counts as 0. It is evaluated once per adapter.
	 */
	private val isShowWorkCardClose: Boolean by lazy(LazyThreadSafetyMode.NONE) {
		val list = SetupConfigManager.getPublishTimeManagement().field ?: return@lazy false
		val filter = list.filter { (it.value ?: 0) != 0 }
		return@lazy filter.isNotEmpty()
	}

	/**
	 * Called with the comma-joined work type ids, a mode (1 when notifications are already on, 2
	 * after the notify dialog is closed) and the row position.
	 */
	private var subscribeRecommendListener: ((String, Int, Int) -> Unit)? = null
	private val mWorkTypeService: WorkTypeService by lazy(LazyThreadSafetyMode.NONE) { WorkTypeService(mActivity) }
	/**
	 * Stored in dp and converted to px in setExtendLayout. It applies only to row 0.
	 */
	private var firstItemTopMargin = 0
	/**
	 * Allows at most one recommendation tip per data set. addNewDataList resets it.
	 */
	private var isInsertRecTipView = false
	/**
	 * Up to three suggested work types, rebuilt after each item click on a background thread.
	 */
	val complementWorkTypeList: MutableList<WorkTypeDto> = mutableListOf()

	init {
		// The first tab starts with exposure marking off, so exposures are deferred until the user
		// clicks.
		if (tabPosition == 0) {
			enableMark = false
		}
	}

	fun setFirstItemTopMargin(topMargin: Int) {
		if (firstItemTopMargin == topMargin) return
		firstItemTopMargin = topMargin
		// The clamp runs after the equality check, so a second negative value still counts as a
		// change and rebinds row 0.
		if (firstItemTopMargin < 0) {
			firstItemTopMargin = 0
		}
		// Row 0 is rebound only when it is not an ad row (types 4 and 7), because the margin is
		// applied in setExtendLayout.
		if (defItemCount > 0 && getDefItemViewType(0) != 4 && getDefItemViewType(0) != 7) {
			notifyItemChanged(0)
		}
	}

	fun getClickWorkItemPid(): Long? {
		return clickWorkItemPid
	}

	fun getClickWorkItemTime(): Long? {
		return clickWorkItemTime
	}

	fun getExposeCount(): Int {
		return exposeCount
	}

	override fun onCreateViewBindingHolder(viewGroup: ViewGroup, viewType: Int): ViewBindingHolder<ViewBinding> {
		when (viewType) {
			1 -> {
				val workRecycleItemSubscribeWorkBinding = WorkRecycleItemWorkListSubscribeWorkBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
				return ViewBindingHolder<ViewBinding>(workRecycleItemSubscribeWorkBinding)
			}

			4 -> {
				val nativeAdListViewBindingHolder = NativeAdListViewBindingHolder(viewGroup, true)
				return nativeAdListViewBindingHolder.createViewHolder()
			}

			7 -> {
				val nativeAdListViewBindingHolder = NativeAdListViewBindingHolder(viewGroup, false)
				return nativeAdListViewBindingHolder.createViewHolder()
			}

			5 -> {
				val recSwitchTipBinding = WorkRecycleItemWorkListRecSwitchTipBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
				return ViewBindingHolder<ViewBinding>(recSwitchTipBinding)
			}

			6 -> {
				val notLoggedInTipBinding = WorkRecycleItemWorkListNotLoggedInTipBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
				return ViewBindingHolder<ViewBinding>(notLoggedInTipBinding)
			}
		}
		// All other view types, including ordinary work cards, are built by the base adapter.
		return super.onCreateViewBindingHolder(viewGroup, viewType)
	}

	override fun handleViewData(holder: ViewBindingHolder<ViewBinding>, itemData: WorkListEntity) {
		// The base adapter binds first. Then the binding class picks the extra binding for the
		// special rows.
		super.handleViewData(holder, itemData)
		when (val itemViewBinding = holder.viewBinding) {
			is WorkRecycleItemWorkListSubscribeWorkBinding -> {
				bindDataForSubscribeJob(itemViewBinding, itemData, holder.adapterPosition)
			}

			is AdItemNativeAdScopeBinding -> {
				// An ad helper is built only when the row bean matches the ad binding, so a
				// mismatched pair gets no ad binding.
				if (itemData is ScopeNativeAdWorkListBean) {
					ScopeNativeAdViewHolderHelper(holder, itemData, nativeAdListAdapter)
				}
			}

			is AdItemNativeAdListTopnonBinding -> {
				if (itemData is TopOnNativeAdWorkListBean) {
					TopOnNativeAdViewHolderHelper(holder, itemData, mNativeAdBeanList, nativeAdListAdapter)
				}
			}

			is AdItemNativeAdSigmobBinding -> {
				if (itemData is SigmobNativeAdWorkListBean) {
					SigmobNativeAdViewHolderHelper(holder, itemData, nativeAdListAdapter)
				}
			}

			is WorkRecycleItemWorkListRecSwitchTipBinding -> {
				bindDataForRecTipView(itemViewBinding)
			}

			is WorkRecycleItemWorkListNotLoggedInTipBinding -> {
				bindDataForNotLoggedInTipView(itemViewBinding)
			}
		}
	}

	private fun bindDataForNotLoggedInTipView(notLoggedInTipBinding: WorkRecycleItemWorkListNotLoggedInTipBinding) {
		// nextInt's upper bound is exclusive, so the number is between 8500 and 15000. It is
		// redrawn on every bind, and tintFirstTarget colors its first occurrence in the hint.
		val random = Random(System.nanoTime()).nextInt(8500, 15001).toString()
		val hint =
			notLoggedInTipBinding.tvNotLoginInTipTitle.context.getString(R.string.work_find_work_not_logged_in_tip, random).tintFirstTarget(notLoggedInTipBinding.tvNotLoginInTipTitle.context, random, R.color.scaffold_primary)
		notLoggedInTipBinding.tvNotLoginInTipTitle.setText(hint)
	}

	private fun bindDataForSubscribeJob(
		viewBinding: WorkRecycleItemWorkListSubscribeWorkBinding, entity: WorkListEntity, position: Int,
	) {
		val itemSubscribeRecyclerView = viewBinding.itemSubscribeRecyclerView
		// A new 3-column grid and adapter are created on every bind of this row.
		val jbsAdapter = FindWorkRecommendWorkAdapter(mActivity)
		val gridLayoutManager = GridLayoutManager(mActivity, 3)
		itemSubscribeRecyclerView.layoutManager = gridLayoutManager
		// With no recommendations, the method returns before the adapter, the click handler and
		// the title are set.
		val recommendJbs = entity.recommend_jbs ?: return
		val dataList = mutableListOf<SubscribeRecommendWorkMapBean>()
		recommendJbs.forEach {
			val mapBean = SubscribeRecommendWorkMapBean()
			mapBean.title = it.wt_name
			mapBean.workTypeId = it.wt_id
			mapBean.isCheck = false
			dataList.add(mapBean)
		}
		// An empty bean is added after the recommendations. It has no id or title, so the submit
		// check always skips it.
		val expandMapBean = SubscribeRecommendWorkMapBean()
		dataList.add(expandMapBean)
		jbsAdapter.addNewDataList(dataList)
		itemSubscribeRecyclerView.adapter = jbsAdapter
		viewBinding.tvSubmitSubscribeWork.setOnClickListener {
			val stringBuilder = StringBuilder()
			dataList.forEach {
				// isCheck is read at click time, so the submission reflects whatever the shared
				// beans hold when the button is pressed.
				if (it.workTypeId != null && !TextUtils.isEmpty(it.title) && it.isCheck) {
					stringBuilder.append("${it.workTypeId},")
				}
			}
			// Selecting ids 3 and 7 builds "3,7,", and dropLast trims it to "3,7". Selecting
			// nothing leaves an empty string, which triggers the toast.
			val workTypeIds = stringBuilder.dropLast(1).toString()
			if (workTypeIds.isEmpty()) {
				JgjCommonToast.instance().showShortToast(mActivity, "请至少选择一个订阅词！", 0xFFFFFFFE.toInt())
			} else {
				//校验通知权限
				if (NotificationUtils.isNotificationEnabled(mActivity)) {
					//已经打开了权限
					subscribeRecommendListener?.invoke(workTypeIds, 1, position)
				} else {
					// When notifications are off, the listener fires with mode 2 only once the
					// dialog's close button is pressed.
					val openNotifyDialog = OpenNotifyDialog()
					openNotifyDialog.setOnCloseClickListener {
						subscribeRecommendListener?.invoke(workTypeIds, 2, position)
					}
					openNotifyDialog.show(mActivity.fragmentManager, "")
				}
			}
		}

		val titleSpanHelper = SpanTextHelper()
		val titleText = titleSpanHelper.appendText("Hi，看看这些").appendColor("工作", ThemeUtils.getThemeColor(mActivity, R.attr.colorPrimary)).appendText("是你想找的吗？").build()
		viewBinding.tvTopTitle.text = titleText
	}

	private fun bindDataForRecTipView(viewBinding: WorkRecycleItemWorkListRecSwitchTipBinding) {
		val spanHelper = SpanTextHelper()
		val subTitleText = spanHelper.appendText("是否为你推荐历史").append("找过/相似/附近", ThemeUtils.getThemeColor(mActivity, R.attr.colorPrimary), 15).appendText("的工作？").build()
		viewBinding.tvSubTitle.setText(subTitleText)
	}

	override fun setExtendLayout(viewBinding: WorkRecycleItemWorkListBinding, entity: WorkListEntity, position: Int) {

		// The nullable cast means the top margin is set only when the root already has layout
		// params.
		val lp = viewBinding.layoutRoot.layoutParams as RecyclerView.LayoutParams?
		if (position == 0 && firstItemTopMargin > 0) {
			// The top margin is applied only to the first row and only when a positive margin was
			// set. Every other row is reset to 0, because recycled views may still carry it.
			lp?.topMargin = DisplayUtils.dp2px(mActivity, firstItemTopMargin)
		} else {
			lp?.topMargin = 0
		}
		viewBinding.layoutRoot.layoutParams = lp

		if (entity.isAIRecommend == true) {
			viewBinding.tvRecTip.isVisible = true
			viewBinding.tvRecTip.text = "根据你点击的信息推荐"
		} else {
			viewBinding.tvRecTip.isVisible = false
		}

		// The close icon appears only under the synthesis sort, only when config enables it, and
		// only when the recommendation tip is hidden.
		if (SortFilterRepo.isSynthesisFilter(sortType)) {
			viewBinding.ivWorkCardClose.isVisible = !viewBinding.tvRecTip.isVisible && isShowWorkCardClose
		} else {
			viewBinding.ivWorkCardClose.isVisible = false
		}

		viewBinding.flRec.isVisible = viewBinding.tvRecTip.isVisible || viewBinding.ivWorkCardClose.isVisible

		// The top spacer is 8dp when the tip/close row is shown and 12dp otherwise.
		val topMargin = if (viewBinding.flRec.isVisible) {
			8
		} else {
			12
		}

		val layoutParams = viewBinding.viewTopSpace.layoutParams
		layoutParams.height = DisplayUtils.dp2px(mActivity, topMargin)
		viewBinding.viewTopSpace.layoutParams = layoutParams


		//如果未开启曝光标记，将数据缓存起来
		if (!enableMark && entity.layout_type == 0) {
			cacheWorkList.add(entity)
		}

		// The publish time is hidden only for a company work type under the synthesis sort when
		// the process bucket is 2.
		viewBinding.txtPublishTime.isVisible = if (isCompanyWorkType && SortFilterRepo.isSynthesisFilter(sortType) && 2 == getRandomNumber()) {
			false
		} else {
			true
		}

	}

	override fun dealItemClickEvent(position: Int, viewId: Int?) {
		super.dealItemClickEvent(position, viewId)
		// Turning on marking here flushes the rows cached before this first click.
		setEnableMark()
		clickWorkItemPid = getItem(position).work_info?.pid
		clickWorkItemTime = System.currentTimeMillis()

		if (UserManager.isLogin()) {
			if (getItem(position).work_info != null) {
				//已登录状态，记录查看详情次数并重置曝光计数
				DialogOpenWorkStatus.recordLookDetailCount()
				exposeCount = 0
			}
		}

		// Runs even when work_info is null, in which case the suggestion list becomes empty.
		complementWorkTypeJudge(getItem(position).work_info)
	}

	override fun setItemMargin(binding: WorkRecycleItemWorkListBinding, marginStart: Int, marginEnd: Int) {
		super.setItemMargin(binding, 8, 8)
	}

	private fun complementWorkTypeJudge(workInfo: WorkDetailProject?) {
		// Uses only tags of type 0, whose ids become the lookup keys.
		val workTypeLevelThree = workInfo?.tags?.filter { it.type == 0 }?.map { it.id.toLong() } ?: emptyList()
		// The query and the list update run on the common thread pool, so complementWorkTypeList
		// changes off the main thread.
		JgjCommonThreadPools.execute {
			LogProxy.instance().d("WorkListFindWorkAdapter", "mSelectedWorkTypeList: $mSelectedWorkTypeList")
			val findList: List<WorkTypeV2Po> = mWorkTypeService.queryWorkTypeByIds(workTypeLevelThree) ?: emptyList()
			val levelTwoId = mSelectedWorkTypeList.filter { it.level != null && it.level == 2 }.mapNotNull { it.id }
			val levelTwoPid: List<Long> = mSelectedWorkTypeList.filter { it.level == 3 }.mapNotNull { it.pid }
			// Holds the selected level-2 ids plus the parents of the selected level-3 types. If a
			// level-3 type with pid 10 is selected, both the level-2 type 10 and any level-3 type
			// under 10 are excluded.
			val totalLevel: Set<Long> = levelTwoId.plus(levelTwoPid).toSet()
			val selectedIds = mSelectedWorkTypeList.mapNotNull { it.id }
			val mutableList: MutableList<WorkTypeV2Po> = findList.filter {
				it.id !in selectedIds
			}.filter {
				when (it.level) {
					2 -> {
						!totalLevel.contains(it.id)
					}

					3 -> {
						!totalLevel.contains(it.pid)
					}

					else -> {
						// Types at any level other than 2 or 3 are never suggested.
						false
					}
				}
			}.toMutableList()
			complementWorkTypeList.clear()
			// The old suggestions are cleared, then at most the first three matches are kept.
			complementWorkTypeList.addAll(mutableList.map { WorkTypeDto.create(it) }.take(3))
		}
	}

	/**
	 * 插入最近推荐历史view
	 */
	fun insertRecTipView(pubRecommend: Int?, mSelectedSortCode: Int, dataList: List<WorkListEntity>?) {
		// Each guard returns silently: empty data, a tip already inserted, pubRecommend null or 1,
		// a sort code other than 1, or a tip closed today.
		if (dataList.isNullOrEmpty()) return

		if (isInsertRecTipView) return

		if (pubRecommend == null || pubRecommend == 1) return

		if (mSelectedSortCode != 1) return

		if (DateUtils.isToady(getRecTipViewCloseTime())) return

		// 找到第一条发布时间距今不少于4天的工作，在它后面插入推荐历史提示
		val findTabWork = dataList.firstOrNull {
			it.work_info?.create_time?.let { ct ->
				val createTime = if (ct.toString().length == 10) ct * 1000 else ct
				DateUtils.getDifferDays(createTime, System.currentTimeMillis()) >= 4
			} ?: false
		} ?: return
		// The index is looked up in the adapter's full data. A result of -1 (not found) or 0
		// (first row) inserts nothing and leaves the flag unset.
		val index = data.indexOf(findTabWork)
		if (index > 0) {
			val recSwitchTip = WorkListEntity()
			recSwitchTip.layout_type = 5
			// The tip goes directly after the first work that is at least 4 days old.
			addData(index + 1, recSwitchTip)
			isInsertRecTipView = true
		}
	}

	/**
	 * 插入未登录提示
	 */
	fun insertNotLoggedInTipView() {
		val workListEntity = WorkListEntity()
		workListEntity.layout_type = 6
		// Always appended as the last row.
		addData(workListEntity)
	}

	/**
	 * 插入AI推荐工作
	 */
	fun insertAIRecommendWork(workList: List<WorkListEntity>?) {
		workList?.firstOrNull()?.let {
			it.isAIRecommend = true
			// clickItemPosition comes from the base adapter. With 10 rows and a click on row 9, 10
			// >= 10, so the work is appended at the end; otherwise it goes right after the clicked
			// row.
			if (clickItemPosition + 1 >= defItemCount) {
				addData(it)
			} else {
				addData(clickItemPosition + 1, it)
			}
		}
	}

	/**
	 * 移除推荐历史view
	 */
	fun removeRecTipView() {
		if (!isInsertRecTipView) return

		// Only the first type-5 row is removed. The flag stays set, so no new tip is inserted
		// until addNewDataList.
		data.find { it.layout_type == 5 }?.let {
			remove(it)
		}
	}

	/**
	 * 开启曝光标记
	 */
	fun setEnableMark() {
		if (enableMark) return
		enableMark = true
		// Entries are deduplicated by pid, and rows whose work_info is null share the null key.
		// The index passed is the position in the deduplicated list, not the adapter position.
		cacheWorkList.distinctBy {
			it.work_info?.pid
		}.forEachIndexed { index, entity ->
			exposeMark(entity, index)
		}
		cacheWorkList.clear()
	}

	override fun exposeMark(entity: WorkListEntity, position: Int): Boolean {
		val success = super.exposeMark(entity, position)
		if (success) {
			// Nearby-info rows can be marked but do not add to exposeCount.
			if (entity.isNearbyInfo != true) {
				exposeCount++
			}
		}
		return success
	}

	fun setSubscribeRecommendListener(listener: (String, Int, Int) -> Unit) {
		subscribeRecommendListener = listener
	}

	fun removeClickWorkItemInfo() {
		clickWorkItemPid = null
		clickWorkItemTime = null
	}

	fun resetExposeCount() {
		exposeCount = 0
	}

	override fun addNativeAdData(adView: View?, adPosition: Int, adPlatform: String): Boolean {
		var tmpChatMsgEntity: WorkListEntity? = null
		// A supplied view becomes a Scope row. Without a view, the platform string picks a Sigmob
		// or a TopOn row.
		if (adView != null) {
			val bean = ScopeNativeAdWorkListBean()
			bean.adView = adView
			tmpChatMsgEntity = bean
		} else {
			tmpChatMsgEntity = if (adPlatform == "sigmob") {
				SigmobNativeAdWorkListBean()
			} else {
				TopOnNativeAdWorkListBean()
			}
		}
		return try {
			// A position past the end inserts nothing yet still returns true. Only an exception
			// from addData returns false.
			if (adPosition <= data.size) {
				addData(adPosition, tmpChatMsgEntity)
			}
			true
		} catch (e: Exception) {
			false
		}
	}

	override fun getItemCountForNativeAd(): Int {
		return defItemCount
	}

	override fun notifyAdItemChanged(position: Int) {
		try {
			notifyItemChanged(position)
		} catch (e: Exception) {
		}
	}

	override fun removeNativeAdPosition(position: Int) {
		removeAt(position)
	}

	private var nativeAdListAdapter: INativeAdListAdapter? = null

	override fun bindNativeAdListAdapter(iNativeAdListAdapter: INativeAdListAdapter?) {
		// Passing null clears the ad adapter that the ad helpers and the recycle callbacks use.
		nativeAdListAdapter = if (iNativeAdListAdapter != null) WeakReference<INativeAdListAdapter>(iNativeAdListAdapter).get() else null
	}

	override fun onNativeAdDestroy() {
		// Each TopOn ad still in the data is destroyed before the ad adapter is unbound.
		data.filterIsInstance<TopOnNativeAdWorkListBean>().forEach {
			it.nativeAd?.destory()
		}
		bindNativeAdListAdapter(null)
	}

	override fun onItemViewRecycled(holder: RecyclerView.ViewHolder) {
		super.onItemViewRecycled(holder)
		// Type-4 holders carry their TopOn bean as the view tag. The ad adapter is told about the
		// recycle, and the bean leaves mNativeAdBeanList once the row is gone from the adapter.
		if (holder.itemViewType == 4) {
			(holder.itemView.getTag() as? TopOnNativeAdWorkListBean)?.let {
				if (it?.nativeAd != null) {
					nativeAdListAdapter?.onViewRecycled(holder.adapterPosition, it?.nativeAd, null)
					if (holder.adapterPosition == RecyclerView.NO_POSITION) {
						mNativeAdBeanList.remove(it)
					}
				}
			}
		} else if (holder.itemViewType == 7) {
			// Type-7 holders carry a Sigmob bean. The recycle is forwarded only when the bean has
			// native ad data.
			val adInfo = (holder.itemView.getTag() as? SigmobNativeAdWorkListBean) ?: return
			val nativeAdData = adInfo.nativeAdData ?: return
			nativeAdListAdapter?.onViewRecycled(holder.adapterPosition, null, nativeAdData)
		}
	}

	override fun addNewDataList(list: Collection<WorkListEntity?>?) {
		// A new data set may show the recommendation tip once again.
		isInsertRecTipView = false
		super.addNewDataList(list)
	}
}
