/*
 * RecyclerView adapter that binds a list of function cells, each with a centre icon, a name,
 * optional top-left and top-right icons, and either a red dot or a text badge. submitData replaces
 * the whole list, drops null entries and triggers a full rebind. onBindViewHolder reads each cell
 * through getItem, which returns null outside the list. Every view is then filled with safe calls,
 * so a missing cell binds as an empty row with its corner icons and badges hidden.
 */
package com.torlanex.userimpl.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.torlanex.userimpl.bean.vo.MineBlockFuncCellVo
import com.jz.basic.recyclerview.viewholder.ViewBindingHolder
import com.jz.basic.tools.NotificationUtils
import com.jz.common.utils.ImageLoaderHelper
import com.jz.common.utils.chooserole.ChooseRoleUtils
import com.jz.userimpl.databinding.UserCellComonFuncOfMineBinding

class MineBlockCommonFuncAdapter :
    RecyclerView.Adapter<ViewBindingHolder<UserCellComonFuncOfMineBinding>>() {

    /**
     * Holds only non-null cells and is replaced only by submitData.
     */
    private val mData = mutableListOf<MineBlockFuncCellVo>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingHolder<UserCellComonFuncOfMineBinding> {
        return ViewBindingHolder(
            UserCellComonFuncOfMineBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewBindingHolder<UserCellComonFuncOfMineBinding>, position: Int) {
        val funcData = getItem(position)
        //主icon
        ImageLoaderHelper.loadFuncMainIcon(holder.viewBinding.ivIconCenter, funcData?.iconCenter())

        //name
        holder.viewBinding.tvName.text = funcData?.name()

        //左上角的图标
        val iconTopLeft = funcData?.iconTopLeft()
        // The icon shows when the value is non-null and, if it is a String, not empty; any
        // non-String value goes straight to the loader.
        if (iconTopLeft != null
            &&
            (iconTopLeft is String && iconTopLeft.isEmpty()).not()
        ) {
            holder.viewBinding.ivIconTopLeft.visibility = View.VISIBLE
            ImageLoaderHelper.loadFuncExtraIcon(holder.viewBinding.ivIconTopLeft, iconTopLeft)
        } else {
            holder.viewBinding.ivIconTopLeft.visibility = View.GONE
        }

        //右上角的图标
        val iconTopRight = funcData?.iconTopRight()
        if (iconTopRight != null
            &&
            (iconTopRight is String && iconTopRight.isEmpty()).not()
        ) {
            // Read before the id check but used only for the cell whose id is -3.
            val lastChooseRoleTime = ChooseRoleUtils.getMinePageSetTopRight()
            // For id -3 the icon needs two things: the time from getMinePageSetTopRight() must
            // already be in the past, and notifications must be disabled. For example, a stored 0
            // with notifications off shows it. Every other id shows the icon whenever the value
            // passes the check above.
            when (funcData?.id()) {
                -3L -> {
                    //超过记录的时间且通知权限未开启时才展示
                    if (lastChooseRoleTime < System.currentTimeMillis()) {
                        if (!NotificationUtils.isNotificationEnabled(holder.viewBinding.ivIconTopRight.context)) {
                            holder.viewBinding.ivIconTopRight.visibility = View.VISIBLE
                            ImageLoaderHelper.loadFuncExtraIcon(
                                holder.viewBinding.ivIconTopRight, iconTopRight
                            )
                        } else {
                            holder.viewBinding.ivIconTopRight.visibility = View.GONE
                        }
                    } else {
                        holder.viewBinding.ivIconTopRight.visibility = View.GONE
                    }
                }

                else -> {
                    holder.viewBinding.ivIconTopRight.visibility = View.VISIBLE
                    ImageLoaderHelper.loadFuncExtraIcon(holder.viewBinding.ivIconTopRight, iconTopRight)
                }
            }
        } else {
            holder.viewBinding.ivIconTopRight.visibility = View.GONE
        }


        // Type 2 shows only a red dot and type 3 shows only a text badge. Any other value hides
        // both, including null, which is what a missing cell gives.
        when (funcData?.unreadType()) {
            2 -> {
                holder.viewBinding.tvSubscript.visibility = View.GONE
                // The dot shows when any text is present, even an empty one, or when the count is
                // above zero. A null text with a count of 0 or null hides it.
                if (funcData.readUnreadText() != null
                    ||
                    (funcData.unreadTypeNum() != null && funcData.unreadTypeNum()!! > 0)
                ) {
                    holder.viewBinding.vRedDot.visibility = View.VISIBLE
                } else {
                    holder.viewBinding.vRedDot.visibility = View.GONE
                }
            }

            3 -> {
                holder.viewBinding.vRedDot.visibility = View.GONE
                // With no text and no positive count the badge is hidden. Returning early skips
                // nothing, because the badge is the last thing bound.
                if (funcData.readUnreadText() == null
                    &&
                    (funcData.unreadTypeNum() == null || funcData.unreadTypeNum()!! <= 0)
                ) {
                    holder.viewBinding.tvSubscript.visibility = View.GONE
                    return
                }

                // A positive count wins over the text: a count of 5 shows "5" whatever the text
                // is.
                if (funcData.unreadTypeNum() != null && funcData.unreadTypeNum()!! > 0) {
                    holder.viewBinding.tvSubscript.text = funcData.unreadTypeNum().toString()
                } else {
                    holder.viewBinding.tvSubscript.text = funcData.readUnreadText()
                }

                holder.viewBinding.tvSubscript.visibility = View.VISIBLE
            }

            else -> {
                holder.viewBinding.tvSubscript.visibility = View.GONE
                holder.viewBinding.vRedDot.visibility = View.GONE
            }
        }
    }

    override fun getItemCount(): Int  = mData.size

    fun getItem(position: Int): MineBlockFuncCellVo? {
        // Out-of-range positions give null instead of throwing, and onBindViewHolder handles that
        // through its safe calls.
        return if (position in 0 until mData.size) mData[position] else null
    }

    /**
     * A null list, or a list with only null entries, leaves the adapter empty.
     */
    fun submitData(data: List<MineBlockFuncCellVo?>?) {
        mData.clear()
        if (data != null) {
            mData.addAll(data.filterNotNull())
        }
        // A full refresh, so every visible row is rebound even if its cell did not change.
        notifyDataSetChanged()
    }
}
