/*
 * Shows a screen for booking a pinned ("sticky") slot for a work item. The user picks a duration
 * and cities, and cost and rule text are filled in from a config entity the view model publishes.
 * onCreate reads the intent extras, builds the preset day views and the longer-duration options,
 * wires observers and click handlers, and then requests the config. The chosen duration lives in
 * mSelectTime as a string, with mSelectTimeBean holding the bottom-sheet choice, and each change
 * calls getConfig. When the stickyConfigLive observer receives a config, setViewContent picks
 * among member, free-quota and bean-only texts.
 */
package com.torlanex.workimpl.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.torlanex.workimpl.bean.StickySelectTimeBean
import com.torlanex.workimpl.bean.sticky.StickyConfigEntity
import com.torlanex.workimpl.viewmodel.StickySubscribeViewModel
import com.jz.basic.popup.OnSelectListenerForPopup
import com.jz.basic.popup.TaggedPopup
import com.jz.common.city.bean.CityDataBean
import com.jz.scaffold.keel.ui.BasicActivity
import com.jz.scaffold.popup.bottomsheet.GridSelectorBottomSheetDialog
import com.jz.workimpl.R
import com.jz.workimpl.databinding.WorkActivityStickySubscribeBinding

class StickySubscribeActivity : BasicActivity<StickySubscribeViewModel>() {
    private var workId: String? = null
    private var cityCode: String? = null
    private var cityName: String? = null

    /**
     * The preset day views. The click handler casts each view's tag to String and compares it with
     * mSelectTime, so each of these views must carry a string tag.
     */
    lateinit var mDayViewList:MutableList<TextView>
    /**
     * The current duration value as a string. It matches either a preset view's tag or the value
     * of a StickySelectTimeBean picked in the sheet.
     */
    var mSelectTime = "1"

    private var isSubscribe = false //是否是订阅状态
    lateinit var mViewBinding: WorkActivityStickySubscribeBinding


