/*
 * Shows the result screen after a recruitment post is submitted and lets the poster claim or give
 * up a free pin-to-top period for one city. The activity reads the submitted post from the intent
 * and asks the view model for configuration, phone number segments and the post's review status.
 * Results come back through LiveData observers in subscribeData, which switch the layout between
 * "published" and "under review" and pre-fill the city. The claim, reserve or give-up choice goes
 * through submitData to publishOperationTop. When that operation succeeds, the screen closes,
 * opens the main page and broadcasts the post id.
 */
package com.torlanex.workimpl.ui.publishrecruit.activity

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.utils.TextUtils
import com.torlanex.workimpl.bean.publishrecruit.PublishRecruitmentResult
import com.torlanex.workimpl.bean.sticky.JobListBean
import com.torlanex.workimpl.common.databus.WorkDataBusManager
import com.torlanex.workimpl.ui.popup.ToppingInstructionsDialog
import com.torlanex.workimpl.ui.publishrecruit.viewmodel.PublishRecruitResultViewModel
import com.jz.basic.tools.StringUtils
import com.jz.common.city.CitySelectorDialog
import com.jz.common.city.ICitySelectorConfig
import com.jz.common.city.ICitySelectorListener
import com.jz.common.city.bean.CityDataBean
import com.jz.common.meerkat.event.AppMarKEventUtil
import com.jz.common.utils.CommonARouterNavigationUtils
import com.jz.scaffold.tintPrimaryColor
import com.jz.scaffold.tintWeakColor
import com.jz.scaffold.keel.ui.BasicActivity
import com.jz.scaffold.popup.dialog.TextContentDoubleUnfilledBtWctDialog
import com.jz.scaffold.popup.toast.JgjCommonToast
import com.jz.workimpl.R
import com.jz.workimpl.databinding.WorkActivityPublishRecruitResultBinding

import java.util.ArrayList

/**
 * Both the submit button and the retention dialog send the choice to the view model; the back key
 * shows the dialog instead of leaving the screen.
 */
class ArchitectureRecruitResultActivity : BasicActivity<PublishRecruitResultViewModel>() {
    private val mViewBinding by lazy {
        WorkActivityPublishRecruitResultBinding.inflate(layoutInflater)
    }
    //城市编码
    private var cityCode: String? = null

    //省编码
    private var provinceCode: String? = null
    /**
     * Stays null if the "data" extra is missing or of another type; every later step that needs
     * the post id then does nothing.
     */
    private var publishData: PublishRecruitmentResult? = null

    /**
     * Created on the first address tap and reused afterwards, so later openings keep the same
     * dialog and its province setting.
     */
    private var mCitySelectorDialog: CitySelectorDialog? = null

    //上一次选中的城市编码列表
    private var selectedCityCodes: ArrayList<String> = ArrayList()

    //置顶状态
    private var jobStatus = 0

    override fun createViewModel(): PublishRecruitResultViewModel {
        return ViewModelProvider(this)[PublishRecruitResultViewModel::class.java]
    }

    /**
     * Listeners are wired before any request starts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mViewBinding.root)
        initEvent()
        //拉取发布招工配置
        mViewModel.getPublishRecruitmentConfig()
        //拉取分发号段信息
        mViewModel.getPhoneSegmentsConfig()
        // A failed cast to PublishRecruitmentResult is caught and printed, so the screen still
        // opens without post data.
        try {
            val serializableExtra = intent.getSerializableExtra("data")
            if (serializableExtra != null) {
                publishData =
                    serializableExtra as PublishRecruitmentResult
                // The status request is only made when the post id is present; without it
                // initStatusView never runs.
                publishData?.work_info?.id?.let {
                    mViewModel.getPublishJobStatus(it)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        AppMarKEventUtil.initialize().visitPage("/publish/recruit/info/result")
    }

    /**
     * Each observer only reacts to new values from the view model, so the layout stays in its XML
     * default state until the first response.
     */
    override fun subscribeData() {
        super.subscribeData()
        mViewModel.stickHourNumLD.observe(this) {
            mViewBinding.tvTitle2.text = "首次发布岗位送你" + it + "小时免费置顶"
            mViewBinding.tvStickHour.text = (it.toString() + "小时")
        }
        mViewModel.mNumSegmentLiveData.observe(this) {
            // A null or empty list keeps whatever tags are already shown; a non-empty list
            // replaces them all.
            if (!it.isNullOrEmpty()) {
                mViewBinding.tagPhones.removeAllViews()
                for (i in it.indices) {
                    val phoneItemView = LayoutInflater.from(this)
                        .inflate(R.layout.work_phone_num_flow_item_blue, null)
                    val tvTagText = phoneItemView.findViewById<TextView>(R.id.tv_tag_text)
                    tvTagText.text = it[i]
                    mViewBinding.tagPhones.addItemOther(phoneItemView)
                }
            }
        }
        // Only the first project in the list drives the layout.
        mViewModel.mJobStatusLiveData.observe(this) {
            it.project_list?.firstOrNull()?.let { it1 -> initStatusView(it1) }
        }
        // Any value here counts as success. The id falls back to 0 when the post or its id is
        // missing.
        mViewModel.operationTopData.observe(this) {
            finish()
            CommonARouterNavigationUtils.openAppMainPageToFindWorker()
            val data = publishData?.work_info?.id ?: 0
            WorkDataBusManager.postPublishModifyRecruitmentDataBus(data)
        }
    }

