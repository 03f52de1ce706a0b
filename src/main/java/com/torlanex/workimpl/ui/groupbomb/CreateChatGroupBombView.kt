/*
 * Gathers one paid configuration in a vertical form: a people-count package, age ranges, gender,
 * the invite modes with their template and contact text, and a payment method. The host builds the
 * view, registers a listener, then feeds it data through initData, updateUserConfig and
 * addPayWayData. Every click or text edit writes into the single selectConfigBean and then calls
 * notifyDataRefreshUI. That method derives the gender code, the enable flag and whether the
 * payment block shows, then hands the bean to the listener. Choosing a position opens another
 * screen and asks the host activity to reload the work detail.
 */
package com.torlanex.workimpl.ui.groupbomb

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.result.ARouterActivityResultApi
import com.torlanex.workimpl.bean.massbomb.MassBombUserConfigBean
import com.torlanex.workimpl.bean.massbomb.NumToBean
import com.torlanex.workimpl.bean.workdetail.WorkDetailRepo
import com.torlanex.workimpl.ui.groupbomb.adapter.MassBombAgeNumAdapter
import com.torlanex.workimpl.ui.groupbomb.adapter.MassBombPeopleNumAdapter
import com.torlanex.workimpl.ui.sticky.StickyWorkActivity
import com.jz.basic.recyclerview.decoration.VerticalListDivDecoration
import com.jz.basic.tools.ThemeUtils
import com.jz.common.pay.adapter.PrivilegePayWayAdapter
import com.jz.common.pay.bean.PayWayBean
import com.jz.common.utils.SpanTextHelper
import com.jz.scaffold.attachOnItemClickListener
import com.jz.scaffold.dp
import com.jz.scaffold.textview.setTextBoldDefault
import com.jz.workimpl.R
import com.jz.workimpl.databinding.WorkViewCreateChatGroupBombBinding

import java.io.Serializable

/**
 * 群聊炸弹
 */
