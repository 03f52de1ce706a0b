/*
 * Presents a bottom sheet where the user picks a phone-call privilege package and a payment way,
 * then pays for it. The package config comes from the fragment arguments and goes to an
 * activity-scoped view model. The view model publishes lists and selections through LiveData, and
 * observers push them into two adapters and the buy button label. Item taps and the buy button
 * call back into the view model. When an order appears, the payment helper is launched with this
 * fragment as listener; the annotated success and failure methods report the result, and success
 * also closes the sheet.
 */
package com.torlanex.jlongg.main.dialog.recharge

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torlanex.jlongg.R as JgjR
import com.torlanex.jlongg.databinding.DialogSpeedDialPrivilegesBuyBinding
import com.torlanex.jlongg.main.adpter.SpeedDialPrivilegeAdapter
import com.torlanex.jlongg.main.viewmodel.SpeedDialPrivilegesBuyViewmodel
import com.jz.basic.recyclerview.decoration.SimpleSpaceDecoration
import com.jz.basic.recyclerview.decoration.VerticalListDivDecoration
import com.jz.common.bean.ActivityCustomConfigsBean
import com.jz.common.meerkat.event.AppMarKEventUtil
import com.jz.common.meerkat.event.MarkCompatUtil
import com.jz.common.pay.adapter.PrivilegePayWayAdapter
import com.jz.common.pay.annotation.PayResultFail
import com.jz.common.pay.annotation.PayResultSuccess
import com.jz.common.pay.fragment.PayFragmentHelper
import com.jz.common.pay.paramsfactory.PayParamsConfigFactory
import com.jz.common.utils.DensityUtils
import com.jz.scaffold.attachOnItemClickListener
import com.jz.scaffold.dp
import com.jz.scaffold.font
import com.jz.scaffold.keel.ui.BasicUiHelper
import com.jz.scaffold.keel.ui.IUiHelper
import com.jz.scaffold.popup.toast.JgjCommonToast
import com.jz.scaffold.popup.toast.JgjWeakToast
import com.jz.scaffold.size
import com.jz.scaffold.sp

/**
 * 描述: 电话权益购买框
 */
class SpeedDialPrivilegesBuyDialogFragment : BottomSheetDialogFragment() {

    /**
     * Inflated lazily from the fragment's layoutInflater on first access, which happens in
     * onCreateView when the root is returned.
     */
    private val mViewBinding by lazy { DialogSpeedDialPrivilegesBuyBinding.inflate(layoutInflater) }
    /**
     * Obtained with the activity as owner, so the same instance and its selections are shared with
     * the host activity and outlive this fragment's view.
     */
    private lateinit var mViewmodel: SpeedDialPrivilegesBuyViewmodel

    /**
     * Created in onViewCreated and released in onDestroy; null before the view exists.
     */
    private var mUiHelper: IUiHelper? = null

    private val mPrivilegeAdapter = SpeedDialPrivilegeAdapter()
    private val mPayWayAdapter = PrivilegePayWayAdapter(
        JgjR.drawable.common_ic_pay_way_privilege_selected_22dp,
        JgjR.drawable.common_ic_pay_way_privilege_unselected_22dp
    )

