/*
 * Lets the user pick regions and a day count, shows the cost and expiry from a server page config,
 * and submits or cancels an urgent request; when launched with isSticky true it works in extend
 * mode. The selected regions live in mCitiesBean, and mCitiesCode mirrors them for queries. Every
 * change to regions or days goes through refreshData, which asks the view model for a fresh
 * config. The config observer then updates limits, expiry text and region tags, and enables the
 * confirm button. Confirming calls urgentWorker; the result observer either calls stickSuccess
 * directly or first shows a purchase dialog when needBuy is 1.
 */
package com.torlanex.workimpl.ui.sticky

import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.torlanex.workimpl.bean.sticky.StickyWorkerConfigBean
import com.torlanex.workimpl.bean.sticky.StickyWorkerResult
import com.torlanex.workimpl.ui.sticky.adapter.UrgentSelectDayAdapter
import com.jz.basic.tools.ThemeUtils
import com.jz.basic.tools.date.DateUtils
import com.jz.common.city.CitySelectorDialog
import com.jz.common.city.CitySelectorParams
import com.jz.common.city.ICitySelectorListener
import com.jz.common.city.bean.CityDataBean
import com.jz.common.city.repo.CityDataRepo
import com.jz.common.dialog.buydialog.BuyWorkBeanDialog
import com.jz.common.dialog.buydialog.BuyWorkBeanManager
import com.jz.common.dialog.buydialog.OnPayCallback
import com.jz.common.mamanger.SetupConfigManager
import com.jz.common.utils.CallPhoneUtils
import com.jz.common.utils.SpanTextHelper
import com.jz.scaffold.tint
import com.jz.scaffold.tintPrimaryColor
import com.jz.scaffold.extension.showShortToast
import com.jz.scaffold.keel.ui.BasicActivity
import com.jz.scaffold.popup.dialog.TextContentDoubleUnfilledBtWctDialog
import com.jz.scaffold.popup.toast.JgjCommonToast
import com.jz.scaffold.textview.setTextBoldDefault
import com.jz.workimpl.R
import com.jz.workimpl.databinding.WorkActivityStickyWorkerBinding
import kotlin.math.abs
import kotlin.math.min

