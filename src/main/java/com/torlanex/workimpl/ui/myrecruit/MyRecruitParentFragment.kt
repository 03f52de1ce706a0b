/*
 * Shows a five-page ViewPager2 of MyRecruitFragment pages, each built for one status code, with a
 * row of TextView tabs in llTab. Tab clicks move the pager, and a page-change callback restyles
 * the selected tab and logs a click event. An observer on the view model's work info either shows
 * a toast or opens the sticky page, depending on stick_status and status. onNewIntent shows a
 * post-edit dialog whose button asks the view model for job detail. The pager setup reads
 * mViewBinding, so it runs only after onCreateView has inflated the binding.
 */
package com.torlanex.workimpl.ui.myrecruit

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.torlanex.workimpl.bean.publishrecruit.TransmitMyRecruitmentInfo
import com.torlanex.workimpl.ui.sticky.navigationStickPage
import com.jz.basic.popup.TaggedPopup
import com.jz.common.meerkat.event.AppMarKEventUtil
import com.jz.common.meerkat.event.markEventClickButton
import com.jz.scaffold.extension.getCompactColor
import com.jz.scaffold.extension.showShortToast
import com.jz.scaffold.keel.ui.BasicFragment
import com.jz.scaffold.popup.dialog.TextContentSingleFilledBtWctDialog
import com.jz.workimpl.R
import com.jz.workimpl.databinding.WorkFragmentMyRecruitParentBinding
import okhttp3.internal.toLongOrDefault

class MyRecruitParentFragment : BasicFragment<MyRecruitActivityViewModel>()
{
	private lateinit var mViewBinding: WorkFragmentMyRecruitParentBinding

