/*
 * Shows a bottom-sheet purchase dialog that lists work-bean recharge packages, lets the user pick
 * a package and a pay channel, and runs ordering and payment through BuyWorkBeanModel. show() only
 * starts the requests for pay types and packages. The sheet itself appears from onSuccess, which
 * fills userPackageList and buyBean before super.show() triggers onCreate, so initView, initText
 * and initClick can read them together with buyWorkBeanManager. Model callbacks feed results back,
 * and onPay hands the order to PayFragmentHelper, whose outcome arrives in paySucceed or
 * payFailed. Cancelling follows staged steps: an optional repurchase lookup, one retention or
 * coupon dialog, and only then a real close.
 */
package com.jz.common.dialog.buydialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jz.basic.datastore.DataStoreProxy
import com.jz.basic.tools.AvoidFastDoubleClickUtil
import com.jz.basic.tools.DisplayUtils
import com.jz.basic.tools.ThemeUtils
import com.jz.common.R
import com.jz.common.bean.repurchase.RepurchaseDiscountInfoBean
import com.jz.common.configure.TopupPromotionConfigure
import com.jz.common.databinding.CommonDialogBuyWorkBeanBinding
import com.jz.common.dialog.BuyDetainmentDialog
import com.jz.common.dialog.BuyDisCountCouponDialog
import com.jz.common.mamanger.CommonDataBusManager
import com.jz.common.mamanger.SetupConfigManager
import com.jz.common.meerkat.event.AppMarKEventUtil
import com.jz.common.meerkat.event.MarkCompatUtil
import com.jz.common.pay.annotation.PayResultFail
import com.jz.common.pay.annotation.PayResultSuccess
import com.jz.common.pay.fragment.PayFragmentHelper
import com.jz.common.pay.paramsfactory.PayParamsConfigFactory
import com.jz.common.utils.DensityUtils
import com.jz.common.utils.SpanTextHelper
import com.jz.common.webview.H5Helper
import com.jz.common.webview.H5ParamsBean
import com.jz.scaffold.visible
import com.jz.scaffold.extension.ifNullOrEmpty
import com.jz.scaffold.popup.dialog.LoadingDialog
import com.jz.scaffold.popup.toast.JgjCommonToast
import com.jz.scaffold.extension.toBigDecimal
import java.math.BigDecimal

/**
 * Implements the model's callback interface, and the model is built with this instance as its
 * listener, so its results return to the overrides below.
 */
class BuyWorkBeanDialog(var mContext: Activity) : BottomSheetDialog(mContext, R.style.CommonBottomSheetDialog), BuyWorkBeanModel.OnWorkBeanPackageSuccess {

    private lateinit var binding: CommonDialogBuyWorkBeanBinding
    /**
     * Selected pay channel code sent with orders. It starts at 1 and is replaced by the tag of the
     * tapped pay row or by the default chosen in onPaymentTypes.
     */
    private var payWay = 1
    private lateinit var buyWorkBeanManager: BuyWorkBeanManager
    private lateinit var userBuyWorkBeanAdapter: UserBuyWorkBeanAdapter
    private var buyWorkBeanModel: BuyWorkBeanModel = BuyWorkBeanModel(this)
    private val userPackageList = ArrayList<WorkPackageListBean>()
    /**
     * Currently selected package. It is chosen in onSuccess, changed by item taps, and read by
     * every pay, log and price step.
     */
    private var buyBean: WorkPackageListBean? = null
    var onPayCallback: OnPayCallback? = null
        /**
         * Renamed so the generated property setter does not clash on the JVM with the explicit
         * setOnPayCallback function below.
         */
        @JvmName("assignOnPayCallback") set

    /** 支付结果回调（与 [onPayCallback] 同一个） */
    fun setOnPayCallback(callback: OnPayCallback?) {
        onPayCallback = callback
    }
    private var mLoadingDialog: LoadingDialog? = null

    /**
     * Becomes true after the first cancel shows a retention or coupon dialog, so the next cancel
     * really closes.
     */
    private var isDetainment = false
    /**
     * While true and the type is 16, cancel first asks for repurchase discount info. It is cleared
     * when that answer arrives, when initView sees a discount_type 5 or 6 package, and on the
     * first onCancelNextAction.
     */
    private var mRequireLoadRepurchaseDiscount = true
    var onCancelCallback: (() -> Unit)? = null
    private var onPayOrderCallback: ((String) -> Unit)? = null
    private var markEventTitle: String? = null
    // 1、6 微信，2、7 支付宝
    private var wxPayType: Int? = -1
    private var aliPayType: Int? = -1

