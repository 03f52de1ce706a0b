/*
 * Binds one group conversation row for a list of group chats. handleViewData fills a title (a
 * fixed fallback when group_name is empty), a content line that shows draft_text behind a draft
 * tag in the theme's primary color or else msg_text, an unread badge, a formatted time and the
 * first member avatar. A click on the row opens NewMsgActivity for that conversation.
 */
package com.torlanex.jlongg.main.activity.bomb.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.hcs.uclient.utils.Utils
import com.torlanex.jlongg.R
import com.torlanex.jlongg.databinding.MessageItemInviteUserBinding
import com.torlanex.jlongg.main.bean.GroupDiscussionInfo
import com.torlanex.jlongg.main.msg.NewMsgActivity
import com.jz.basic.recyclerview.viewholder.ViewBindingHolder
import com.jz.basic.tools.ThemeUtils
import com.jz.common.utils.SpanTextHelper
import com.jz.scaffold.adapter.CommonViewBindingAdapter

/**
 * Rows are created by onCreateViewBindingHolder and filled by handleViewData, which reads only the
 * bound GroupDiscussionInfo and the activity passed in here.
 */
class InviteUserAdapter(private val activity: Activity) : CommonViewBindingAdapter<GroupDiscussionInfo, MessageItemInviteUserBinding>() {

    override fun onCreateViewBindingHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<MessageItemInviteUserBinding> {

        // The attachToParent argument is false so RecyclerView can add the row itself later.
        val viewBind = MessageItemInviteUserBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewBindingHolder(viewBind)
    }

    override fun handleViewData(holder: ViewBindingHolder<MessageItemInviteUserBinding>, itemData: GroupDiscussionInfo) {

        if (!TextUtils.isEmpty(itemData!!.group_name)) {
            holder.viewBinding.tvTitle.text = itemData.group_name
        } else {
            holder.viewBinding.tvTitle.text = "先生"
        }

        // The draft takes priority, so msg_text stays hidden while any draft text exists.
        if (!TextUtils.isEmpty(itemData.draft_text)) {
            val draftText = itemData.draft_text
            holder.viewBinding.tvContent.text = SpanTextHelper()
                .append("[草稿]", ThemeUtils.getThemeColor(activity, R.attr.colorPrimary))
                .appendText(draftText)
                .build()
        } else {

            holder.viewBinding.tvContent.text = itemData.msg_text
        }

        // The badge is hidden for zero or negative counts, and its text is then left as set by
        // whatever row this view last showed.
        holder.viewBinding.unreadMessageCount.visibility = if (itemData.unread_msg_count > 0) View.VISIBLE else View.GONE
        // A sort_time of 0 means no time is known, so the label is blanked instead of formatting
        // time zero.
        holder.viewBinding.tvTime.text = if (itemData.sort_time != 0L) Utils.simpleMessageForDateList(itemData.sort_time) else ""

        if (itemData.unread_msg_count > 0) {

            // The badge is capped to keep it short: for example 150 shows "99+", while 7 shows
            // "7".
            if (itemData.unread_msg_count > 99) {
                holder.viewBinding.unreadMessageCount.text = "99+"
            } else {
                holder.viewBinding.unreadMessageCount.text = itemData.unread_msg_count.toString()
            }
        }

        holder.itemView.setOnClickListener {
            //进入会话
            NewMsgActivity.actionStart(activity, itemData)
        }


        // 获取群聊成员头像
        if (itemData.members_head_pic != null) {
            val memberHead = itemData.members_head_pic
            // An empty list leaves the icon as it was last bound.
            if (memberHead.size > 0) {
                // Only the first member's picture is used, together with this item's position in
                // the adapter.
                holder.viewBinding.singImageIcon.setViewForDefault(memberHead[0], getItemPosition(itemData))
            }
        }
    }
}