class StickyWorkerActivity : BasicActivity<StickyWorkerViewModel>()
    {
        /**
         * Regions behind the tags and the source of the codes urgentWorker submits. After a tag is
         * deleted, its bean stays here until the next config response filters it out.
         */
        private val mCitiesBean = mutableListOf<CityDataBean>()
        /**
         * Codes of tags deleted since the last config response. The config observer empties this
         * list after removing those codes from mCitiesBean.
         */
        private val mDeleteCitiesCode = mutableListOf<String>()
        /**
         * Codes of the regions currently shown as tags. setStickyCities rebuilds this list from
         * mCitiesBean; it is used as the query in refreshData and as the preselection in the city
         * dialog.
         */
        private val mCitiesCode = mutableListOf<String>()
        /**
         * The province limit (2) and city limit (3) apply until a config with limitNum replaces
         * them. They reach the city dialog only when it is first built.
         */
        private var mLimitProvince = 2
        private var mLimitCity = 3
        private var mCityDialog: CitySelectorDialog? = null
        /**
         * Last collapsed state of the app bar, so the status bar is restyled only when that state
         * changes.
         */
        private var mAppBarLayoutCollapsed: Boolean = false

        /**
         * Selected day count, starting at 1. It is sent with both the config query and the submit,
         * and setBottomUIState requires it to be above 0.
         */
        private var dayNum = 1

        private lateinit var mViewBinding: WorkActivityStickyWorkerBinding

        /**
         * Read from the intent. When true, the screen shows the new-expiry row and the cancel
         * button, preloads regions from the config's topArea and skips the user-info query.
         */
        private var isSticky = false

        /**
         * Intent extra with a default of 1; it is used only in markVisitEvent.
         */
        private var from:Int  =1

        private var mUrgentDayAdapter: UrgentSelectDayAdapter? = null

        override fun createViewModel(): StickyWorkerViewModel = ViewModelProvider(this)[StickyWorkerViewModel::class.java]

        /**
         * The binding must be inflated before anything touches mViewBinding, and isSticky must be
         * read before initView branches on it. initView must run before initEvent because the day
         * listener is attached through mUrgentDayAdapter; if the order were swapped, the safe call
         * would silently skip that registration.
         */
        override fun onCreate(savedInstanceState: Bundle?)
            {
                super.onCreate(savedInstanceState)
                mViewBinding = WorkActivityStickyWorkerBinding.inflate(layoutInflater)
                setContentView(mViewBinding.root)
                // Starts with the expanded-app-bar status bar style; the offset listener switches
                // it later.
                updateStatusBar(false)
                isSticky = intent.getBooleanExtra("isSticky", false)
               from = intent.getIntExtra("from", 1)
                initView()
                initEvent()
                initData()
                observeData()
                mViewModel.markVisitEvent(from)
            }

        override fun configDefaultStatusBarColor(): Boolean = false

        private fun initView()
            {
                mViewBinding.tvCityTitle.setTextBoldDefault()
                mViewBinding.tvDayTitle.setTextBoldDefault()
                mViewBinding.tvExpireTitle.setTextBoldDefault()
                mViewBinding.tvExpireContent.setTextBoldDefault()
                mViewBinding.tvExpireNewContent.setTextBoldDefault()
                mViewBinding.tvUrgentDiscount.setTextBoldDefault()
                mViewBinding.tvUrgentRecord.setTextBoldDefault()
                mViewBinding.tvTopUrgentRecord.setTextBoldDefault()
                mViewBinding.tvTopTitle.setTextBoldDefault()
                mViewBinding.tvExpireNewTitle.setTextBoldDefault()

                mViewBinding.clExpireNewLayout.isVisible = isSticky
                if(isSticky){
                    // Placeholder expiry for extend mode; the first config response overwrites it
                    // with oldExpire.
                    mViewBinding.tvExpireContent.text = DateUtils.long2String("yyyy-MM-dd HH:mm", DateUtils.getAddCurrentNowTimeStamp(1))
                    mViewBinding.ivLeft.setImageResource(R.drawable.work_ic_urgent_worker_long_top_left)
                }else{
                    mViewBinding.ivLeft.setImageResource(R.drawable.work_ic_urgent_worker_top_left)
                }
                mViewBinding.tvBtnCancel.isVisible = isSticky
                mViewBinding.tvExpireTitle.text = if (isSticky) "当前加急到期时间" else "到期时间"
                mViewBinding.tvTopTitle.text = if(isSticky) "延长加急" else "加急找活"
                mViewBinding.tvUrgentConfirm.text = if (isSticky) "确定延长加急" else "确定加急"
                // Day options come from the view model and are laid out in a 4-column grid;
                // tapping one is handled in initEvent.
                mUrgentDayAdapter = UrgentSelectDayAdapter(this,mViewModel.getUrgentSelectDayData())
                mViewBinding.rvDayView.layoutManager = GridLayoutManager(this, 4)
                mViewBinding.rvDayView.adapter = mUrgentDayAdapter
                // Only the displayed text is reformatted; the click handler dials the raw value
                // from SetupConfigManager again.
                var phone:String = SetupConfigManager.getCustomTelConfig()
                try {
                    // 10-digit numbers are shown as xxx-xxx-xxxx
                    if (phone.isNotEmpty() && phone.length == 10) {
                        // For example, the 10-digit string 0123456789 becomes 012-345-6789; any
                        // other length is shown unchanged.
                        phone = phone.replace("(\\d{3})(\\d{3})(\\d{4})".toRegex(), "$1-$2-$3")
                    }
                }catch (e:Exception)
                {
                    e.printStackTrace()
                }
                val spanTextHelper = SpanTextHelper()
                    .append("提示: \n1.加急展示省或直辖市每天消耗50个开工豆；加急展示市每天消耗10个开工豆。\n2.最多可同时加急3个省、2个市。\n3.如有任何疑问欢迎致电吉工家客服。\n")
                    .append("客服电话: ")
                    .append(phone, ContextCompat.getColor(this,R.color.scaffold_color_349dea),0,null,true,  object : SpanTextHelper.SimpleClickableSpan()
                        {
                            override fun onClick(widget: View)
                                {
                                    CallPhoneUtils.callPhone(this@StickyWorkerActivity, SetupConfigManager.getCustomTelConfig())
                                }

                        })
                // Without a LinkMovementMethod the clickable phone span would not receive taps.
                mViewBinding.tvUrgentNote.movementMethod = LinkMovementMethod()
                mViewBinding.tvUrgentNote.text = spanTextHelper.build()
            }

        private fun initEvent()
            {
                // The expanded back icon, the collapsed top-bar back icon and the system back
                // button all open the same confirmation dialog.
                mViewBinding.ivBack.setOnClickListener {
                    backDialog()
                }
                mViewBinding.ivTopBack.setOnClickListener {

                   backDialog()
                }
                mViewBinding.tvUrgentRecord.setOnClickListener {
                    //加急记录
                    ARouter.getInstance().build("/top/publish/job").navigation(this)
                }
                mViewBinding.tvTopUrgentRecord.setOnClickListener {
                    //加急记录
                    ARouter.getInstance().build("/top/publish/job").navigation(this)
                }
                // The ratio is |verticalOffset| / totalScrollRange, capped at 1. For example, an
                // offset of -150 with a range of 300 gives 0.5, so the top bar is visible at half
                // alpha; -300 gives 1, which counts as collapsed. A null appBarLayout gives 0.
                mViewBinding.appbarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                    val abs = min(1f, appBarLayout?.let { abs(verticalOffset / it.totalScrollRange.toFloat()) } ?: 0f)
                    mViewBinding.topBar.isVisible = abs > 0
                    mViewBinding.topBar.alpha = abs
                    val isCollapsed = abs >= 1

                    if (mAppBarLayoutCollapsed != isCollapsed) {
                        mAppBarLayoutCollapsed = isCollapsed
                        updateStatusBar(mAppBarLayoutCollapsed)
                    }

                })
                // A null item is ignored. Otherwise the new day count triggers a config reload so
                // that the cost and expiry match it.
                mUrgentDayAdapter?.setOnItemSelectClickListener {
                    it?.let {
                        dayNum = it.dayValue
                        refreshData()
                    }
                }
                mViewBinding.tvUrgentConfirm.setOnClickListener {
                   urgentWorker()
                }
                // Sends action offline; mStickyWorkerCancel reports success and closes the screen.
                mViewBinding.tvBtnCancel.setOnClickListener {
                     val hashMap = HashMap<String, Any>()
                    hashMap["action"] = "offline"
                    mViewModel.stickyCancel(hashMap)
                }
            }

        private fun initData()
            {
                refreshData()
                // In new mode the user's own cities are fetched; their observer preselects up to
                // two and reloads the config.
                if(!isSticky) mViewModel.queryUserInfo()
            }

        private fun refreshData(){
            // Codes are joined with commas, so codes A and B give "A,B". With no codes the query
            // uses an empty string.
            val cities = if (mCitiesCode.isNotEmpty()) mCitiesCode.joinToString(separator = ",",transform = {cityCode ->
                cityCode
            }) else  ""
            mViewModel.getStickyPageConfig(cities, dayNum)
        }


        private fun updateStatusBar(isCollapsed: Boolean)
            {
                // Collapsed uses the light theme color and expanded uses the primary status-bar
                // color. The navigation bar always stays light with dark icons.
                val statusBarColor = if (isCollapsed) ThemeUtils.getThemeColor(this, R.attr.scaffold_theme_light_1_color) else ThemeUtils.getThemeColor(this, R.attr.scaffold_theme_status_bar_primary_color)
                ImmersionBar.with(this)
                    .navigationBarColorInt(ThemeUtils.getThemeColor(this, R.attr.scaffold_theme_light_1_color))
                    .navigationBarDarkIcon(true)
                    .statusBarColorInt(statusBarColor)
                    .statusBarDarkFont(true)
                    .fitsSystemWindows(true)
                    .init()
            }

        /**
         * Latest page config, kept for its consumeNum and haveNum when a purchase is required. If
         * no config has arrived, a needBuy result shows no dialog.
         */
        private var stickyWorkerConfig: StickyWorkerConfigBean? = null

        /**
         * Ensures the current topArea regions are merged into the selection only once, even though
         * the config reloads after every change.
         */
        private var isAddTopArea:Boolean = false

        private fun observeData()
            {
                mViewModel.mStickyConfigLiveData.observe(this) { data ->
                    data?.let {
                        stickyWorkerConfig = it
                        // Limits change only when the config carries both stickConfig and
                        // limitNum.
                        it.stickConfig?.limitNum?.apply {
                            mLimitProvince = province
                            mLimitCity = city
                        }
                        mViewBinding.tvUrgentDiscount.text = "${it.consumeNum}"
                        if (isSticky) {
                            mViewBinding.tvExpireContent.text = it.oldExpire
                            mViewBinding.tvExpireNewContent.text = it.newExpire
                        } else{
                            // In new mode the expiry is computed locally from now and dayNum
                            // rather than taken from the config.
                            mViewBinding.tvExpireContent.text =  DateUtils.long2String("yyyy-MM-dd HH:mm", DateUtils.getAddCurrentNowTimeStamp(dayNum))
                        }
                        if(isSticky && !it.topArea.isNullOrEmpty() && !isAddTopArea){
                            // first load of an extension: add the currently urgent areas once
                            isAddTopArea = true
                            it.topArea?.filterNotNull()?.forEach {areaStr->
                                val cityDataBean = CityDataRepo.getCityByCityCode(areaStr)
                                cityDataBean?.let { city ->
                                    mCitiesBean.add(city)
                                }
                            }
                        }else{
                            // Deletions are applied to mCitiesBean only here, so until a config
                            // response arrives the deleted beans still count in setBottomUIState;
                            // urgentWorker skips them itself.
                            val list = mCitiesBean.filter { city -> !mDeleteCitiesCode.contains(city.code) }
                            // The list is filtered before clearing, because clearing first would
                            // lose the beans that remain.
                            mCitiesBean.clear()
                            mDeleteCitiesCode.clear()
                            mCitiesBean.addAll(list)
                        }
                        setStickyCities()
                        setBottomUIState()
                    }
                }

                // A null result marks false. Otherwise the code marks true; when needBuy is 1 it
                // immediately marks false again, and payment success later leads to stickSuccess,
                // which marks true.
                mViewModel.mStickyWorkerResultLiveData.observe(this) { data ->
                    if (data == null) {
                        mViewModel.markEvent(false)
                    } else {
                     mViewModel.markEvent(true)
                        if (1 == data.needBuy) {
                            mViewModel.markEvent(false)
                            // Without a stored config nothing is shown, and the request stays
                            // unfinished on screen.
                            stickyWorkerConfig?.apply {
                                val builder: BuyWorkBeanManager =
                                    BuyWorkBeanManager.Builder()
                                        .setType(2)
                                        .setPage("/top/work/card")
                                        .setConsumeNum(consumeNum)
                                        .setHaveNum(haveNum)
                                        .setFlow_id(data.flowId)
                                        .build()
                                BuyWorkBeanDialog(this@StickyWorkerActivity).run {
                                    show(builder)
                                    onPayCallback = object :
                                        OnPayCallback {
                                        override fun onMarkEvent(isCommit: Boolean) {
                                            mViewModel.markEvent(isCommit)
                                        }

                                        override fun onPayResultSuccess() {
                                            stickSuccess(data)
                                        }

                                        // A failed payment leaves the screen open with its current
                                        // selection.
                                        override fun onPayFailed() {}
                                    }
                                }
                            }
                        } else {
                            stickSuccess(data)
                        }
                    }
                }

                // Null or empty data is ignored. Only the first two entries are used, codes not
                // found in CityDataRepo are skipped, and each found city is added to both lists
                // before the config reloads.
                mViewModel.mUSerWorkerCityLiveData.observe(this) { data ->
                    if (!data.isNullOrEmpty()) {
                        //获取用户各选择2个城市
                        data.take(2).forEach { address ->
                            val city = CityDataRepo.getCityByCityCode(address.code)
                            city?.let {
                                mCitiesBean.add(it)
                                mCitiesCode.add(it.code)
                            }
                        }
                        refreshData()
                    }
                }

                mViewModel.mStickyWorkerError.observe(this){
                    // Falls back to a generic failure text when the error message is null or
                    // empty.
                    JgjCommonToast.instance().showShortToast(this, if (it.isNullOrEmpty()) "加急失败" else it, -2)
                }
                mViewModel.mStickyWorkerCancel.observe(this){
                    JgjCommonToast.instance().showShortToast(this, "取消加急成功", 0)
                    // Cancel success returns result code 312 with an empty intent.
                    setResult(312, Intent())
                    finish()
                }
            }

        private fun initCityDialog()
            {
                // The dialog is built once, so its limits are the values current at first open.
                // With the defaults the total maximum is 3 + 2 = 5.
                if (mCityDialog == null) {
                    mCityDialog = CitySelectorDialog(this)
                    mCityDialog?.configCitySelectorParams(
                        CitySelectorParams.Builder().apply {
                            setSelectorMaxNum(mLimitCity + mLimitProvince)
                            setSelectorProvinceMaxNum(mLimitProvince)
                            setSelectorCityMaxNum(mLimitCity)
                            setShowAllCityItem(true)
                            setListLevel(2)
                        }.build()
                    )
                }
                mCityDialog?.showCitySelector(object : ICitySelectorListener
                    {
                        // Returns the live mCitiesCode list, so the dialog preselects whatever
                        // tags are currently shown.
                        override fun lastSelectedCityCodes(): MutableList<String>? = mCitiesCode

                        override fun selectedCityDataList(cityDataList: MutableList<CityDataBean>)
                            {
                                // The dialog's choice replaces the whole selection instead of
                                // merging with it.
                                mCitiesBean.clear()
                                mCitiesBean.addAll(cityDataList)
                                mCityDialog?.dismissPopup()
                                // setStickyCities must run before refreshData, because it rebuilds
                                // the mCitiesCode list that refreshData sends.
                                setStickyCities()
                                refreshData()
                            }

                        override fun configReachedSelectorMaxNumTips()
                            {
                                // The tip reads the current limit fields, which can differ from
                                // the limits the dialog was built with.
                                JgjCommonToast.instance().showShortToast(this@StickyWorkerActivity, "最多可同时加急" + mLimitCity + "个市、 " + mLimitProvince+"个省或直辖市", 0)
                            }
                    })
            }

        private fun setStickyCities()
            {
                // Tags are rebuilt from scratch each time: one per bean plus a trailing add item.
                // mCitiesCode is cleared alongside so that it matches the beans.
                mViewBinding.tagSelectedCity.removeAllViews()
                mCitiesCode.clear()
                mCitiesBean.forEach {
                    val root = LayoutInflater.from(this).inflate(R.layout.worker_tag_flow_item, null)
                    val tv = root.findViewById<TextView>(R.id.tv_tag_text)
                    val del = root.findViewById<ImageView>(R.id.iv_del)
                    del.isVisible = true
                    // Deleting removes the tag view and its code at once and records the code for
                    // the next config response, which drops the bean. The lambda captures this
                    // bean.
                    del.setOnClickListener { _ ->
                        mViewBinding.tagSelectedCity.removeItem(root)
                        mCitiesCode.remove(it.code)
                        mDeleteCitiesCode.add(it.code)
                        refreshData()
                    }
                    tv.text = it.name
                    mViewBinding.tagSelectedCity.addItemEnd(root)
                    mCitiesCode.add(it.code)
                }
                LayoutInflater.from(this).inflate(R.layout.work_tag_urgent_add_item, null).run {
                    val item = findViewById<TextView>(R.id.tv_area_add)
                    // The label depends on whether any region tag was added above.
                    item.text = if (mCitiesCode.isEmpty()) "添加加急范围" else "添加更多范围"
                    setOnClickListener { initCityDialog() }
                    mViewBinding.tagSelectedCity.addItemEnd(this)
                }
            }

        private fun setBottomUIState()
            {
                // The expiry row (extend mode only) and the confirm button follow the same rule:
                // at least one region and a day count above 0.
                if(isSticky)mViewBinding.clExpireLayout.isVisible = mCitiesBean.isNotEmpty() && dayNum  >0
                mViewBinding.tvUrgentConfirm.isEnabled = mCitiesBean.isNotEmpty() && dayNum  >0
            }

        private fun urgentWorker(){
            // For example, with beans A and B where B's tag was deleted, the request carries
            // day_num = dayNum and city_code "A". With nothing left, a toast is shown and no
            // request is sent.
            val cities = mCitiesBean.filter { city -> !mDeleteCitiesCode.contains(city.code) }
            if(cities.isEmpty()){
                showShortToast("请选择加急范围", -2)
                return
            }
            val hashMap = HashMap<String, Any>()
            hashMap["action"] = "online"
            hashMap["day_num"] = dayNum
            // Codes come from mCitiesBean, not mCitiesCode, leaving out any city whose tag was
            // deleted before the config reloads.
            hashMap["city_code"] = cities.joinToString(separator = ",", transform = {cityDataBean ->
                cityDataBean.code
            })
            mViewModel.stickyWorker(hashMap)
        }

        override fun onBackPressed()
            {
                // System back asks for confirmation instead of closing directly.
                backDialog()
            }

        fun stickSuccess(successBean: StickyWorkerResult)
        {
            mViewModel.markEvent(true)
            // The free-call count from config is mentioned in the toast only in new mode when it
            // is above 0.
            val sticky_worker_free_call_times = SetupConfigManager.getStickWorkerFreeCallTimes()

            if (!isSticky && sticky_worker_free_call_times > 0) {
                JgjCommonToast.instance()
                    .showShortToast(this, "恭喜你加急成功，平台同时送了你" + sticky_worker_free_call_times + "次免费拨打招工信息次数", 1)
            } else {
                JgjCommonToast.instance().showShortToast(this, "恭喜你加急成功", 1)
            }
            // Other screens are told to refresh before this result is set and the screen closes.
            LocalBroadcastManager.getInstance(this@StickyWorkerActivity).sendBroadcast(Intent("flush_find_worker"))
            val intent = Intent().apply {
                // Concatenating with "" turns the code into a string, so a null code becomes the
                // text "null".
                putExtra("select_city_code", "" + successBean.cityCode)
                putExtra("select_city_name",successBean.cityName)
                putExtra("select_work_type_code", "" + successBean.workType)
                putExtra("select_work_type_name", successBean.workName)
                putExtra("work_type_level", successBean.workLevel)
            }
            // Returns result code 312 with the extras above, then sends the broad_sticky_change
            // broadcast before finishing.
            setResult(312, intent)
            val intent6 = Intent("broad_sticky_change")
            intent6.putExtra("int_parameter", 1)
            LocalBroadcastManager.getInstance(this@StickyWorkerActivity).sendBroadcast(intent6)
            finish()
        }



        private fun backDialog(){
            // Only the start button closes the screen. Any button dismisses the dialog, so the end
            // button simply keeps the user here.
            TextContentDoubleUnfilledBtWctDialog.Builder { TextContentDoubleUnfilledBtWctDialog(this) }.setContentText("加急找活信息，可让更多老板看到你，找更多的活，确定放弃吗？")
                .setBottomStartBtText("放弃".tint(ContextCompat.getColor(this, R.color.scaffold_fg_dark_low)))
                .setBottomEndBtText("去加急".tintPrimaryColor(this))
                .setTitleText("温馨提示")
                .setOnDialogViewClickListener { popup, v ->
                        val id = v.id

                        // The type check is needed before reading doubleUnfilledBtBinding to
                        // identify which button was tapped.
                        if (popup is TextContentDoubleUnfilledBtWctDialog) {
                            if (id == popup.doubleUnfilledBtBinding.btBottomStart.getId()) {
                               finish()
                            }
                        }
                        popup.dismissPopup()
                }.build().show()
        }

    }
