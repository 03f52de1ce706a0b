/*
 * Centre dialog that shows a discount coupon. Its two buttons are forwarded to the listener set on
 * the builder. The coupon amount comes from the Builder's setDiscountInfo and is rendered in
 * applyUiAttrs.
 */
package com.jz.common.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.util.Supplier
import com.jz.common.R
import com.jz.scaffold.popup.dialog.CenterDialog

/**
 * 放弃购买开工豆时的优惠券弹窗：“立即使用”(R.id.iv_use) / “残忍放弃”(R.id.iv_close) 交给调用方处理
 */
class BuyDisCountCouponDialog(context: Context) : CenterDialog(context) {

    /**
     * Inflated without a parent and installed as the content view in init.
     */
    private val root: View = LayoutInflater.from(context).inflate(R.layout.common_dialog_buy_discount_coupon, null)
    private var discount = 0

    init {
        setContentView(root)
        // Both clicks go to the default listener, which receives the clicked view and must tell
        // use and close apart by its id.
        root.findViewById<View>(R.id.iv_use).setOnClickListener { dispatchViewClickingToDefaultListener(it) }
        root.findViewById<View>(R.id.iv_close).setOnClickListener { dispatchViewClickingToDefaultListener(it) }
    }

    override fun applyUiAttrs() {
        super.applyUiAttrs()
        // The amount text is rebuilt each time applyUiAttrs runs; for example, discount 5 shows
        // "5元". Before setDiscountInfo is called, it shows "0元".
        root.findViewById<TextView>(R.id.tv_coupon_value).text = "${discount}元"
    }

    class Builder<D : BuyDisCountCouponDialog>(supplier: Supplier<D>) : CenterDialog.Builder<D>(supplier) {
        /** 优惠金额（元） */
        fun setDiscountInfo(discount: Int): Builder<D> {
            // Writes directly into the dialog instance that the supplier created.
            mDialog.discount = discount
            return this
        }
    }
}