    /**
     * Sets jobStatus, which later picks the submit type, and fills in the city from the post's
     * address.
     */
    private fun initStatusView(job: JobListBean) {
        // Statuses 1 and 3 both store 3 in jobStatus. So status 1 leads to a TYPE_RECEIVE (1)
        // submit, while a status such as 2 is stored as is and submits TYPE_APPOINTMENT (2).
        if (job.status == 1 || job.status == 3) {
            jobStatus = TYPE_GIVE_UP
            mViewBinding.navbarView.setNavbarTitleText("发布成功")
            mViewBinding.tvSubmit.setText("开心收下")
            mViewBinding.ivStatus.visibility = GONE
            mViewBinding.tvTitle1.setText("审核通过后工人将通过安全号联系您\n请注意接听")
            mViewBinding.tvContent.text = "筑邦安全号以这些号码开头"
            mViewBinding.tagPhones.visibility = VISIBLE
            mViewBinding.tvTips.visibility = GONE
        } else {
            jobStatus = job.status
            mViewBinding.navbarView.setNavbarTitleText("岗位信息审核中")
            mViewBinding.tvSubmit.setText("预约领取")
            mViewBinding.ivStatus.visibility = VISIBLE
            mViewBinding.tvTitle1.setText("信息已成功提交，正在审核中")
            mViewBinding.tvContent.text = StringUtils.setSpanColorAndSize(
                "工作时间平均审核时长3分钟，夜间非工作时间在第二天白天7:00后2小时内审核完成，请您耐心等候",
                mutableListOf("3分钟", "2小时"),
                ContextCompat.getColor(this, R.color.scaffold_color_000000),
                14,
                true
            )
            mViewBinding.tvExpirationDate.visibility = VISIBLE
            mViewBinding.tagPhones.removeAllViews()
            mViewBinding.tagPhones.visibility = GONE
            mViewBinding.tvTips.visibility = VISIBLE
        }
        if (null != publishData) {
            publishData?.work_info?.let {
                val address = it.address_info
                // A known city is taken as fixed: hiding the arrow makes the address row ignore
                // taps, and cityCode is then always sent.
                if (null != address && null != address.city_no) {
                    //获取城市编码用于参数
                    mViewBinding.tvChooseAddress.text = address.city_name
                    mViewBinding.tvChooseAddress.setTextColor(resources.getColor(R.color.scaffold_color_000000))
                    setTextBold(mViewBinding.tvChooseAddress)
                    cityCode = address.city_no
                    mViewBinding.ivRightChoose.visibility = GONE
                } else if (null != address && null != address.province_no) {
                    provinceCode = address.province_no
                }
            }
        }
    }

    /**
     * Registers every click handler; only the views' listeners are set here, and no data is read.
     */
    private fun initEvent() {
        mViewBinding.clStickEquity.setOnClickListener {
            ToppingInstructionsDialog(this, true).show()
        }
        mViewBinding.layoutChooseAddress.setOnClickListener {
            // The hidden arrow is the flag for "city already fixed by the post".
            if (mViewBinding.ivRightChoose.visibility == GONE) return@setOnClickListener
            chooseAddress()
        }
        mViewBinding.navbarView.setOnNavbarLeftClickListener {
            onBackPressed()
        }
        mViewBinding.tvGiveUp.setOnClickListener {
            AppMarKEventUtil.initialize().clickButton(
                "/publish/recruit/info/result", 0, "放弃特权", "main", 2
            )
            showRetentionDialog()
        }
        mViewBinding.tvSubmit.setOnClickListener {
            AppMarKEventUtil.initialize().clickButton(
                "/publish/recruit/info/result",
                0,
                mViewBinding.tvSubmit.text.toString(),
                "main",
                PUBLISH_SUCCESS,
            )
            // Before the status arrives jobStatus is 0, so this sends TYPE_APPOINTMENT.
            submitData(if (jobStatus == 3) TYPE_RECEIVE else TYPE_APPOINTMENT)
        }
    }

