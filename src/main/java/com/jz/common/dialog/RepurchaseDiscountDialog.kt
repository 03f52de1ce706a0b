package com.jz.common.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.util.Supplier
import com.jz.common.R
import com.jz.common.bean.repurchase.RepurchaseDiscountInfoBean
import com.jz.scaffold.popup.dialog.CenterDialog

/**
 * 回购优惠弹窗：展示优惠信息，点“立即领取”(R.id.iv_receive) 或关闭交给调用方处理
 */
class RepurchaseDiscountDialog(context: Context) : CenterDialog(context) {

    private val root: View = LayoutInflater.from(context).inflate(R.layout.common_dialog_repurchase_discount, null)
    private var discountInfo: RepurchaseDiscountInfoBean? = null

    init {
        setContentView(root)
        root.findViewById<View>(R.id.iv_receive).setOnClickListener { dispatchViewClickingToDefaultListener(it) }
        root.findViewById<View>(R.id.iv_close).setOnClickListener { dispatchViewClickingToDefaultListener(it) }
    }

    override fun applyUiAttrs() {
        super.applyUiAttrs()
        val info = discountInfo
        root.findViewById<TextView>(R.id.tv_discount_title).text = info?.title ?: "回购专享优惠"
        root.findViewById<TextView>(R.id.tv_discount_value).text = info?.discount.orEmpty()
        root.findViewById<TextView>(R.id.tv_discount_desc).text = info?.desc.orEmpty()
    }

    class Builder<D : RepurchaseDiscountDialog>(supplier: Supplier<D>) : CenterDialog.Builder<D>(supplier) {
        fun setDiscountInfo(info: RepurchaseDiscountInfoBean?): Builder<D> {
            mDialog.discountInfo = info
            return this
        }
    }
}