    /**
     * Built on the first tap of tvDayMore and reused for every later tap.
     */
    private var mBottomSheetDialog: GridSelectorBottomSheetDialog<StickySelectTimeBean>? = null
    private var mStickyEntity: StickyConfigEntity? = null
    private lateinit var mSelectTimeData: MutableList<StickySelectTimeBean>
    /**
     * Starts empty; setStickyCities draws one tag per entry.
     */
    private var mSelectCities: ArrayList<CityDataBean> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = WorkActivityStickySubscribeBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)
        workId = intent.getStringExtra("workId")

        cityCode = intent.getStringExtra("cityCode")
        cityName = intent.getStringExtra("cityName")

        // Decides the confirm button label set a few lines below: cancel-booking text when true,
        // book-pin text when false.
        isSubscribe = intent.getBooleanExtra("isSubscribe", false)
        mDayViewList= arrayListOf(mViewBinding.tvDayOne,mViewBinding.tvDayTwo,mViewBinding.tvDayThree,mViewBinding.tvDayFive)
        // The longer durations offered in the bottom sheet. Each bean pairs a display label with
        // the value string that becomes mSelectTime.
        mSelectTimeData = arrayListOf(
            StickySelectTimeBean("6天","6"),
            StickySelectTimeBean("7天","7"),
            StickySelectTimeBean("8天","8"),
            StickySelectTimeBean("9天","9"),
            StickySelectTimeBean("10天","10"),
            StickySelectTimeBean("15天","15"),
            StickySelectTimeBean("30天","30"),
            StickySelectTimeBean("60天","60")
        )
        observeData()
        setStickyCities()
        setViewListener()
        mViewBinding.tvConfirmSubscribe.text = if(isSubscribe) "取消预约" else "预约置顶"
        //请求配置
        getConfig()
    }
    override fun createViewModel(): StickySubscribeViewModel {
        return ViewModelProvider(this)[StickySubscribeViewModel::class.java]
    }

    private fun observeData() {
        // Every config delivery replaces mStickyEntity and redraws all the cost and rule text.
        mViewModel.stickyConfigLive.observe(this) {
            mStickyEntity = it
            setViewContent()
        }
        mViewModel.stickyResultLive.observe(this) { result ->
            result.need_buy
        }
    }

    private fun setViewListener() {
        mViewBinding.viewTitleBar.setOnNavbarLeftClickListener { finish() }
        mDayViewList.forEach{ dayView ->
            dayView.setOnClickListener {
                // Tapping the preset that is already selected does nothing and triggers no new
                // request.
                if (dayView.tag as String == mSelectTime)
                    return@setOnClickListener
                // Highlights only the tapped view, matched by view id, and clears the other
                // presets.
                mDayViewList.forEach { view ->
                    setDayViewState(view.id==dayView.id, view)
                }
                //更多时间选择过
                val selectTimeTag = mViewBinding.tvDayMore.tag as String
                // If the current selection came from the sheet, the longer-duration option is
                // reset to unselected with its default label. For example, picking "15" sets the
                // tvDayMore tag and mSelectTime to "15"; a later preset tap finds them equal and
                // resets the option.
                if (selectTimeTag == mSelectTime) {
                    setDayViewState(false, mViewBinding.tvDayMore)
                    mViewBinding.tvDayMore.text = "更长时间"
                }
                mSelectTime = dayView.tag as String
                // Dropping the sheet choice means the sheet opens with nothing preselected next
                // time.
                mSelectTimeBean=null
                getConfig()
            }
        }

        mViewBinding.tvDayMore.setOnClickListener {
            // An existing dialog is shown again with the current bean as its selection. Otherwise
            // the builder creates one, stores it in mBottomSheetDialog and shows it.
            mBottomSheetDialog?.let {
                it.show(arrayListOf(mSelectTimeBean))
            } ?: GridSelectorBottomSheetDialog.Builder<StickySelectTimeBean> {
                GridSelectorBottomSheetDialog<StickySelectTimeBean>(this@StickySubscribeActivity)
            }.setDataset(mSelectTimeData).setOnSelectorListener(object : OnSelectListenerForPopup<StickySelectTimeBean> {
                override fun onSelect(popup: TaggedPopup, selectedList: List<StickySelectTimeBean>) {
                    mSelectTimeBean = selectedList.firstOrNull()
                    // The picked duration becomes the selection: the presets are unselected, and
                    // the longer-duration option shows its label and holds its value as the tag.
                    mSelectTimeBean?.let { bean ->
                        mDayViewList.forEach { view -> setDayViewState(false, view) }
                        setDayViewState(true, mViewBinding.tvDayMore)
                        mViewBinding.tvDayMore.text = bean.text
                        mViewBinding.tvDayMore.tag = bean.value
                        mSelectTime = bean.value
                        getConfig()
                    }
                    // The popup is dismissed whether or not an item was selected.
                    popup.dismissPopup()
                }
            })
                .setTopTitleText("选择天数")
                .setTopStartBtText("取消").setCancelable(true)
                .setCancelableOnTouchOutside(true)
                .setOnDialogViewClickListener { popup, view ->
                    popup.dismissPopup()
                }.build().let { dialog ->
                    mBottomSheetDialog = dialog
                    dialog?.show(arrayListOf(mSelectTimeBean))
                }
        }

        mViewBinding.tvCancelSubscribe.setOnClickListener {
        }

        mViewBinding.tvConfirmSubscribe.setOnClickListener {
            workId?.let {

            }
        }


    }

    /**
     * The last duration picked from the sheet. It is null whenever a preset is chosen.
     */
    var mSelectTimeBean:StickySelectTimeBean?=null
    /**
     * When true, the view gets the filled highlight background and white text. When false, it gets
     * the bordered background and grey text.
     */
    fun setDayViewState(state:Boolean,view:TextView){
        if(state){
            view.setBackgroundResource(R.drawable.scaffold_bgs_fill_eb4e4_press_fill_b71f25_r4dp)
            view.setTextColor(resources.getColor(R.color.scaffold_color_ffffff))
        }else{
            view.setBackgroundResource(R.drawable.scaffold_bg_fill_white_border1dp_f5f5f5_r4dp)
            view.setTextColor(resources.getColor(R.color.scaffold_color_666666))
        }
    }

    /**
     * Rebuilds the city container from scratch: it clears it, adds one tag per city in
     * mSelectCities, then adds the add item last so it stays at the end.
     */
    private fun setStickyCities() {
        mViewBinding.tagSelectedCity.removeAllViews()
        mSelectCities.forEach {
            val cityItemView =
                LayoutInflater.from(this).inflate(R.layout.work_tag_flow_item, null)
            val tvCityName = cityItemView.findViewById<TextView>(R.id.tv_tag_text)
            val ivDel = cityItemView.findViewById<ImageView>(R.id.iv_del)
            // The delete icon removes that tag view from the container.
            ivDel.setOnClickListener {
                mViewBinding.tagSelectedCity.removeItem(cityItemView)
            }
            tvCityName.text = it.name
            mViewBinding.tagSelectedCity.addItem(cityItemView)
        }

        val flowAddItemView =
            LayoutInflater.from(this).inflate(R.layout.work_tag_flow_add_item, null)
        flowAddItemView.setOnClickListener {
        }

        mViewBinding.tagSelectedCity.addItem(flowAddItemView)
    }

    fun getConfig(){
    }

    /**
     * Fills the cost area from mStickyEntity. A null entity falls through to the zero placeholder
     * branch.
     */
    private fun setViewContent() {
        mStickyEntity?.let { ety ->
            mViewBinding.tvSuperTip.visibility = View.GONE
            mViewBinding.tvSpend.visibility = View.VISIBLE
            mViewBinding.tvBeanNum.visibility = View.VISIBLE
            // A value of 1 selects the member branches; any other value uses plain bean pricing.
            if (ety.is_membership == 1) {
                //是超级会员
                mViewBinding.tvSuperTip.visibility = View.VISIBLE
                //当前超级会员特权免费数量
                val freeMembershipNum =
                    ((ety.membership_consume_info?.membership_total_consume_num
                        ?: 0) - (ety.membership_consume_info?.user_already_consume_num ?: 0))
                if (freeMembershipNum > 0) {
                    //免费特权还有
                    if (freeMembershipNum >= ety.membership_num && ety.consume_num == 0) {
                        //超级会员免费次数足够
                        mViewBinding.tvSuperTip.text = "你是超级会员，还有${freeMembershipNum}次免费置顶"
                        mViewBinding.tvBeanNum.visibility = View.GONE
                        mViewBinding.tvRuleSticky.text =
                            "1.置顶省或直辖市每天消耗${ety.membership_stick_config?.weight?.province ?: 0}次；置顶市每天消耗${ety.membership_stick_config?.weight?.city ?: 0}次。\n2. 最多可同时置顶${ety.membership_stick_config?.limit_num?.city ?: 0}个市、${ety.membership_stick_config?.limit_num?.province ?: 0}个省。\n3.预约置顶后如招工信息审核不通过，开工豆全数返还。"
                        mViewBinding.tvSpend.text = "消耗置顶次数：${ety.membership_num}次"
                    } else {
                        //会员免费次数不足，需要同时消耗开工豆
                        mViewBinding.tvSuperTip.text =
                            "你是超级会员,还有${freeMembershipNum}次免费置顶,不足以完成置顶"
                        // The daily bean cost per province or city is weight times basic_beans.
                        // For example, a province weight of 2 and basic_beans of 5 show 10, next
                        // to the member-quota weight as the alternative.
                        mViewBinding.tvRuleSticky.text =
                            "1. 置顶省或直辖市每天消耗${(ety.stick_config?.weight?.province
                                ?: 0) * (ety.stick_config?.basic_beans ?: 0)}个开工豆或${ety.membership_stick_config?.weight?.province ?: 0}超级会员置顶次数；置顶市每天消耗${(ety.stick_config?.weight?.city ?: 0) * (ety.stick_config?.basic_beans ?: 0)}个开工豆或${ety.membership_stick_config?.weight?.city ?: 0}超级会员置顶次数。\n2. 最多可同时置顶${ety.membership_stick_config?.limit_num?.city ?: 0}个市、${ety.membership_stick_config?.limit_num?.province ?: 0}个省。\n3.预约置顶后如招工信息审核不通过，开工豆全数返还。"
                        // consume_num is shown as the extra beans needed on top of the free pins.
                        mViewBinding.tvSpend.text = "置顶需额外消耗开工豆：${ety.consume_num}个"
                        mViewBinding.tvBeanNum.text =
                            "当前剩余开工豆：${ety.have_num}个"
                    }
                } else {
                    //超级会员免费次数已用完
                    mViewBinding.tvSuperTip.text = "超级会员免费置顶次数已用完"
                    // With the quota used up, the rules and limits come from stick_config as for
                    // non-members, but the member tip stays visible.
                    mViewBinding.tvRuleSticky.text =
                        "1. 置顶省或直辖市每天消耗${(ety.stick_config?.weight?.province
                            ?: 0) * (ety.stick_config?.basic_beans ?: 0)}个开工豆；置顶市每天消耗${(ety.stick_config?.weight?.city ?: 0) * (ety.stick_config?.basic_beans ?: 0)}个开工豆。\n2. 最多可同时置顶${ety.stick_config?.limit_num?.city ?: 0}个市、${ety.stick_config?.limit_num?.province ?: 0}个省。\n3.预约置顶后如招工信息审核不通过，开工豆全数返还。"
                    mViewBinding.tvSpend.text = "消耗开工豆：${ety.consume_num}个"
                    mViewBinding.tvBeanNum.text = "当前剩余开工豆：${ety.have_num}个"
                }
            } else {
                //非超级会员
                mViewBinding.tvRuleSticky.text =
                    "1. 置顶省或直辖市每天消耗${(ety.stick_config?.weight?.province
                        ?: 0) * (ety.stick_config?.basic_beans ?: 0)}个开工豆；置顶市每天消耗${(ety.stick_config?.weight?.city ?: 0) * (ety.stick_config?.basic_beans ?: 0)}个开工豆。\n2. 最多可同时置顶${ety.stick_config?.limit_num?.city ?: 0}个市、${ety.stick_config?.limit_num?.province ?: 0}个省。\n3.预约置顶后如招工信息审核不通过，开工豆全数返还。"
                mViewBinding.tvSpend.text = "消耗开工豆：${ety.consume_num}个"
                mViewBinding.tvBeanNum.text = "当前剩余开工豆：${ety.have_num}个"
            }

        } ?: let {
            // Placeholder state with no config: all amounts read 0 and the bean balance line is
            // hidden.
            mViewBinding.tvSuperTip.visibility = View.GONE
            mViewBinding.tvSpend.visibility = View.VISIBLE
            mViewBinding.tvBeanNum.visibility = View.GONE
            mViewBinding.tvSpend.text = "消耗开工豆：0个"
            mViewBinding.tvBeanNum.text = "当前剩余开工豆：0个"
            mViewBinding.tvRuleSticky.text =
                "1. 置顶省或直辖市每天消耗0个开工豆；置顶市每天消耗0个开工豆。\n2. 最多可同时置顶0个市、0个省。\n3.预约置顶后如招工信息审核不通过，开工豆全数返还。"

        }

    }
}