    private var clickPayPrice = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CommonDialogBuyWorkBeanBinding.inflate(LayoutInflater.from(mContext))
        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setDimAmount(0.6f)
        val dialogWindowParams = window?.attributes
        dialogWindowParams?.gravity = Gravity.BOTTOM //显示在底部
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        window?.setWindowAnimations(R.style.ScaffoldActionSheetDialogAnimation)
        // Back presses and outside taps do not close the sheet, so closing goes through the cancel
        // button flow or dismiss calls.
        setCancelable(false)
        initView()
        initText()
        initClick()
    }

    override fun onStart() {
        super.onStart()
        // The sheet container is the design_bottom_sheet view of the BottomSheetDialog layout, and
        // its height and peek are resized on each start.
        val bottomSheet =
            findViewById<View>(com.jz.common.R.id.design_bottom_sheet) as FrameLayout
        val behavior = BottomSheetBehavior.from(bottomSheet)
        var targetHeight = (DisplayUtils.getScreenHeight(context) * .88).toInt()
        // (1 shl 30) - 1 is the largest size a MeasureSpec can hold, so AT_MOST with it lets the
        // content report its natural size.
        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(
            (1 shl 30) - 1,
            View.MeasureSpec.AT_MOST
        )
        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(
            (1 shl 30) - 1,
            View.MeasureSpec.AT_MOST
        )
        binding.rootLayout.measure(widthMeasureSpec, heightMeasureSpec)
        val contentHeight = binding.rootLayout.measuredHeight
        // Caps the height at 88% of the screen. On a 2000 px screen the target is 1760, so content
        // measuring 1200 gives 1200, while content measuring 1900 gives 1760.
        if (contentHeight < targetHeight) {
            targetHeight = contentHeight
        }
        behavior.peekHeight = targetHeight
        bottomSheet.layoutParams.height = targetHeight
        behavior.setPeekHeight(targetHeight, true)
    }

    fun show(buyWorkBeanManager: BuyWorkBeanManager) {
        // Calls within 1000 ms of the previous one are dropped, so a double tap does not start two
        // loads.
        if (AvoidFastDoubleClickUtil.isFastDoubleClick(1000)) {
            return
        }
        // Pay types are requested before the manager is set and before the view exists.
        // onPaymentTypes stores the answer, and onSuccess applies it again once the view is built.
        buyWorkBeanModel.getPaymentTypes()
        // Must be assigned before the sheet is shown, because the init methods run from onCreate
        // read this lateinit manager.
        this.buyWorkBeanManager = buyWorkBeanManager
        mLoadingDialog = LoadingDialog(mContext)
        mLoadingDialog?.show()
        // The sheet stays hidden until this request answers in onSuccess, which also closes the
        // loading dialog.
        buyWorkBeanModel.getWorkPackageList(buyWorkBeanManager.consumeNum,buyWorkBeanManager.repurchaseDiscountToken)
    }

    /**
     * Used only by the cancel path for type 16, and the answer comes back in
     * onRepurchaseDiscountInfo.
     */
    private fun getRepurchaseDiscountInfo() {
        mLoadingDialog = LoadingDialog(mContext)
        mLoadingDialog?.show()
        buyWorkBeanModel.getRepurchaseDiscountInfo(buyWorkBeanManager.consumeNum)
    }

    fun setOnPayOrderCallBack(listener: (String) -> Unit) {
        this.onPayOrderCallback = listener
    }


    private fun initView() {
        binding.rvBuyWorkBean.adapter = UserBuyWorkBeanAdapter(userPackageList).also {
            userBuyWorkBeanAdapter = it
        }
        // After a tap exactly one package has is_rec = 1: all are cleared, the tapped one is set,
        // and notifyDataSetChanged redraws the selection.
        userBuyWorkBeanAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                userPackageList.forEach {
                    it.is_rec = 0
                }
                userBuyWorkBeanAdapter.data[position].is_rec = 1
                userBuyWorkBeanAdapter.data[position]?.let {
                    setTxtMoney(it.price)
                    binding.tvPriceDiscount.text =
                        String.format("¥ %.2f", (it.price_origin.ifNullOrEmpty("0") ?: "").toDoubleOrNull())
                    // The check reads the tapped package, since buyBean is reassigned only
                    // below and still holds the package selected before this click.
                    if (WorkPackageListBean.isExistDiscountPrice(it)) {
                        // Written only when the tapped package has a discount price, so otherwise
                        // the tag keeps its earlier text.
                        binding.tvPriceTag.text =
                            "优惠${it.price_origin.toBigDecimal().subtract(it.price.toBigDecimal())
                                .add(buyWorkBeanManager.disCountNum.toBigDecimal())}元"
                    }
                }
                buyBean = userBuyWorkBeanAdapter.data[position]
                userBuyWorkBeanAdapter.notifyDataSetChanged()
            }
        })
        // Runs once in onCreate and shows the package chosen in onSuccess, while later selections
        // go through the click listener above.
        setTxtMoney(buyBean?.price)
        buyBean?.let {
            var discountLabel = ""
            try {
                // Strips the decimal point so the label reads as digits before 折: "8.5" becomes
                // "85", while "9" stays "9".
                it.discount?.let { discount ->
                    discountLabel = if (discount.contains(".")) {
                        discount.replace(".", "")
                    } else {
                        discount
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            when (it.discount_type) {
                2,3 -> {//2新用户优惠 3企业用户优惠
                    if (it.discount_type == 3) {
                        binding.llEnterpriseDiscount.apply {
                            visibility = View.VISIBLE
                        }
                        binding.tvEnterpriseDiscount.apply {
                            text = "${discountLabel}折"
                        }
                    } else {
                        binding.clNewUserDiscount.apply {
                            visibility = View.VISIBLE
                        }
                        binding.tvNewUserDiscount.apply {
                            text = "${discountLabel}折"
                        }
                        // Right padding depends on the label length: "9折" has two characters and
                        // gets 10 dp, while "85折" has three and gets 6 dp.
                        binding.tvNewUserDiscount.setPadding(
                            0,
                            0,
                            DisplayUtils.dp2px(mContext,
                            if (binding.tvNewUserDiscount.text.toString().length <= 2) {
                                    10
                                } else {
                                    6
                                }),
                            DisplayUtils.dp2px(mContext, 3))
                    }
                    binding.tvPriceTag.visibility = View.VISIBLE
                    binding.tvPriceDiscount.visibility = View.VISIBLE
                    binding.workTextview.visibility = View.GONE
                    // The saving is price_origin minus price plus disCountNum. With origin "30",
                    // price "25" and disCountNum 2, the tag reads "优惠7元".
                    binding.tvPriceTag.text =
                        "优惠${it.price_origin.toBigDecimal().subtract(it.price.toBigDecimal())
                            .add(buyWorkBeanManager.disCountNum.toBigDecimal())}元"
                    binding.tvPriceDiscount.text =
                        String.format(
                            "¥ %.2f",
                            (it.price_origin.ifNullOrEmpty("0") ?: "").toDoubleOrNull()
                        )
                    binding.txtMoney.setTextColor(
                        ThemeUtils.getThemeColor(
                            this.mContext,
                            R.attr.scaffold_theme_secondary_1_color))
                }
                // discount_type 5 or 6 turns off the repurchase lookup on cancel. Type 5 shows
                // ivPayFirstRechargeDiscount and type 6 shows ivPayDiscountType, each beside the
                // same 折 label.
                5,6 -> {
                    mRequireLoadRepurchaseDiscount = false
                    binding.ivPayFirstRechargeDiscount.visibility = if (it.discount_type == 5) View.VISIBLE else View.GONE
                    binding.ivPayDiscountType.visibility = if (it.discount_type == 6) View.VISIBLE else View.GONE
                    // The lambda is built and called at once, so the text is just the label
                    // followed by 折.
                    binding.tvPayDiscountValue.text = { "${discountLabel}折" }()
                    binding.clPayDiscount.visibility = View.VISIBLE

                    binding.tvPriceTag.visibility = View.VISIBLE
                    binding.txtMoney.setTextColor(
                        ThemeUtils.getThemeColor(
                            this.mContext,
                            R.attr.scaffold_theme_secondary_1_color))

                    binding.workTextview.visibility = View.GONE
                    binding.tvPriceDiscount.visibility = View.VISIBLE
                    binding.tvPriceTag.text =
                        "优惠${it.price_origin.toBigDecimal().subtract(it.price.toBigDecimal())
                            .add(buyWorkBeanManager.disCountNum.toBigDecimal())}元"
                    binding.tvPriceDiscount.text =
                        String.format(
                            "¥ %.2f",
                            (it.price_origin.ifNullOrEmpty("0") ?: "").toDoubleOrNull())

                }
                else -> { //其他折扣
                    binding.llEnterpriseDiscount.apply {
                        visibility = View.GONE
                    }
                    binding.tvPriceDiscount.visibility = View.GONE
                    binding.clPayDiscount.visibility = View.GONE
                }
            }
        }
        //原价加删除线
        binding.tvPriceDiscount.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        binding.tvPriceDiscount.paint.isAntiAlias = true

        setTitle(buyWorkBeanManager.title)


        // 找人付开关打开时显示找人付按钮，否则显示普通支付按钮
        binding.tvBehalfBuy.visibility =
            if (SetupConfigManager.getBehalfPayTypeSwitch() == 1) View.VISIBLE else View.GONE
        binding.tvOtherBuy.visibility =
            if (SetupConfigManager.getBehalfPayTypeSwitch() == 1) View.VISIBLE else View.GONE
        binding.txtBuy.visibility =
            if (SetupConfigManager.getBehalfPayTypeSwitch() == 1) View.GONE else View.VISIBLE
    }

    /**
     * An empty or null title leaves the layout's own title text and style in place.
     */
    private fun setTitle(title: String?) {
        if (!title.isNullOrEmpty()) {
            binding.txtProTitle.text = title
            binding.txtProTitle.setTextColor(ContextCompat.getColor(mContext, R.color.scaffold_secondary_1))
            binding.txtProTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        }
    }

    private fun setTxtMoney(str: String?) {
        // The shown price is the package price minus disCountNum, floored at zero. With a discount
        // of 2, "25" shows "¥ 23.00" and "1.50" shows "¥ 0.00".
        val price = (str.ifNullOrEmpty("0") ?: "").toDoubleOrNull()?.minus(buyWorkBeanManager.disCountNum)
        var spannableStringBuilder =
            SpannableStringBuilder(
                String.format(
                    "¥ %.2f",
                    if (price != null && price < 0) {
                        0.0
                    } else {
                        price

                    }))

        var spanAbsSize = DensityUtils.sp2px(mContext, 15f)
        // The span covers only index 0, the "¥" sign, drawing it at 15 sp while the digits keep
        // the view's own size.
        spannableStringBuilder.setSpan(
            AbsoluteSizeSpan(spanAbsSize),
            0,
            1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.txtMoney.text = spannableStringBuilder
    }

    private fun initClick() {
        binding.layoutWxPay.setOnClickListener {
            //1、6 微信，2、7 支付宝
            if (payWay != 1 && payWay != 6) {
                binding.imgWx.setImageResource(R.drawable.common_vector_icon_duox_pre_pay)
                binding.imgAli.setImageResource(R.drawable.common_vector_icon_duoxuan_pay)
                payWay = it.tag?.toString()?.toInt() ?: 1
            }
        }
        binding.layoutAliPay.setOnClickListener {
            //1、6 微信，2、7 支付宝
            if (payWay != 2 && payWay != 7) {
                binding.imgAli.setImageResource(R.drawable.common_vector_icon_duox_pre_pay)
                binding.imgWx.setImageResource(R.drawable.common_vector_icon_duoxuan_pay)
                payWay = it.tag?.toString()?.toInt() ?: 2
            }

        }
        binding.btnCancel.setOnClickListener {
            // For type 16, while the repurchase lookup is still pending, cancel fetches it instead
            // of closing. A discount_type 6 package closes directly, and anything else goes
            // through onCancelNextAction.
            if (mRequireLoadRepurchaseDiscount && buyWorkBeanManager.type == 16) {
                getRepurchaseDiscountInfo()
                return@setOnClickListener
            }
            buyBean?.let {
                if(it.discount_type == 6) {
                    dismiss()
                    return@setOnClickListener
                }
            }
            onCancelNextAction()
        }
        binding.txtBuy.setOnClickListener {
            clickPay()
        }
        binding.tvOtherBuy.setOnClickListener {
            clickPay()
        }
        // Logs with the label "找人付" and passes an extra argument 1 to payMethod. Unlike clickPay,
        // it does not show the loading dialog.
        binding.tvBehalfBuy.setOnClickListener {
            buyBean?.let {
                AppMarKEventUtil.initialize().clickPaymentBean(buyWorkBeanManager.page, takeOrigin(), "找人付", it.price, payWay, it.label, MarkCompatUtil.getForwardPage())
                buyWorkBeanModel.reportPayLog(2, payWay, buyWorkBeanManager.type, it.price)
                buyWorkBeanModel.payMethod(mContext, it, buyWorkBeanManager, payWay, 1)
            }
        }
        // Logged with step 1 each time onCreate runs. clickPay logs step 2, onPay logs 3, and the
        // result methods log 4.
        buyWorkBeanModel.reportPayLog(1, type = buyWorkBeanManager.type)
    }

    /**
     * Shared by txtBuy and tvOtherBuy, and does nothing when no package is selected. It shows
     * again the loading dialog created earlier, which onPay closes.
     */
    private fun clickPay() {
        buyBean?.let {
            AppMarKEventUtil.initialize().clickPaymentBean(buyWorkBeanManager.page, takeOrigin(), markEventTitle, it.price, payWay, it.label, MarkCompatUtil.getForwardPage())
            buyWorkBeanModel.reportPayLog(2, payWay, buyWorkBeanManager.type, it.price)
            mLoadingDialog?.show()
            buyWorkBeanModel.payMethod(mContext, it, buyWorkBeanManager, payWay)
        }
    }

    /**
     * Maps the manager type to the origin code sent with analytics events. Types 15 and 16 use
     * from unless it is 0, giving 2 and 1, and unlisted types pass from through unchanged.
     */
    private fun takeOrigin(): Int {
        return when (buyWorkBeanManager.type) {
            1 -> 6
            2 -> 5
            7 -> 9
            8 -> 8
            9 -> 16
            5 -> 7
            11 -> 16
            13 -> 36
            10 -> 21
            14 -> 24
            15 -> if (buyWorkBeanManager.from == 0) 2 else buyWorkBeanManager.from
            16 -> if (buyWorkBeanManager.from == 0) 1 else buyWorkBeanManager.from
            17 -> 27
            18 -> 26
            19 -> 21
            20 -> 25
            21 -> 28
            22 -> 29
            else -> buyWorkBeanManager.from
        }
    }

    /**
     * The type chooses the consume sentence and its format. Types 3 and 4 build HTML, 15 and 16
     * use their sentence as it is, and the rest get the count and 个开工豆 appended.
     */
    private fun initText() {
        var isFallTxt = false
        var consume = ""
        val color = ThemeUtils.themeColor2String(mContext)
        var isContainsConsumeNum = false
        when (buyWorkBeanManager.type) {
            11, 9 -> {
                binding.txtBuy.text = "充值并刷新"
                consume = "刷新招工需消耗"
            }
            1, 10, 18, 19, 20 -> {
                binding.txtBuy.text = "充值并置顶"
                consume = "置顶招工需消耗"
            }
            17 -> {
                binding.txtBuy.text = "充值并修改"
                consume = "修改招工需消耗"
            }
            2 -> {
                binding.txtBuy.text = "充值并加急"
                consume = "加急找活需消耗"
            }
            3 -> {
                binding.txtBuy.text = "充值并去广告"
                val consumeYear =
                    "<font color='#333333'>去广告后APP内任何地方都没有广告，有效期&nbsp</font><font color='$color'>${buyWorkBeanManager.ad_close_year} &nbsp</font><font color='#333333'>年</font>"
                consume =
                    "<font color='#333333'>去广告需消耗&nbsp</font><font color='${color}'>${buyWorkBeanManager.consumeNum}&nbsp;</font><font color='#333333'>个开工豆</font>"
                consume = "$consumeYear<br><br>$consume"
                isFallTxt = true
                binding.txtConsume.textSize = 14f
            }
            4 -> {
                binding.txtBuy.text = "充值并加入"
                consume =
                    "<font color='#333333'>加入&nbsp;${buyWorkBeanManager.groupName}&nbsp;</font><font color='#333333'>需消耗&nbsp;</font><font color='${color}'>${buyWorkBeanManager.consumeNum}&nbsp;</font><font color='#333333'>个开工豆</font>"
                isFallTxt = true
            }
            5 -> {
                binding.txtBuy.text = "充值并下载"
                consume = "下载本文件需消耗"
                if (buyWorkBeanManager.is_membership == 1) {
                    binding.txtMember.visibility = View.VISIBLE
                    val layoutParams = binding.txtConsume.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.topMargin = DensityUtils.dp2px(mContext, 5f)
                    binding.txtConsume.layoutParams = layoutParams
                    binding.txtConsume.textSize = 14f
                }
            }
            6 -> {
                binding.txtBuy.text = "充值并分享"
                consume = "分享本文件需消耗"
                if (buyWorkBeanManager.is_membership == 1) {
                    binding.txtMember.visibility = View.VISIBLE
                    val layoutParams = binding.txtConsume.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.topMargin = DensityUtils.dp2px(mContext, 5f)
                    binding.txtConsume.layoutParams = layoutParams
                    binding.txtConsume.textSize = 14f
                }
            }
            15 -> {
                binding.txtBuy.text = "立即支付"
                isContainsConsumeNum = true
                consume = "联系求职者简历需消耗开工豆1个"
                // A non-empty contentText replaces the default sentence, and its count is still
                // highlighted below.
                buyWorkBeanManager.contentText?.let {
                    if (it.isNotEmpty() && !TextUtils.isEmpty(it)) {
                        consume = it
                    }
                }
            }
            21,22 -> {
                binding.txtBuy.text = "立即支付"
                consume = "批量对工需消耗"
            }
            23 -> {
                binding.txtBuy.text = "立即支付"
                consume = "发布招工需消耗"
            }
            24 -> {
                binding.txtBuy.text = "立即支付"
                consume = "延长招聘需消耗"
            }
            16 -> {
                binding.txtBuy.text = "立即支付"
                isContainsConsumeNum = true
                consume = "联系招聘信息需消耗开工豆1个"
            }
            8 -> {
                binding.txtBuy.text = "充值并招人"
                consume = "精准快速招人需消耗"
            }
            7 -> {
                binding.txtBuy.text = "充值并恢复"
                consume = "本次恢复需消耗"
            }
            13 -> {
                binding.txtBuy.text = "立即支付"
                consume = "群发炸弹需消耗"
            }
        }
        // Every type ends with this label and event title, replacing the per-type button texts set
        // above.
        binding.txtBuy.text = "去支付"
        markEventTitle = "去支付"
        if (isFallTxt) {
            binding.txtConsume.text = Html.fromHtml(consume)
        } else if (isContainsConsumeNum) {
            binding.txtConsume.text =
                PayWorkBeanHelp.setSelectedFontChangeColor(
                    consume,
                    buyWorkBeanManager.consumeNum.toString(),
                    ThemeUtils.getThemeColor(mContext, R.attr.colorPrimary)
                )
        } else {
            // Types with no branch above, such as 12 or 14, keep consume empty, so the text starts
            // with a space and the count.
            val consumeText = PayWorkBeanHelp.setSelectedFontChangeColor(
                "$consume ${buyWorkBeanManager.consumeNum} 个开工豆",
                buyWorkBeanManager.consumeNum.toString(),
                ThemeUtils.getThemeColor(mContext, R.attr.colorPrimary)
            )
            binding.txtConsume.text = consumeText
            // The same highlighted text feeds tvAccountBean, which is visible only for types 21
            // and 22.
            binding.tvAccountBean.text = consumeText
        }
        binding.txtRemain.text = PayWorkBeanHelp.setSelectedFontChangeColor(
            "(当前开工豆不足，剩余：${buyWorkBeanManager.haveNum}个)",
            buyWorkBeanManager.haveNum.toString(),
            ThemeUtils.getThemeColor(mContext, R.attr.colorPrimary)
        )

        // Types 21 and 22 replace the plain consume line with an account block showing project,
        // time and head count from accountBean, plus a statement link that opens an H5 page.
        if (setOf(21,22).contains(buyWorkBeanManager.type)) {
            binding.txtConsume.visibility = View.GONE
            binding.lineOne.visibility = View.GONE
            binding.tvAccountBean.visibility = View.VISIBLE
            binding.clAccount.visibility = View.VISIBLE
            PayWorkBeanHelp.setAccountTextColor(
                "对工项目：",
                buyWorkBeanManager.accountBean?.project,
                context,
                binding.tvWorkProject
            )
            PayWorkBeanHelp.setAccountTextColor(
                "项目时间：",
                buyWorkBeanManager.accountBean?.times,
                context,
                binding.tvWorkTime
            )
            PayWorkBeanHelp.setAccountTextColor(
                "对工人数：",
                "${buyWorkBeanManager.accountBean?.number_people}人",
                context,
                binding.tvWorkNumber
            )
            binding.tvAccountDes.setOnClickListener {
                val h5ParamsBean = H5ParamsBean("https://h5.app.example/protocol/workCheckStatement")
                H5Helper.openH5Page(mContext, h5ParamsBean, null)
            }
        } else {
            binding.lineOne.visibility = View.VISIBLE
            binding.txtConsume.visibility = View.VISIBLE
            binding.clAccount.visibility = View.GONE
            binding.tvAccountBean.visibility = View.GONE
        }

    }

    /**
     * The first call shows one retention dialog and keeps this sheet open, and any later call runs
     * onCancelCallback and closes. It also marks the repurchase lookup as done, so cancel does not
     * request it again.
     */
    private fun onCancelNextAction() {
        this.mRequireLoadRepurchaseDiscount = false
        if (!isDetainment) {
            isDetainment = true

            // True when the stored value is "a" or the key is missing, since "a" is the default.
            val isAb = DataStoreProxy.instance().getValue("buy_beans_discounts_ab", "a") == "a"
            if (isAb && TopupPromotionConfigure.instance.lotterySwitch) {
                val buyDetainmentDialog = BuyDetainmentDialog(mContext)
                buyDetainmentDialog.show(buyWorkBeanManager.page)
            } else {
                showDiscountCouponDialog()
            }
        } else {
            onCancelCallback?.invoke()
            this@BuyWorkBeanDialog.dismiss()
        }
    }

    //  ------ 支付结果回调   ----------------------------------------------------------------------------------
    @PayResultSuccess
    fun paySucceed(payType: Int, paySucceedDesc: String) {
        // Types 2 and 11 get no success toast, and the toast is posted to the root view's message
        // queue.
        if (buyWorkBeanManager.type != 2 && buyWorkBeanManager.type != 11) {
            binding.root.post {
                JgjCommonToast.instance().showShortToast(mContext, paySucceedDesc, 1)
            }
        }
        onPayCallback?.onPayResultSuccess()
        AppMarKEventUtil.initialize().onPayPopupResult(buyWorkBeanManager.page, markEventTitle, takeOrigin(), buyBean?.price, payType, buyBean?.label, true)
        // 新用户优惠时领取优惠
        buyBean?.apply {
            // A discount_type 2 purchase also posts a new-gift receive event on the data bus.
            if (discount_type == 2) { // 2新用户优惠 3企业用户优惠
                CommonDataBusManager.postFactorNewGiftReceive()
            }
        }
        // A last argument of 1 marks success, and payFailed logs the same step with 2.
        buyWorkBeanModel.reportPayLog(4, payWay, buyWorkBeanManager.type, buyBean?.price, 1)
        this@BuyWorkBeanDialog.dismiss()
    }

    @PayResultFail
    fun payFailed(payType: Int, payFailedDesc: String) {
        // A failed payment keeps the sheet open, so the user can try again or switch channel.
        binding.root.post {
            JgjCommonToast.instance().showShortToast(mContext, "支付失败", -2)
        }
        onPayCallback?.onPayFailed()
        AppMarKEventUtil.initialize().onPayPopupResult(buyWorkBeanManager.page, markEventTitle, takeOrigin(), buyBean?.price, payType, buyBean?.label, false)
        buyWorkBeanModel.reportPayLog(4, payWay, buyWorkBeanManager.type, buyBean?.price, 2)
    }

    /**
     * Model disposal runs on every call, even when the sheet is not showing, for example after the
     * package request fails.
     */
    override fun dismiss() {
        if (isShowing) {
            super.dismiss()
        }
        buyWorkBeanModel.onDisposable()
    }

    /**
     * An empty or null list shows a toast and never shows the sheet. Otherwise the last package
     * with is_rec = 1 becomes buyBean, or the first package if none is marked.
     */
    override fun onSuccess(list: List<WorkPackageListBean>?) {
        mLoadingDialog?.dismiss()
        if (!list.isNullOrEmpty()) {
            userPackageList.clear()
            buyBean = null
            list.forEach {
                if (it.is_rec == 1) {
                    buyBean = it
                }
                userPackageList.add(it)
            }
            if (buyBean == null) {
                userPackageList[0].is_rec = 1
                buyBean = userPackageList[0]
            }
            var discountType = buyBean?.discount_type ?: 0
            AppMarKEventUtil.initialize().showPayPopup(buyWorkBeanManager.page, discountType, takeOrigin())

            // The first super.show() creates the view, running onCreate and its init methods with
            // the data set just above.
            super.show()
            // Defaults of 1 and 2 apply only when no answer has come. An answered null stays null
            // and keeps that row hidden.
            if (wxPayType != null && wxPayType == -1) {
                wxPayType = 1
            }
            if (aliPayType != null && aliPayType == -1) {
                aliPayType = 2
            }
            onPaymentTypes(wxPayType, aliPayType)
            // Validity is read from the first package in the list, not from the selected one, and
            // divided by 60 and then by 24.
            val seconds =  list.first().package_num_validity
            val validityDays = seconds.div(60).div(24)
            val txt = SpanTextHelper().append("充值的开工豆有效期 ").append (
                validityDays.toString(),
                ThemeUtils.getThemeColor(mContext, R.attr.colorPrimary),
                18,
                true
            ).append(" 天").build()
            binding.tvExpireTime.text = "充值的开工豆有效期 $validityDays 天"
            binding.txtSelectBuyExpire.text = txt
        } else {
            JgjCommonToast.instance().showShortToast(mContext, "获取充值套餐失败", -2)
        }
    }

    /**
     * Clears the pending flag first, so a later cancel skips the lookup. With no info the normal
     * cancel path runs, and with info it is posted on the data bus and the sheet closes.
     */
    override fun onRepurchaseDiscountInfo(discountInfo: RepurchaseDiscountInfoBean?) {
        this.mRequireLoadRepurchaseDiscount = false
        mLoadingDialog?.dismiss()
        if (discountInfo == null) { // 没有回购优惠时走原流程
            onCancelNextAction()
        } else {
            CommonDataBusManager.postRepurchaseDiscountStatus(discountInfo)
            dismiss()
        }
    }

    /**
     * Both the use button and the close button apply the same fixed discount through
     * setDisCountPrice.
     */
    private fun showDiscountCouponDialog() {
        val mDisCountCouponDialog = BuyDisCountCouponDialog.Builder { BuyDisCountCouponDialog(context) }
            .setDiscountInfo(2)
            .setOnDialogViewClickListener { popup, view ->
                popup.dismissPopup()
                if (view.id == R.id.iv_use) {
                    //使用优惠券
                    setDisCountPrice()
                } else if (view.id == R.id.iv_close) {
                    //不使用优惠券
                    setDisCountPrice()
                }
            }.build()
        mDisCountCouponDialog.show()
    }

    private fun setDisCountPrice() {
        if (null != buyBean && buyBean?.price != null) {
            // Setting disCountNum to 2 lowers the shown price and raises the saving tag by 2, and
            // onPay subtracts it from the amount it charges.
            buyWorkBeanManager.disCountNum = 2
            setTxtMoney(buyBean?.price)
            binding.tvPriceTag.visibility = View.VISIBLE
            binding.workTextview.visibility = View.GONE
            binding.tvPriceTag.text =
                "优惠${BigDecimal(buyBean?.price_origin).subtract(BigDecimal(buyBean?.price))
                    .add(buyWorkBeanManager.disCountNum.toBigDecimal())}元"
        }
    }

    override fun onPay(orderNumber: String?) {
        mLoadingDialog?.dismiss()
        buyWorkBeanModel.reportPayLog(3, payWay, buyWorkBeanManager.type, buyBean?.price, orderNumber = orderNumber)
        // "NetWorkError" is a marker from the model. The log is still written above, but no toast
        // is shown.
        if (orderNumber == "NetWorkError") {
            return// 如果是网络错误直接返回
        }
        if (orderNumber.isNullOrEmpty()) {
            JgjCommonToast.instance().showShortToast(mContext, "获取订单失败", -2)
        } else {
            // The charged amount is price minus disCountNum as a BigDecimal string, so "25.00"
            // with disCountNum 2 gives "23.00".
            val price = BigDecimal(buyBean?.price).subtract(buyWorkBeanManager.disCountNum.toBigDecimal()).toString()
            // Registers this dialog as the listener, and its annotated paySucceed and payFailed
            // methods handle the outcome.
            PayFragmentHelper.with(mContext)
                    .listener(this)
                    .payParams(PayParamsConfigFactory.createPayParamsConfig(payWay, orderNumber, price, buyBean?.package_num ?: 0))
                    .executePayAction()
        }
    }

    /**
     * A null order number does nothing. A positive behalfType opens the H5 payment page for that
     * order and closes the sheet, and otherwise the order number goes to onPayOrderCallback.
     */
    override fun onOrderSn(orderSn: String?, behalfType: Int) {
        orderSn?.let {
            if (behalfType > 0) {
                val url = "https://h5.app.example/payment/others/$it?forward=${MarkCompatUtil.getMarKatPage()}"
                val h5ParamsBean = H5ParamsBean(url)
                H5Helper.openH5Page(context, h5ParamsBean)
                this@BuyWorkBeanDialog.dismiss()

            } else {
                onPayOrderCallback?.invoke(it)
            }
        }
    }

    /**
     * Stores the ids first, so onSuccess can apply them again when this runs before the view
     * exists. Each row keeps its id as a tag for the click listeners and is hidden when that id is
     * null.
     */
    override fun onPaymentTypes(wxPayId: Int?, aliPayId: Int?) {
        wxPayType = wxPayId
        aliPayType = aliPayId
        if (::binding.isInitialized.not()) return
        binding.layoutWxPay.tag = wxPayId
        binding.layoutWxPay.visible(wxPayId != null)
        binding.layoutAliPay.tag = aliPayId
        binding.layoutAliPay.visible(aliPayId != null)
        // 设置默认支付方式 优先微信
        payWay = when {
            wxPayId == null -> {
                binding.imgAli.setImageResource(R.drawable.common_vector_icon_duox_pre_pay)
                binding.imgWx.setImageResource(R.drawable.common_vector_icon_duoxuan_pay)
                aliPayId ?: 2
            }
            else -> {
                binding.imgWx.setImageResource(R.drawable.common_vector_icon_duox_pre_pay)
                binding.imgAli.setImageResource(R.drawable.common_vector_icon_duoxuan_pay)
                wxPayId
            }
        }
    }
}