class CreateChatGroupBombView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private lateinit var binding: WorkViewCreateChatGroupBombBinding
    private var mMassBombUserConfigBean: MassBombUserConfigBean? = null
    private var mWorkDetailRepoBean: WorkDetailRepo? = null
    private var manSelect = false//是否选择男
    private var womanSelect = false//是否选择女
    private var massBombPeopleNumAdapter: MassBombPeopleNumAdapter? = null
    private var massBombAgeNumAdapter: MassBombAgeNumAdapter? = null
    private var onSelectConfigListener: ((SelectConfigBean) -> Unit)? = null
    /**
     * Keeps the raw template with its "%s" placeholder, so the position text is always put into
     * the original text and never into an earlier result.
     */
    private var templateDefault = ""
    /**
     * The listener receives this same instance on every call, so a listener that stores it will
     * also see later changes.
     */
    private var selectConfigBean = SelectConfigBean()//已经选择的配置
    /**
     * Codes 1 (template) and 2 (the contact text field) both start selected, which matches the
     * toggles that initEvent marks as selected.
     */
    private val inviteModeList = mutableListOf(1, 2)//模版和微信 默认都选择
    private val selectAge = mutableListOf<Int>()
    private val mPayWayAdapter = PrivilegePayWayAdapter(
        R.drawable.common_vector_icon_duox_pre,
        R.drawable.common_vector_icon_duoxuan_pay
    )

    /**
     * Set only when the context is that activity itself, so a wrapped context leaves it null and
     * position results are ignored.
     */
    private var stickyWorkActivity: StickyWorkActivity? = null

    init {
        if (context is StickyWorkActivity) {
            stickyWorkActivity = context
        }
        orientation = VERTICAL
        // initView runs before initEvent, and both config beans are still null at this point, so
        // no setText call here fires a TextWatcher.
        binding = WorkViewCreateChatGroupBombBinding.inflate(LayoutInflater.from(context), this, true)
        initView()
        initEvent()
    }

    fun setOnSelectConfigListener(listener: (SelectConfigBean) -> Unit) {
        onSelectConfigListener = listener
    }

    /**
     * Call after construction; the project's pid, title and description are copied into the
     * selection because the enable flag depends on the title and description.
     */
    fun initData(massBombUserConfigBean: MassBombUserConfigBean?, workDetailRepo: WorkDetailRepo?) {
        mMassBombUserConfigBean = massBombUserConfigBean
        mWorkDetailRepoBean = workDetailRepo
        workDetailRepo?.project?.let {
            selectConfigBean.pid = it.pid
            selectConfigBean.pro_title = it.pro_title
            selectConfigBean.pro_description = it.pro_description
        }
        // Runs initView again so the config and work-detail sections, which were skipped while the
        // beans were null, now fill in.
        initView()
    }

    /**
     * 处理用户配置
     */
    fun updateUserConfig(numToBeans: List<NumToBean>) {
        if (massBombPeopleNumAdapter == null) {
            massBombPeopleNumAdapter = MassBombPeopleNumAdapter()
        }
        binding.rvPeopleNum.adapter = massBombPeopleNumAdapter
        // Single choice: picking an unselected item clears all the others and copies its values; a
        // null num, beans or package name keeps the previous value, but annualConsumeNum is always
        // copied, even when null.
        binding.rvPeopleNum.attachOnItemClickListener { _, position, _ ->
            val item = massBombPeopleNumAdapter?.dataList?.get(position)
            if (item != null && !item.isSelect) {
                massBombPeopleNumAdapter?.dataList?.forEach { it2 ->
                    it2.isSelect = false
                }
                item.isSelect = true
                item.num?.let { it2 -> selectConfigBean.peopleNum = it2 }
                item.beans?.let { it2 -> selectConfigBean.beans_total = it2 }
                item.packageShowName?.let { it2 -> selectConfigBean.packageShowName = it2 }
                selectConfigBean.annualConsumeNum = item.annualConsumeNum
            }
            // Refreshes even when the tapped item was already selected, so the listener is
            // notified once more without any change.
            massBombPeopleNumAdapter?.notifyDataSetChanged()
            notifyDataRefreshUI()
            return@attachOnItemClickListener true
        }
        // The first package becomes the default, so the list must not be empty; first() throws on
        // an empty list.
        val defaultSelectItem = numToBeans.first()
        defaultSelectItem.isSelect = true
        defaultSelectItem.num?.let { it2 -> selectConfigBean.peopleNum = it2 }
        defaultSelectItem.beans?.let { it2 -> selectConfigBean.beans_total = it2 }
        defaultSelectItem.packageShowName?.let { it2 -> selectConfigBean.packageShowName = it2 }

        selectConfigBean.annualConsumeNum = defaultSelectItem.annualConsumeNum
        // The cast needs the runtime list to be a MutableList.
        massBombPeopleNumAdapter?.setNewDataList(numToBeans as MutableList<NumToBean>)
        notifyDataRefreshUI()
    }

    private fun initView() {
        binding.tvSelectTitle.setTextBoldDefault()
        binding.tvPeopleNum.setTextBoldDefault()
        binding.tvWorkPositionTitle.setTextBoldDefault()
        binding.tvInviteWay.setTextBoldDefault()
        binding.tvAge.setTextBoldDefault()
        binding.tvGender.setTextBoldDefault()
        binding.tvFilter.setTextBoldDefault()
        binding.rvPayWay.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvPayWay.addItemDecoration(
            VerticalListDivDecoration(
                color = ContextCompat.getColor(context, com.jz.scaffold.R.color.scaffold_color_f5f5f5),
                height = 1.dp,
                leftMargin = 16.dp,
                topMargin = 16.dp,
                isSkipHeader = false,
                isSkipFooter = false
            )
        )
        binding.rvPayWay.adapter = mPayWayAdapter

        // Multi-choice: a tap flips one item, then selectAge is rebuilt from every selected item
        // in list order. For example, if items with enums 1, 2 and 3 have 1 and 3 selected, ages
        // becomes [1, 3].
        if (massBombAgeNumAdapter == null) {
            massBombAgeNumAdapter = MassBombAgeNumAdapter()
        }
        binding.rvAge.adapter = massBombAgeNumAdapter
        binding.rvAge.attachOnItemClickListener { _, position, _ ->
            val item = massBombAgeNumAdapter?.dataList?.get(position)
            if (item != null && !item.isSelect) {
                item.isSelect = true
            } else {
                item?.isSelect = false
            }
            selectAge.clear()
            massBombAgeNumAdapter?.dataList?.forEach { it2 ->
                if (it2.isSelect) {
                    selectAge.add(it2.enum)
                }
                selectConfigBean.ages = selectAge.toIntArray()
            }
            massBombAgeNumAdapter?.notifyDataSetChanged()
            notifyDataRefreshUI()
            return@attachOnItemClickListener true
        }

        val tipsInfo = SpanTextHelper()
            .appendText("* 为避免牛人回复时招工信息发生变化，道具生效24h\n   内，职位无法编辑\n\n")
            .appendText("* 不同职位/城市下牛人资源情况不停，实际邀约人数可\n   能会上下浮动\n\n")
            .appendText("* 您可以批量开聊牛人或交换微信，求职者收到您消息后，\n   可根据您的招工岗位回复您，您也可以直接电话与求\n   职者取得联系，不产生其他费用\n\n")
            .appendText("* 道具价格根据购买档位、行业、地区、职位、等因素产\n   生波动，最终价格以实际购买前平台为准\n\n")
            .appendText("* 该产品属于数字化商品，不支持七天无理由退款\n\n")
            .appendText("* 如有问题，请联系")
            .append(
                "我的客服",
                ThemeUtils.getThemeColor(context, R.attr.colorPrimary),
                isUnderline = true,
                onClickListener = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                    }
                }
            )
            .build()

        // LinkMovementMethod is needed for the clickable span in the tips text to receive taps.
        binding.tvIntroductory.movementMethod = LinkMovementMethod.getInstance()
        binding.tvIntroductory.text = tipsInfo

        // inviteMode is written into the selection only when a user config exists; without one,
        // the selection keeps its own default until a toggle is clicked.
        mMassBombUserConfigBean?.let {
            selectConfigBean.inviteMode = inviteModeList.toIntArray()
            binding.etCommunicationTemplate.setText(it.communication_template)
            binding.etWechat.setText(it.exchange_wx)
            // Sorts the config's package list in place by ascending num, for example 50, 10, 20
            // becomes 10, 20, 50.
            if (it.num_to_beans.size > 1) {
                it.num_to_beans.sortWith(compareBy { bean -> bean.num })
            }
            massBombAgeNumAdapter?.setNewDataList(it.age_enums)
            templateDefault = it.communication_template
        }

        // Builds the text that replaces "%s" from the names of level-3 tags, falling back to
        // level-2 tags when none exist. For example, level-3 tags A and B give "A~B" after the
        // trailing "~" is dropped.
        mWorkDetailRepoBean?.let {
            binding.tvWorkPositionTitle.text = it.project?.pro_title
            binding.tvWorkPositionDetail.text = it.project?.pro_description
            val selectWorkProperty = it.project?.tags
            if (!selectWorkProperty.isNullOrEmpty()) {
                val builder = StringBuilder()
                selectWorkProperty.forEach { item ->
                    if (item.level == 3) {
                        builder.append(item.name + "~")
                    }
                }
                if (builder.toString().isEmpty() || builder.toString().isBlank()) {
                    selectWorkProperty.forEach { item ->
                        if (item.level == 2) {
                            builder.append(item.name + "~")
                        }
                    }
                }
                if (builder.toString().isNotEmpty() && !builder.toString().isBlank()) {
                    val s = builder.toString().dropLast(1)
                    // With the TextWatcher already attached, this setText also updates
                    // communication_template and notifies the listener.
                    binding.etCommunicationTemplate.setText(templateDefault.replace("%s", s))
                }
            }
        }
    }

    private fun initEvent() {
        // The first state of the toggles shows both content blocks, in line with the default
        // inviteModeList of [1, 2].
        binding.ivCommunicationTemplate.isSelected = true
        binding.tvCommunicationTemplate.isSelected = true
        binding.tvWechat.isSelected = true
        binding.ivWechat.isSelected = true
        binding.llWechatContent.visibility = View.VISIBLE
        binding.llCommunicationTemplateContent.visibility = View.VISIBLE

        binding.tvSelectTitle.setOnClickListener {
            selectWorkPosition()
        }
        //沟通模版
        binding.clCommunicationTemplate.setOnClickListener {
            // The icon and the label are flipped separately, and the icon's state decides both the
            // visibility and the invite mode codes.
            binding.ivCommunicationTemplate.isSelected = !binding.ivCommunicationTemplate.isSelected
            binding.tvCommunicationTemplate.isSelected = !binding.tvCommunicationTemplate.isSelected
            binding.llCommunicationTemplateContent.visibility=if(binding.ivCommunicationTemplate.isSelected) View.VISIBLE else View.GONE
            addInviteMode()
        }
        //微信内容
        binding.clWechat.setOnClickListener {
            binding.ivWechat.isSelected = !binding.ivWechat.isSelected
            binding.tvWechat.isSelected = !binding.tvWechat.isSelected
            binding.llWechatContent.visibility = if (binding.ivWechat.isSelected) View.VISIBLE else View.GONE
            addInviteMode()
        }
        //输入框监听
        binding.etCommunicationTemplate.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Each keystroke copies the whole text into the selection and notifies the listener.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    selectConfigBean.communication_template = it.toString()
                    notifyDataRefreshUI()
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        binding.etWechat.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    selectConfigBean.exchange_wx = it.toString()
                    notifyDataRefreshUI()
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // Man, woman and unlimited act as a radio group that can also be cleared: tapping one
        // flips it and clears the other two, so manSelect and womanSelect are never both true.
        binding.llMan.setOnClickListener {
            binding.llMan.isSelected = !binding.llMan.isSelected
            binding.tvMan.isSelected = binding.llMan.isSelected
            manSelect = binding.llMan.isSelected
            binding.llSexUnlimited.isSelected = false
            binding.tvUnlimited.isSelected = false
            binding.llWomen.isSelected = false
            binding.tvWoman.isSelected = false
            womanSelect = false
            notifyDataRefreshUI()
        }
        binding.llWomen.setOnClickListener {
            binding.llWomen.isSelected = !binding.llWomen.isSelected
            binding.tvWoman.isSelected = binding.llWomen.isSelected
            womanSelect = binding.llWomen.isSelected
            binding.llSexUnlimited.isSelected = false
            binding.tvUnlimited.isSelected = false
            binding.llMan.isSelected = false
            binding.tvMan.isSelected = false
            manSelect = false
            notifyDataRefreshUI()
        }
        binding.llSexUnlimited.setOnClickListener {
            binding.llSexUnlimited.isSelected = !binding.llSexUnlimited.isSelected
            binding.tvUnlimited.isSelected = binding.llSexUnlimited.isSelected
            binding.llMan.isSelected = false
            binding.tvMan.isSelected = false
            manSelect = false
            binding.llWomen.isSelected = false
            binding.tvWoman.isSelected = false
            womanSelect = false
            notifyDataRefreshUI()
        }

        // Asks the scrolling parent not to intercept down and move events so the template field
        // can scroll its own text; returning false still lets the EditText handle the touch
        // itself.
        binding.etCommunicationTemplate.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) {
                v.parent.requestDisallowInterceptTouchEvent(true)
            }
            return@setOnTouchListener false
        }
        binding.cslBottomGroupSelect.setOnClickListener {
            GroupChatBombDialog(context).show()
        }
        // A position outside the current list gives null, which is passed to select while payType
        // stays unchanged and no refresh happens.
        binding.rvPayWay.attachOnItemClickListener { _, position, _ ->
            val newData = if (position in 0 until mPayWayAdapter.currentList.size)
                mPayWayAdapter.currentList[position] else null
            mPayWayAdapter.select(newData)
            newData?.let {
                selectConfigBean.payType = it.payType
                notifyDataRefreshUI()
            }
            true
        }
    }

    /**
     * The first payment method becomes the default; an empty list leaves payType as it was.
     */
    fun addPayWayData(payWayList: List<PayWayBean>) {
        mPayWayAdapter.submitList(payWayList)
        if (payWayList.isNotEmpty()) {
            selectConfigBean.payType = payWayList[0].payType
            mPayWayAdapter.select(payWayList[0])
            notifyDataRefreshUI()
        }
    }

    /**
     * 设置选择的邀约类型
     */
    private fun addInviteMode() {
        // Rebuilds the codes from the icon states, so template only gives [1], both give [1, 2]
        // and neither gives an empty array.
        inviteModeList.clear()
        if (binding.ivCommunicationTemplate.isSelected) {
            inviteModeList.add(1)
        }
        if (binding.ivWechat.isSelected) {
            inviteModeList.add(2)
        }
        selectConfigBean.inviteMode = inviteModeList.toIntArray()
        notifyDataRefreshUI()
    }

    /**
     * 选择职位
     */
    private fun selectWorkPosition() {
        // The context must be a FragmentActivity, otherwise the cast further down throws.
        val intent = Intent(context, SelectWorkPositionActivity::class.java)
        intent.putExtra("pid", mWorkDetailRepoBean?.project?.pid as Serializable?)
        ARouterActivityResultApi.registerForActivityResult(context as FragmentActivity, intent) {
            // A result without data gives null and is ignored, while data without a "pid" extra
            // gives 0L, which is still passed on.
            val pid = it?.data?.getLongExtra("pid", 0L)
            if (stickyWorkActivity != null && pid != null) {
                stickyWorkActivity?.getWorkDetail(pid)
            }
        }
    }

    /**
     * Central refresh step: every change in the form ends here, and this is the only place the
     * listener is invoked.
     */
    private fun notifyDataRefreshUI() {
        // Payment shows unless annualConsumeNum is positive. For example, 3 hides the block, while
        // 0 or null shows it.
        binding.llPayWay.visibility = selectConfigBean.annualConsumeNum?.let {
            if (it > 0) {
                View.GONE
            } else {
                View.VISIBLE
            }
        } ?: View.VISIBLE
        // Maps gender to a code: woman only gives 2, man only gives 1, and neither gives 0; the
        // both-selected branch cannot occur through the click handlers.
        if (womanSelect && !manSelect) {
            selectConfigBean.sex = 2
        }
        if (!womanSelect && manSelect) {
            selectConfigBean.sex = 1
        }
        if ((!womanSelect && !manSelect) || (womanSelect && manSelect)) {
            selectConfigBean.sex = 0
        }

        // Submission is allowed only with a non-empty title, a non-empty description and a people
        // count above zero.
        selectConfigBean.isEnable =
            selectConfigBean.pro_title.isNotEmpty() && selectConfigBean.pro_description.isNotEmpty()
                    && selectConfigBean.peopleNum > 0
        onSelectConfigListener?.invoke(selectConfigBean)
    }
}