    /**
     * The back key cancels the sheet, but a tap outside it does not.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setCancelable(true)
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set here because the style must be in place before onCreateDialog builds the dialog.
        setStyle(
            STYLE_NO_TITLE,
            JgjR.style.ScaffoldBottomSheetDialogWithSecondaryBackground_DisableDrag
        )
        // The modal-shown event is sent once per fragment creation, before any view exists.
        AppMarKEventUtil.initialize().showModal(MarkCompatUtil.getMarKatPage(), "引导购买电话卡")

        mViewmodel = ViewModelProvider(
            requireActivity(),
            ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
        )[SpeedDialPrivilegesBuyViewmodel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeView(view.context)

        mUiHelper = BasicUiHelper(requireActivity(), viewLifecycleOwner).apply {
            subscribeBasicData(mViewmodel)
        }

        subscribeData()
        setViewListener()

        // Runs after the observers are attached; a missing argument passes null into
        // initializePrivileges unchanged.
        arguments?.getParcelable<ActivityCustomConfigsBean>(ARG_PRIVILEGES_BEAN)
            .apply { mViewmodel.initializePrivileges(this) }
    }

    override fun onStart() {
        super.onStart()
        val screenHeight = DensityUtils.getScreenHeight(requireContext())
        // For example, a 2000 px screen gives a sheet of 1760 px.
        val modalHeight = (screenHeight * 0.88f).toInt()

        // Both the sheet container height and the peek height are set to the same value, so the
        // sheet opens fully at that height.
        dialog?.findViewById<View>(JgjR.id.design_bottom_sheet)?.layoutParams?.height = modalHeight
        (dialog as? BottomSheetDialog)?.behavior?.setPeekHeight(modalHeight, true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The helper is released with the fragment rather than with its view.
        mUiHelper?.onDestroy()
    }

    /**
     * 初始化View
     */
    private fun initializeView(context: Context) {
        mViewBinding.rvSpeedDialPrivileges.also {
            it.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            it.addItemDecoration(SimpleSpaceDecoration(16.dp, 16.dp, 12.dp, 0))
            it.adapter = mPrivilegeAdapter
        }

        mViewBinding.rvPayWay.also {
            it.layoutManager = LinearLayoutManager(context)
            it.addItemDecoration(
                VerticalListDivDecoration(
                    ContextCompat.getColor(
                        context,
                        JgjR.color.scaffold_color_f5f5f5
                    ), 1.dp, 16.dp, 16.dp, false, false
                )
            )
            it.adapter = mPayWayAdapter
        }
    }

    private fun subscribeData() {
        // Each LiveData is observed with the view lifecycle, so updates stop when the view is
        // destroyed.
        mViewmodel.privilegesLive.observe(viewLifecycleOwner) {
            mPrivilegeAdapter.submitList(it)
        }

        mViewmodel.selectedPrivilegeLive.observe(viewLifecycleOwner) {
            // The adapter is told of the selection even when it is null.
            mPrivilegeAdapter.select(it)
            // 价格
            val si = SpannableStringBuilder()
            si.append("拨打电话".size(16.sp))
            // With a price of "9.9" the label becomes the 16sp call text, then "(支付" at 14sp,
            // "9.9" at 16sp in outfit_medium, and "元)" at 14sp; a null or blank price leaves only
            // the call text.
            if (!it?.readTotalPrice().isNullOrBlank()) {
                si.append("(支付".size(14.sp))
                si.append(
                    it?.readTotalPrice().size(16.sp)
                        .font(ResourcesCompat.getFont(requireContext(), JgjR.font.outfit_medium))
                )
                si.append("元)".size(14.sp))
            }
            mViewBinding.btBuy.text = si
        }

        mViewmodel.privilegesDescriptionLive.observe(viewLifecycleOwner) {
            mViewBinding.tvPrivilegesDescription.text = it
        }

        mViewmodel.payWaysLive.observe(viewLifecycleOwner) {
            mPayWayAdapter.submitList(it)
        }

        mViewmodel.selectedPayWayLive.observe(viewLifecycleOwner) {
            mPayWayAdapter.select(it)
        }

        mViewmodel.orderLive.observe(viewLifecycleOwner) {
            // The pair's first and second values go to the params factory in that order; a null
            // value launches no payment.
            if (it != null) {
                PayFragmentHelper.with(this).listener(this)
                    .payParams(PayParamsConfigFactory.createPayParamsConfig(it.first, it.second))
                    .executePayAction()
            }
            // Called after every emission, including null ones.
            mViewmodel.orderFinished()
        }
    }