    /**
     * 放弃免费置顶特权提示弹窗
     */
    private fun showRetentionDialog() {
        // The end button claims with the same rule as the submit button; the start button gives
        // up.
        val textContentDoubleUnfilledBtWctDialog =
            TextContentDoubleUnfilledBtWctDialog.Builder {
                TextContentDoubleUnfilledBtWctDialog(this@ArchitectureRecruitResultActivity)
            }
                .setContentText("置顶可以让更多工人看到你的招工信息联系你，确定要放弃吗？")
                .setBottomStartBtText("放弃".tintWeakColor(this@ArchitectureRecruitResultActivity))
                .setBottomEndBtText("领取".tintPrimaryColor(this@ArchitectureRecruitResultActivity))
                .setTitleText("确定放弃免费置顶特权吗？")
                .setOnDialogViewClickListener { popup, view ->
                    if (view.id == R.id.bt_bottom_end) {
                        AppMarKEventUtil.initialize().clickButton(
                            "/publish/recruit/info/result", 0, "领取", "popup", PUBLISH_SUCCESS
                        )
                        submitData(if (jobStatus == 3) TYPE_RECEIVE else TYPE_APPOINTMENT)
                    } else if (view.id == R.id.bt_bottom_start) {
                        AppMarKEventUtil.initialize().clickButton(
                            "/publish/recruit/info/result", 0, "放弃", "popup", 2
                        )
                        // Giving up is the one choice allowed without a city.
                        submitData(TYPE_GIVE_UP)
                    }
                    // The popup is dismissed after any click it reports, whichever button was hit.
                    popup.dismissPopup()
                }
                .build()
        textContentDoubleUnfilledBtWctDialog.show()
        // The exposure event is sent right after show and does not wait for a click.
        AppMarKEventUtil.initialize().showModal(
            "/publish/recruit/info/result", "确定放弃免费置顶特权吗？"
        )
    }

    /**
     * The request is skipped when publishData or its work_info is null; giving up without a city
     * sends an empty string as the city code.
     */
    private fun submitData(status: Int) { //2为预约领取，1为立即领取，3为放弃
        // For example, a claim with no city chosen only shows a toast and sends nothing.
        if (TextUtils.isEmpty(cityCode) && status != TYPE_GIVE_UP) {
            JgjCommonToast.instance().showShortToast(this, "请选择您要置顶的城市", -2)
        } else {
            if (null != publishData) {
                publishData?.work_info?.let { mViewModel.publishOperationTop(it.id, cityCode ?: "", status) }
            }
        }
    }

    /**
     * 选择置顶城市
     */
    private fun chooseAddress() {
        // The config object overrides nothing, so the selector uses its default settings.
        if (null == mCitySelectorDialog) {
            mCitySelectorDialog = CitySelectorDialog(this)
            mCitySelectorDialog?.configCitySelectorParams(object : ICitySelectorConfig {})
        }
        // The province preset is applied only while no city has been chosen, so the picker does
        // not jump away from an existing choice.
        if (cityCode.isNullOrEmpty()) {
            if (!provinceCode.isNullOrEmpty()) mCitySelectorDialog?.configProvinceCode(provinceCode!!)
        }
        mCitySelectorDialog?.showCitySelector(object : ICitySelectorListener {
            // Only the first selected city is kept. An empty selection clears selectedCityCodes
            // but leaves cityCode and the label unchanged, and the dialog closes in both cases.
            override fun selectedCityDataList(cityDataList: MutableList<CityDataBean>) {
                selectedCityCodes.clear()
                if (cityDataList.isNotEmpty()) {
                    selectedCityCodes.add(cityDataList[0].code)
                    cityCode = cityDataList[0].code
                    mViewBinding.tvChooseAddress.text = cityDataList[0].name
                    mViewBinding.tvChooseAddress.setTextColor(resources.getColor(R.color.scaffold_color_000000))
                    setTextBold(mViewBinding.tvChooseAddress)
                }
                mCitySelectorDialog?.dismiss()
            }

            override fun configReachedSelectorMaxNumTips() {
            }

            // A copy is returned, so the selector cannot change this activity's list.
            override fun lastSelectedCityCodes(): List<String> {
                return ArrayList(selectedCityCodes)
            }

        })
    }

    /**
     * Fakes bold text by drawing the glyphs filled and stroked at 0.8px; a null view is ignored.
     */
    private fun setTextBold(textView: TextView?) {
        if (null == textView) return
        val paint = textView.paint
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.strokeWidth = 0.8f
        textView.setLayerPaint(paint)
    }

    /**
     * super.onBackPressed is not called, so back never closes the screen directly; leaving goes
     * through the dialog and a successful top operation.
     */
    override fun onBackPressed() {
        AppMarKEventUtil.initialize().clickButton(
            "/publish/recruit/info/result", 0, "返回", "main", TYPE_RECEIVE
        )
        showRetentionDialog()
    }

    /**
     * TYPE_* values are the status codes sent to publishOperationTop; PUBLISH_SUCCESS is only
     * passed as a tracking argument and has the same value as TYPE_GIVE_UP.
     */
    companion object {
        //1立即领取，2预约领取，3放弃
        const val TYPE_RECEIVE = 1
        const val TYPE_APPOINTMENT = 2
        const val TYPE_GIVE_UP = 3
        const val PUBLISH_SUCCESS = 3
    }
}
