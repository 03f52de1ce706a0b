/*
 * Binds each WorkPackageListBean to one row of a BaseQuickAdapter list of purchasable packages.
 * convert first calls convertCommonNew, which sets which price views show and picks selected or
 * unselected colors from is_rec, then fills in the tag label, the package count and the formatted
 * price. Rows are recycled, so every branch sets the same visibilities and colors, leaving no
 * styling from an earlier item. The other private helpers style other row variants on the same
 * layout, each keyed on is_rec == 1.
 */
package com.jz.common.dialog.buydialog

import android.graphics.Color
import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jz.basic.tools.ThemeUtils
import com.jz.common.R
import com.jz.common.utils.DensityUtils
import com.jz.scaffold.extension.ifNullOrEmpty
import com.jz.scaffold.textview.setTextBoldDefault

class UserBuyWorkBeanAdapter(data: MutableList<WorkPackageListBean>?) : BaseQuickAdapter<WorkPackageListBean, BaseViewHolder>(R.layout.common_item_buy_kai_gong_dou, data) {

    override fun convert(helper: BaseViewHolder, item: WorkPackageListBean) {
        // This must run before the price text is set, because it decides which of the two price
        // views is visible.
        convertCommonNew(helper,item)
        // In this adapter library setGone(id, true) shows the view and false removes it, so a null
        // or empty label hides the tag.
        if (item.label.isNullOrEmpty()) {
            helper.setGone(R.id.ivTag, false)
        } else {
            helper.setGone(R.id.ivTag, true)
            // setText treats ivTag as a TextView, so the layout must declare it as one.
            helper.setText(R.id.ivTag, item.label)
        }
        helper.setText(R.id.txt_num, "${item.package_num}")

        val formatPrice = String.format("¥ %.2f", (item.price.ifNullOrEmpty("0") ?: "").toDouble())
        val format = SpannableStringBuilder(formatPrice)
        val sp2px = DensityUtils.sp2px(helper.itemView.context, 10f)
        // The span covers only index 0..1, the "¥" sign, shrinking it to 10sp while the digits
        // keep the view's size.
        format.setSpan(AbsoluteSizeSpan(sp2px), 0,1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        helper.setText(R.id.tv_enterprise_price, format)
        // txt_money gets the same text, but convertCommonNew has already hidden it.
        helper.setText(R.id.txt_money, format)

        helper.getView<TextView>(R.id.tv_enterprise_price).setTextBoldDefault()

    }
    /**
     * Shows the enterprise price block and hides the select icon, the plain money text and the
     * struck-through original price, then styles the row by is_rec.
     */
    private fun convertCommonNew(helper: BaseViewHolder, item: WorkPackageListBean) {
        helper.setGone(R.id.iv_enterprise_select, false)
        helper.setGone(R.id.ll_enterprise_price, true)
        helper.setGone(R.id.txt_money, false)
        helper.setGone(R.id.tv_enterprise_discount_price, false)


        // Setting isSelected lets a state-list background on the row switch between its selected
        // and normal looks.
        helper.getView<View>(R.id.layout_wechat_code).isSelected = item.is_rec == 1
        helper.setGone(R.id.select_img, item.is_rec == 1)
        // Both branches set the same background and three text colors, so a recycled row cannot
        // keep the other state's colors.
        if (item.is_rec == 1) {
            helper.getView<View>(R.id.ll_enterprise_price).setBackgroundResource(R.drawable.common_pay_enterprise_btn_bg_true)
            helper.setTextColor(R.id.tv_enterprise_price , Color.parseColor("#5A2212"))
            helper.setTextColor(R.id.txt_num_unit, Color.parseColor("#000000"))
            helper.setTextColor(R.id.txt_num, Color.parseColor("#000000"))
        } else {
            helper.getView<View>(R.id.ll_enterprise_price).setBackgroundResource(R.drawable.common_pay_enterprise_btn_bg_false)
            helper.setTextColor(R.id.tv_enterprise_price , Color.parseColor("#333333"))
            helper.setTextColor(R.id.txt_num_unit, Color.parseColor("#A87649"))
            helper.setTextColor(R.id.txt_num, Color.parseColor("#A87649"))
        }
    }
    /**
     * Variant that shows the plain txt_money price instead of the enterprise block and takes its
     * selected color from the theme's colorPrimary via mContext.
     */
    private fun convertCommon(helper: BaseViewHolder, item: WorkPackageListBean) {
        helper.setGone(R.id.iv_enterprise_select, false)
        helper.setGone(R.id.ll_enterprise_price, false)
        helper.setGone(R.id.txt_money, true)

        if (item.is_rec == 1) {
            val colorPrimary = ThemeUtils.getThemeColor(mContext, R.attr.colorPrimary)
            helper.setGone(R.id.select_img, true)
            helper.getView<View>(R.id.layout_wechat_code).setBackgroundResource(R.drawable.common_draw_eb4e4e_1dp_5radius)
            helper.setChecked(R.id.txt_money, true)
            helper.setTextColor(R.id.txt_num_unit, colorPrimary)
            helper.setTextColor(R.id.txt_num, colorPrimary)
            helper.setTextColor(R.id.txt_money, Color.parseColor("#ffffff"))
        } else {
            helper.setGone(R.id.select_img, false)
            helper.getView<View>(R.id.layout_wechat_code).setBackgroundResource(R.drawable.common_draw_999999_1dp_5radius)
            helper.setChecked(R.id.txt_money, false)
            helper.setTextColor(R.id.txt_num_unit, Color.parseColor("#333333"))
            helper.setTextColor(R.id.txt_num, Color.parseColor("#333333"))
            helper.setTextColor(R.id.txt_money, Color.parseColor("#333333"))
        }
    }
    /**
     * Variant that shows the original price struck through next to the current price, with a brown
     * palette for the selected row.
     */
    private fun convertEnterprise(helper: BaseViewHolder, item: WorkPackageListBean) {
        helper.setText(R.id.tv_enterprise_discount_price,String.format("¥ %.2f", (item.price_origin.ifNullOrEmpty("0") ?: "").toDouble()))
        // Assigning flags replaces every existing paint flag, anti-aliasing included, which is why
        // the next line turns anti-aliasing back on.
        helper.getView<TextView>(R.id.tv_enterprise_discount_price).paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        helper.getView<TextView>(R.id.tv_enterprise_discount_price).paint.isAntiAlias = true

        helper.setGone(R.id.select_img, false)
        helper.setGone(R.id.txt_money, false)
        helper.setGone(R.id.ll_enterprise_price, true)

        // Only the selected row shows iv_enterprise_select; the unselected row hides it and falls
        // back to grey borders and text.
        if (item.is_rec == 1) {
            val selectColor = Color.parseColor("#621D0C")

            helper.setGone(R.id.iv_enterprise_select, true)
            helper.getView<View>(R.id.layout_wechat_code).setBackgroundResource(R.drawable.common_draw_fdf7f2_1dp_5radius)
            helper.getView<View>(R.id.ll_enterprise_price).setBackgroundResource(R.drawable.common_pay_enterprise_btn_bg_true)
            helper.setTextColor(R.id.txt_num_unit, selectColor)
            helper.setTextColor(R.id.txt_num, selectColor)
            helper.setTextColor(R.id.tv_enterprise_price, selectColor)
            helper.setTextColor(R.id.tv_enterprise_discount_price, Color.parseColor("#CC621D0C"))
        } else {
            val normalColor = Color.parseColor("#333333")

            helper.setGone(R.id.iv_enterprise_select, false)
            helper.getView<View>(R.id.layout_wechat_code).setBackgroundResource(R.drawable.common_draw_999999_1dp_5radius)
            helper.getView<View>(R.id.ll_enterprise_price).setBackgroundResource(R.drawable.common_pay_enterprise_btn_bg_false)
            helper.setTextColor(R.id.txt_num_unit, normalColor)
            helper.setTextColor(R.id.txt_num, normalColor)
            helper.setTextColor(R.id.tv_enterprise_price, normalColor)
            helper.setTextColor(R.id.tv_enterprise_discount_price, Color.parseColor("#999999"))
        }
    }
    //-------------------------新用户-------------------------
    private fun convertNewUser(helper: BaseViewHolder, item: WorkPackageListBean) {
        // Same layout as the enterprise variant, but with the new-user badge image and an orange
        // palette; the unselected row reuses the enterprise unselected background.
        helper.setText(R.id.tv_enterprise_discount_price,String.format("¥ %.2f", (item.price_origin.ifNullOrEmpty("0") ?: "").toDouble()))
        helper.getView<TextView>(R.id.tv_enterprise_discount_price).paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        helper.getView<TextView>(R.id.tv_enterprise_discount_price).paint.isAntiAlias = true
        helper.setGone(R.id.select_img, false)
        helper.setGone(R.id.txt_money, false)
        helper.setGone(R.id.ll_enterprise_price, true)
        // The badge image is set for every row, and the branch below decides whether it is
        // visible.
        helper.setImageResource(R.id.iv_enterprise_select, R.drawable.common_icon_pay_new_user_bot)

        if (item.is_rec == 1) {
            val selectColor = Color.parseColor("#FF5832")
            helper.setGone(R.id.iv_enterprise_select, true)

            helper.getView<View>(R.id.layout_wechat_code).setBackgroundResource(R.drawable.common_draw_ff6119_1dp_5radius)
            helper.getView<View>(R.id.ll_enterprise_price).setBackgroundResource(R.drawable.common_pay_new_user_btn_bg_true)

            helper.setTextColor(R.id.txt_num_unit, selectColor)
            helper.setTextColor(R.id.txt_num, selectColor)

            helper.setTextColor(R.id.tv_enterprise_price, selectColor)

            helper.setTextColor(R.id.tv_enterprise_discount_price, Color.parseColor("#CCFF5832"))

        } else {
            val normalColor = Color.parseColor("#333333")
            helper.setGone(R.id.iv_enterprise_select, false)

            helper.getView<View>(R.id.layout_wechat_code).setBackgroundResource(R.drawable.common_draw_999999_1dp_5radius)
            helper.getView<View>(R.id.ll_enterprise_price).setBackgroundResource(R.drawable.common_pay_enterprise_btn_bg_false)
            helper.setTextColor(R.id.txt_num_unit, normalColor)
            helper.setTextColor(R.id.txt_num, normalColor)

            helper.setTextColor(R.id.tv_enterprise_price, normalColor)

            helper.setTextColor(R.id.tv_enterprise_discount_price, Color.parseColor("#999999"))
        }
    }
    //-------------------------复购折扣----------------------

    private fun convertPayDiscount(helper: BaseViewHolder, item: WorkPackageListBean) {
        // Repurchase-discount rows use exactly the new-user styling.
        convertNewUser(helper,item)
    }


}
