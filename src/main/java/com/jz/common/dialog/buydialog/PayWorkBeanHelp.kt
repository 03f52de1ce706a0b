/*
 * Gives the buy dialogs two text-styling helpers plus a set of integer codes for the purchase
 * kinds. setSelectedFontChangeColor colors every match of a pattern inside a string, and
 * setAccountTextColor writes title followed by content into a TextView, tinting the title and
 * enlarging the content. The constants carry no logic of their own.
 */
package com.jz.common.dialog.buydialog

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.jz.common.utils.DensityUtils
import java.util.regex.Pattern

object PayWorkBeanHelp {
    //设置文本颜色改变
    fun setSelectedFontChangeColor(completeString: String?, changeString: String?, color: Int): SpannableStringBuilder {
        // changeString is compiled as a regular expression, not a literal, so characters such as
        // '.' act as regex syntax: "5.0" also matches "510".
        val pattern = Pattern.compile(changeString)

        val spanBuilder = SpannableStringBuilder(completeString)

        val matcher = pattern.matcher(completeString)
        // Each find() resumes after the previous match, so every occurrence is colored: with "1"
        // in "a1a1" the spans cover 1..2 and 3..4.
        while (matcher.find()) {
            val noFiveSpannable = ForegroundColorSpan(color)
            // INCLUSIVE_INCLUSIVE also colors text inserted later at either edge of a match.
            spanBuilder.setSpan(noFiveSpannable, matcher.start(), matcher.end(), Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }

        return spanBuilder
    }

    //标题着色，内容放大显示
    fun setAccountTextColor(title: String?, content: String?, mContext: Context, view: TextView) {
        // If either part is null, the view is left untouched and keeps its previous text.
        if (title == null || content == null) {
            return
        }
        val objectSpannableStringBuilder = SpannableStringBuilder(title + content)
        // The size span runs from the end of the title to the end of the text: a 3-character title
        // with "120" enlarges characters 3..6, while the color span below covers 0..3.
        objectSpannableStringBuilder.setSpan(AbsoluteSizeSpan(DensityUtils.sp2px(mContext, 15f)), title.length, objectSpannableStringBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The color string is in ARGB form, so the title gets a partly transparent white.
        objectSpannableStringBuilder.setSpan(ForegroundColorSpan(Color.parseColor("#E6FFFFFF")), 0, title.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        view.text=(objectSpannableStringBuilder)
    }

    const val STICK_RECRUIT = 1  //置顶招聘职位1
    const val STICK_JOB = 2//置顶求职信息2
    const val DELETE_AD = 3
    const val QUICK_JOIN_GROUP = 4//快速入群
    const val INFORMATION_DOWNLOAD = 5//干货资料下载
    const val INFORMATION_SHARE = 6//干货资料分享 限时
    const val RECORD_DATA_RECOVER = 7 //恢复打招呼数据
    const val ACCURATE_RECRUIT = 8 //精准扩大招聘数据
    const val REFRESH_JOB = 9 //刷新工作专用
    const val STICK_RECRUIT_SUCCESS = 10 //从置顶招聘页面发布成功
    const val PUBLISH_REFRESH_JOB = 11

    const val GROUP_CHAT_MASS_BOMB = 13      //群聊群发弹窗
    const val FIND_WORKER_JOB_REFRESH = 14//找人刷新职位
    const val FIND_WORKER_PHONE = 15//查看个人求职手机号
    const val FIND_WORK_PHONE = 16//批量查看招聘信息找人 16
    const val MODIFY_RECRUITMENT = 17//修改招聘职位

    const val STICK_JOB_SUBSCRIBE = 18 //置顶扫描求助
    const val PUBLISH_STICK_RECRUIT = 19
    const val STICK_JOB_SUBSCRIBE_PUBLISH = 20 //发布扫描置顶求助
    const val BATCH_ACCOUNT = 21 //批量购买账户
    const val BATCH_ACCOUNT_LIST = 22 //批量购买账户列表页面
    const val PUBLISH_ENTERPRISE_RECRUIT = 23 //选择服务包 职位待支付
    const val PROLONG_PUBLISH_TIME = 24 //延长发布时间
}