	override fun createViewModel(): MyRecruitActivityViewModel
	{
		return ViewModelProvider(this)[MyRecruitActivityViewModel::class.java]
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View
	{
		mViewBinding = WorkFragmentMyRecruitParentBinding.inflate(layoutInflater)
		return mViewBinding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?)
	{
		super.onViewCreated(view, savedInstanceState)
		initViwPager()
	}

	override fun subscribeData()
	{
		super.subscribeData()
		mViewModel.mWorkInfoLiveData.observe(this) {
			val projectData = it?.project ?: return@observe
			// Only stick_status 0, 4 or 5 continues. Status 2 or 4 shows the toast, status 0, 1,
			// 3, 5 or 6 navigates, and any other status, such as 7, does nothing.
			if (!setOf(0, 4, 5).contains(projectData.stick_status)) return@observe
			//判断是否审核通过，可置顶
			if (setOf(2, 4).contains(projectData.status)) {
				context?.showShortToast("招工信息暂未审核通过，通过后才可置顶", 0)
				return@observe
			}
			if (setOf(0, 1, 3, 5, 6).contains(projectData.status)) {
				//置顶页
				navigationStickPage(projectData.pid, 3, false)
			}
		}
	}

	val fragments = arrayListOf<MyRecruitFragment>()
	private var firstSwitchToAll = false
	private fun initViwPager()
	{
		fun getTabPageFragment(status: Int): MyRecruitFragment
		{
			// After recreation, childFragmentManager may already hold restored pages, so a page
			// whose status matches is reused instead of creating a duplicate.
			val filterFragment = childFragmentManager.fragments.firstOrNull {
				if (it !is MyRecruitFragment) return@firstOrNull false
				it.status == status
			}
			return (if (filterFragment != null) filterFragment as? MyRecruitFragment else null)
				?: MyRecruitFragment.getInstance(status)
		}
		fragments.clear()
		fragments += getTabPageFragment(0)
		fragments += getTabPageFragment(1)
		// The add order sets page positions, so the statuses by index are 0, 1, 7, 3, 4. This
		// order must match the order of the children in llTab.
		fragments += getTabPageFragment(7)
		fragments += getTabPageFragment(3)
		fragments += getTabPageFragment(4)
		// A limit of 5 covers all five pages, so every page stays attached once created.
		mViewBinding.vpRecruit.offscreenPageLimit = 5
		mViewBinding.vpRecruit.adapter = object : FragmentStateAdapter(this) {
			override fun createFragment(position: Int): MyRecruitFragment
			{
				// Returns the prebuilt instance from the list rather than constructing a new one.
				return fragments[position]
			}

			override fun getItemCount(): Int
			{
				return fragments.size
			}
		}
		mViewBinding.vpRecruit.setCurrentItem(1)
		val setTabLayoutText: (View) -> Unit = {
			mViewBinding.llTab.children.forEach { view ->
				if (view is TextView) {
					// The selected tab gets the primary color at 18sp bold. Every other TextView
					// gets 16sp regular.
					view.setTextColor(view.context.getCompactColor(if (view == it) R.color.scaffold_primary else R.color.scaffold_color_333333))
					view.textSize = if (view == it) 18f else 16f
					view.typeface = if (view == it) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
				}
			}
		}
		mViewBinding.llTab.children.toList().getOrNull(1)?.let(setTabLayoutText)
		mViewBinding.vpRecruit.registerOnPageChangeCallback(object :
			ViewPager2.OnPageChangeCallback()
		{
			override fun onPageSelected(position: Int)
			{
				mViewBinding.llTab.children.toList().getOrNull(position)?.let(setTabLayoutText)
				// The label is the tab text with "TAB" appended. The code is 24 to 27 for
				// positions 1 to 4, and 23 otherwise. For example, position 2 logs 25.
				markEventClickButton(
					"/user/recruit/info",
					0,
					"${(mViewBinding.llTab.children.toList().getOrNull(position) as? TextView)?.text?.toString() ?: ""}TAB",
					"main",
					when (position) {
						1 -> 24
						2 -> 25
						3 -> 26
						4 -> 27
						else -> 23
					}
				)
			}
		})
		// A child's index in llTab is used directly as the page index, so each tab must sit at the
		// same position as its page.
		mViewBinding.llTab.children.forEachIndexed { index, view ->
			view.setOnClickListener {
				mViewBinding.vpRecruit.setCurrentItem(index, true)
			}
		}
	}

	fun switchToAllTab()
	{
		// This is one-shot: only the first call jumps to page 0, and later calls are ignored.
		if (firstSwitchToAll) return
		firstSwitchToAll = true
		mViewBinding.vpRecruit.currentItem = 0
	}

	fun refreshTab()
	{
		// The guard prevents an out-of-range read when the current item is not in the list.
		if (fragments.size > mViewBinding.vpRecruit.currentItem) {
			fragments[mViewBinding.vpRecruit.currentItem].autoRefresh()
		}
	}

	fun onNewIntent(info: TransmitMyRecruitmentInfo?)
	{
		//修改返回增加置顶信息弹窗
		info ?: return
		val context = context ?: return
		// Only type 2 is handled.
		if (info.type != 2) return
		if (setOf(0, 4, 5).contains(info.new_sticky_status)
			&& setOf(0, 1, 3, 5, 6).contains(info.status)
		) {
			// Setting the status to 1 takes it out of {0, 4, 5}, so passing the same info object
			// in again does not reopen the dialog.
			info.new_sticky_status = 1
			TextContentSingleFilledBtWctDialog.Builder {
				TextContentSingleFilledBtWctDialog(context)
			}.setContentText("修改招工现在无法提升排名，置顶招工信息，可让更多工人联系你！")
				.setBottomBtText("去置顶")
				.setTitleText("修改成功")
				.setOnDialogViewClickListener { popup: TaggedPopup, view: View ->
					when {
						// The clicked view is matched by id against the dialog's close button and
						// its bottom button.
						view.id == (popup as? TextContentSingleFilledBtWctDialog)?.closeableTitleBinding?.ibClose?.id -> {
							AppMarKEventUtil.initialize()
								.clickButton("/user/recruit/info", "引导置顶弹窗_关闭", 15, "popup")
						}

						view.id == (popup as? TextContentSingleFilledBtWctDialog)?.singleFilledBtBinding?.btBottom?.id -> {
							AppMarKEventUtil.initialize()
								.clickButton("/user/recruit/info", "引导置顶弹窗_去置顶", 16, "popup")
							// A null or non-numeric id becomes 0 through toLongOrDefault.
							mViewModel.getJobDetailInfo((info.id ?: "").toLongOrDefault(0L))
						}
					}
					// The dialog is dismissed on any click, including views that match neither
					// branch.
					popup.dismissPopup()
				}
				.build()
				.show()
			AppMarKEventUtil.initialize()
				.showModal("/user/recruit/info", "修改招工信息成功")
		}
	}
}
