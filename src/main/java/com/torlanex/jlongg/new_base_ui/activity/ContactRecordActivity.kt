/*
 * Hosts a two-page contact record screen: a ViewPager2 over two fragments, linked to a TabLayout
 * whose selected tab gets a bold custom TextView. When the intent reports existing records, the
 * start page comes from the red-dot flags in the recruitment config. Otherwise it is the page
 * saved in preferences by onStop, and a positive push index in the intent overrides both. One
 * native ad flow manager is created after the pager, bound to every fragment that implements
 * IContactRecord, reloaded on each page change and unbound in onDestroy.
 */
package com.torlanex.jlongg.new_base_ui.activity

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.hcs.uclient.utils.DensityUtils
import com.hcs.uclient.utils.SPUtils
import com.torlanex.jlongg.R
import com.torlanex.jlongg.databinding.ActivityContactRecordBinding
import com.torlanex.jlongg.main.util.Constance
import com.torlanex.jlongg.new_base_ui.fragment.ContactRecordMeFragment
import com.torlanex.jlongg.new_base_ui.fragment.ContactRecordOtherFragment
import com.torlanex.jlongg.new_base_ui.fragment.IContactRecord
import com.torlanex.jlongg.new_base_ui.viewmodel.ContactRecordViewModel
import com.torlanex.workimpl.util.recruit.WorkPublishRecruitUtil
import com.jz.ad.nativelist.NativeAdFlowListManager
import com.jz.basic.tools.ThemeUtils
import com.jz.common.keel.model.dto.setupconfig.PublishRecruitmentConfig
import com.jz.common.mamanger.SetupConfigManager
import com.jz.common.mamanger.UserManager
import com.jz.common.meerkat.event.AppMarKEventUtil
import com.jz.common.utils.CommonARouterNavigationUtils
import com.jz.common.utils.CommonH5NavigationUtil
import com.jz.scaffold.keel.ui.BasicActivity
import com.jz.scaffold.tablayout.doOnTabSelected
import com.jz.scaffold.tablayout.doOnTabUnselected
import com.jz.scaffold.textview.setTextBoldDefault
import com.jz.worki.aroute.WorkARouteNavigationUtil

	class ContactRecordActivity : BasicActivity<ContactRecordViewModel>(){

			private var	radio_width=0f
			private var	screenWidth=0f
			private lateinit var inputMethodManager: InputMethodManager
			/**
			 * 当前页面索引
			 */
			private var currentIndex = 0
			//是否有联系记录
			private var hasContactsRecord:Boolean = false//联系记录默认是否是我招的列表
			private var isMineFragment:Boolean = false
			private var fromPushIndex:Int = 0//将要显示的页， 0:不变     1：显示左边    2：显示右边

			/**
			 * Index 0 holds ContactRecordOtherFragment and index 1 holds ContactRecordMeFragment,
			 * matching mTitles by position; the pager adapter returns these same instances, and
			 * the same list is walked when binding or unbinding the ad manager.
			 */
			var mFragments=ArrayList<Fragment>()
			/**
			 * Null until initNativeAdList runs and again after onDestroy, so the page callback
			 * checks it before reloading.
			 */
			private var mNativeAdFlowListManager: NativeAdFlowListManager? = null

			private val mTitles = arrayOf<String>("谁联系过我", "我联系过的")
	private lateinit var mViewBinding: ActivityContactRecordBinding
			/**
			 * Undoes what initNativeAdList attached: each fragment is unbound, the manager is
			 * removed as a lifecycle observer, and then the reference is dropped.
			 */
			override fun onDestroy() {
			super.onDestroy()
			for (fragment in mFragments) {
				if (fragment is IContactRecord) {
					fragment.bindNativeAdFlowListManager(null)
				}
			}
			if (null != mNativeAdFlowListManager) {
				lifecycle.removeObserver(mNativeAdFlowListManager!!)
			}
			mNativeAdFlowListManager = null
		}
            /**
             * setContentView must run before initView, because every listener and the pager are
             * reached through mViewBinding.
             */
            override fun onCreate(savedInstanceState: Bundle?) {
				super.onCreate(savedInstanceState)
				mViewBinding=ActivityContactRecordBinding.inflate(LayoutInflater.from(this))
				setContentView(mViewBinding.getRoot())
				setStatusBar()
				initView()
			}
	private  fun	setStatusBar() {
    	ImmersionBar.with(this)
				.navigationBarColor(Constance.STATUS_BAR_BG_COLOR_CUSTOM_white)
				.navigationBarDarkIcon(true)
			.statusBarColor(Constance.STATUS_BAR_BG_COLOR_CUSTOM_white)
			.statusBarDarkFont(true)
			.init()
	}

	     override  fun	createViewModel():	ContactRecordViewModel? {
		    return	ViewModelProvider(this).get(ContactRecordViewModel::class.java)
	}
			fun	initView(){
				AppMarKEventUtil.initialize().visitPage(EVENT_PAGE_CONTACT_HISTORY)
					mViewBinding.titleLayout.setOnNavbarLeftClickListener {
						AppMarKEventUtil.initialize().clickButton(EVENT_PAGE_CONTACT_HISTORY, 0,  "返回", EVENT_MODULE_MAIN, 3)
						finish()
					}

					mViewBinding.tvBrowseRecord.setOnClickListener {
						AppMarKEventUtil.initialize().clickButton( EVENT_PAGE_CONTACT_HISTORY,0,  "我浏览过的", EVENT_MODULE_MAIN,8)
						WorkARouteNavigationUtil.navigationBrowsedActivity()
					}

				// The intent extras are read before initFragments, which needs all three to build
				// the fragment arguments and choose the start page.
				inputMethodManager =getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
				hasContactsRecord = intent.getBooleanExtra("hasContactsRecord", false)
				isMineFragment = intent.getBooleanExtra("isMineFragment", false)
				fromPushIndex = intent.getIntExtra("fromPushIndex", 0)

				initFragments()
			}


			private fun	initFragments(){
			  mFragments = ArrayList<Fragment>()
			  val contactRecordMeFragment:ContactRecordMeFragment  = ContactRecordMeFragment()
			  val contactRecordOtherFragment:ContactRecordOtherFragment  = ContactRecordOtherFragment()
			  var  mBundle:Bundle  =Bundle()
			  // Only ContactRecordMeFragment receives the isMineFragment flag.
			  mBundle.putBoolean("isMineFragment",isMineFragment)
			  contactRecordMeFragment.setArguments(mBundle)
			  mFragments.add(contactRecordOtherFragment)
			  mFragments.add(contactRecordMeFragment)

				screenWidth= DensityUtils.getScreenWidth(this)
					radio_width = screenWidth - DensityUtils.dp2px(this, 50f) * 2

						// A limit of 2 keeps both pages created while the other one is shown.
						mViewBinding.viewPager.offscreenPageLimit = 2
						mViewBinding.viewPager.adapter =
									object : FragmentStateAdapter(this@ContactRecordActivity) {
										override fun getItemCount(): Int = mFragments.size

										override fun createFragment(position: Int): Fragment = mFragments[position]
									}
						// The tag stores the position so the selected listener can choose which
						// click event to log; a position beyond mTitles gets neither text nor tag.
						TabLayoutMediator(this.mViewBinding.tabLayout, this.mViewBinding.viewPager, TabLayoutMediator.TabConfigurationStrategy{ tab: TabLayout.Tab, position: Int ->
					   if (mTitles.size >position) {
						   tab.text = mTitles[position]
						   tab.setTag(position)
					   }
			}).attach()

			mViewBinding.tabLayout?.doOnTabSelected { tab ->
				if(tab.tag == 1) {
					AppMarKEventUtil.initialize().clickButton( EVENT_PAGE_CONTACT_HISTORY,0,  "谁联系过我", EVENT_MODULE_MAIN,4)
				}else{
					AppMarKEventUtil.initialize().clickButton( EVENT_PAGE_CONTACT_HISTORY,0,  "我联系的人", EVENT_MODULE_MAIN,5)
				}
				// A tab that already has a custom view is not restyled; the unselect listener
				// clears that view, so selecting the tab again restyles it.
				if (tab.customView != null) {
					return@doOnTabSelected
				}

				setOnTabSelected(tab)
			}
			this.mViewBinding.tabLayout?.doOnTabUnselected {
				it.customView = null
			}
			// Example: with records and only has_new_call_out set, the start page is 1; without
			// records it is the saved page, which defaults to 0.
			currentIndex = if (hasContactsRecord) {
				hasRedRotIndex
			} else {
				SPUtils.get(applicationContext, "last_visit_contact_record_page", 0, "jlongg") as Int
			}
		//切到另外一页
			if (fromPushIndex > 0){
				// A push index of 1 gives page 0, and 2 gives page 1.
				currentIndex = fromPushIndex - 1
			}
			mViewBinding.viewPager.setCurrentItem(currentIndex)
			// Styles the starting tab directly, whether or not a selection event fired;
			// setOnTabSelected drops any existing custom view first.
			setOnTabSelected(mViewBinding.tabLayout.getTabAt(currentIndex))
			mViewBinding.viewPager.registerOnPageChangeCallback(onPageChangeListener)

			// Runs last, so mFragments is filled and currentIndex is set before the ad manager
			// binds the fragments and makes its first load.
			initNativeAdList()
		}
		/**
		 * 谁联系过我有消息显示红点
		 */
		private val hasRedRotIndex: Int
		get() {
			// If both flags are set, role 1 maps to page 1 and any other role to page 0. If only
			// has_new_call_in is set the result is 0, and if only has_new_call_out is set it is 1.
			// Neither flag, or a null config, gives 0.
			val userRole: Int = UserManager.getUserRole()
			val config : PublishRecruitmentConfig? = SetupConfigManager.getPublishRecruitmentConfig()

			return if (config?.has_new_call_in == 1 && config?.has_new_call_out  == 1) {
				if (userRole == 1) 1 else if (userRole == 2) 0 else 0
			} else if (config?.has_new_call_in  == 1) {
				0
			} else if (config?.has_new_call_out  == 1) 1 else 0
		}

		private val onPageChangeListener:ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
			override  fun  onPageSelected(position:Int) {
				super.onPageSelected(position)
				// currentIndex is updated before loadAd, so the ad-loaded listener hands the new
				// ad to the page that is now shown.
				currentIndex = position
				//隐藏软键盘
				hideSoftKeyboard()
					mViewBinding.viewPager.setCurrentItem(currentIndex)
			//切换广告列表
			if (mNativeAdFlowListManager!=null) {
				mNativeAdFlowListManager!!.loadAd()
			}
		}
	}
		/**
		 * initFragments reads the saved index back only when the intent reports no contact
		 * records, and a push index can still override it.
		 */
		override  fun  onStop(){
        		super.onStop()
        		//保存当前联系记录显示页面
        		SPUtils.put(applicationContext,"last_visit_contact_record_page", currentIndex,"jlongg")
        }

		public	fun	hideSoftKeyboard(){
			//隐藏软键盘
			 if (window.attributes.softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
				 // Without a focused view there is no window token, so nothing is hidden;
				 // HIDE_NOT_ALWAYS leaves a keyboard that was forced open.
				 if (currentFocus != null) {
				    inputMethodManager.hideSoftInputFromWindow(
						 currentFocus?.windowToken,
						 InputMethodManager.HIDE_NOT_ALWAYS)
				 }
			 }
		}

		/**
		 * Fills an empty-state view. Role 2 gets the publish-job and find-worker texts and actions
		 * on the left and right buttons; every other role gets the resume and find-work texts and
		 * actions.
		 */
		fun	initDefaultLayout(tvDefault: TextView,tvLeft: TextView,tvRight: TextView) {
		    val isJobSeeker:Boolean = UserManager.getUserRole() == 2
			if (isJobSeeker) {
				tvDefault.text ="30天内都没有联系记录哦\n快去发布岗位信息或主动联系求职者吧"
				tvLeft.text ="发布岗位"
				tvRight.text ="招人"
			} else {
				tvDefault.setText("30天内都没有联系记录哦\n快去完善简历或联系老板吧")
				tvLeft.text ="完善简历"
				tvRight.text ="联系老板"
			}
			tvLeft.setOnClickListener {
				if (isJobSeeker) {
					AppMarKEventUtil.initialize().clickButton( EVENT_PAGE_CONTACT_HISTORY,0,  "发布招工", EVENT_MODULE_MAIN,7)
					WorkPublishRecruitUtil.navigationPublishRecruitmentJudgeMyRecruit()
				} else {
					CommonH5NavigationUtil.jumpToUserCard()
				}
			}

			tvRight.setOnClickListener {
				if (isJobSeeker) {
					CommonARouterNavigationUtils.openAppMainPageToFindWorker()
				} else {
					CommonARouterNavigationUtils.openAppMainPageToFindWork()
				}
			}
		}

		/**
		 * A null tab is tolerated: the TextView is built but attached nowhere. Otherwise the old
		 * custom view is dropped and replaced by a 17sp, single-line, bold copy of the tab text in
		 * the theme color.
		 */
		private fun	setOnTabSelected(tab:TabLayout.Tab?  ){
			tab?.customView = null
			val textView = TextView(this@ContactRecordActivity)
			textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,17f)
			textView.setTextColor(ThemeUtils.getThemeColor(this@ContactRecordActivity,R.attr.scaffold_theme_dark_2_color))
			textView.text = tab?.text
			textView.maxLines = 1
			textView.setTextBoldDefault()
			tab?.customView = textView
		}

		private fun	initNativeAdList(){
			val adFlow = NativeAdFlowListManager(this@ContactRecordActivity, EVENT_KEY_INDEX_CONTACT_RECORD_BOTTOM_AD)
			lifecycle.addObserver(adFlow)
			// Each loaded ad goes only to the fragment at currentIndex, and only if that fragment
			// implements IContactRecord.
			adFlow.addOnAdLoadedListener { _: String, ad: com.anythink.nativead.api.NativeAd?, adInfo: com.ubixnow.adtype.nativead.api.UMNNativeAdBean? ->
				val fragment=mFragments?.get(currentIndex)
				if (fragment is IContactRecord) {
					(fragment as IContactRecord).onNativeAdLoadedListener(ad, adInfo)
				}
			}

			for (fragment in mFragments) {
				if (fragment is IContactRecord) {
					fragment.bindNativeAdFlowListManager(adFlow)
				}
			}

			adFlow.loadAd()
			// Stored so the page callback can reload it and onDestroy can detach it.
			mNativeAdFlowListManager = adFlow
		}

		companion object {
			/**
			 * The page path and module name are passed to every analytics call here; the ad key is
			 * passed to NativeAdFlowListManager.
			 */
			private const val EVENT_PAGE_CONTACT_HISTORY = "/user/contact/history"
			private const val EVENT_MODULE_MAIN = "main"
			private const val EVENT_KEY_INDEX_CONTACT_RECORD_BOTTOM_AD = "index_contact_record_bottom_native_ad"
		}

	}