    private fun setViewListener() {
        mViewBinding.ibClose.setOnClickListener { dismiss() }
        // A position outside the current list is forwarded as a null selection instead of
        // throwing.
        mViewBinding.rvSpeedDialPrivileges.attachOnItemClickListener { _, position, _ ->
            val bean = if (position in 0..<mPrivilegeAdapter.currentList.size) {
                mPrivilegeAdapter.currentList[position]
            } else {
                null
            }

            mViewmodel.selectPrivilege(bean)
            true
        }

        mViewBinding.rvPayWay.attachOnItemClickListener { _, position, _ ->
            val bean = if (position in 0..<mPayWayAdapter.currentList.size) {
                mPayWayAdapter.currentList[position]
            } else {
                null
            }

            mViewmodel.selectPayWay(bean)
            true
        }

        mViewBinding.btBuy.setOnClickListener {
            val selectedPayWay = mViewmodel.selectedPayWayLive.value
            // 仅上报已知的支付方式，其余记为 0
            val reportPayType = when (selectedPayWay?.payType) {
                1 -> 1
                2 -> 2
                6 -> 6
                7 -> 7
                else -> 0
            }
            // The click is reported before the selections are checked, so taps that end in a
            // warning toast are counted too.
            AppMarKEventUtil.initialize().reportClickPayForSpeedDialPrivilege(
                reportPayType,
                mViewmodel.selectedPrivilegeLive.value?.showName,
                if (arguments?.getBoolean(ARG_IS_NEW_USER) == true) "buy" else "renew",
                arguments?.getBoolean(ARG_IS_NEW_USER) == true,
                mViewBinding.btBuy.text.toString()
            )

            val privilege = mViewmodel.selectedPrivilegeLive.value
            val payWay = mViewmodel.selectedPayWayLive.value

            // The privilege is checked before the pay way, so only the first missing choice shows
            // a toast and no order is created.
            if (privilege == null) {
                JgjCommonToast.instance().showShortToast(requireContext(), "请选择特权套餐", -3)
                return@setOnClickListener
            }

            if (payWay == null) {
                JgjCommonToast.instance().showShortToast(requireContext(), "请选择支付方式", -3)
                return@setOnClickListener
            }

            mViewmodel.createOrder(privilege, payWay)
        }
    }

    @PayResultSuccess
    fun paySucceed(payType: Int, message: String?) {
        // A host activity that implements the callback handles success itself; otherwise a toast
        // tells the user the call is now available.
        val privilegeBuyCallback = activity as? OnPrivilegeBuyCallback
        if (privilegeBuyCallback != null) {
            privilegeBuyCallback.onPrivilegeBuy()
        } else {
            JgjWeakToast.instance().showShortToast(context, "购买成功，您可以立即拨打牛人电话", 1)
        }
        // The result is reported before dismiss, while the button label and the selection are
        // still readable.
        reportPayResult(payType, true)
        dismiss()
    }

    @PayResultFail
    fun payFailed(payType: Int, payFailedDesc: String) {
        // Only the result is reported; the sheet stays open, so another payment can be started.
        reportPayResult(payType, false)
    }

    private fun reportPayResult(payType: Int, result: Boolean) {
        AppMarKEventUtil.initialize().reportPkgPaymentResult(
            payType,
            mViewmodel.selectedPrivilegeLive.value?.showName,
            if (arguments?.getBoolean(ARG_IS_NEW_USER) == true) "buy" else "renew",
            arguments?.getBoolean(ARG_IS_NEW_USER) == true,
            mViewBinding.btBuy.text.toString(),
            result
        )
    }

    /**
     * Implemented by the host activity to take over handling of a successful purchase.
     */
    interface OnPrivilegeBuyCallback {
        fun onPrivilegeBuy()
    }

    companion object {
        /**
         * Argument keys: the package config as a Parcelable, and a boolean that selects between
         * "buy" and "renew" in the reports.
         */
        const val ARG_PRIVILEGES_BEAN = "arg_privileges_bean"
        const val ARG_IS_NEW_USER = "arg_is_new_user"
    }
}
