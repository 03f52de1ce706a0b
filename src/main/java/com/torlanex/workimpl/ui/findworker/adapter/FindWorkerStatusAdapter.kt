/*
 * Extends FindWorkerV3Adapter with a second row layout, the perfect card, and with per-row tweaks
 * to the worker item. View type 1 is inflated as the perfect card, and every other type is built
 * by the parent. During binding, the parent fills the row first. A perfect-card row then reports
 * an exposure event and gets a click handler that calls the caller's callback and logs a click.
 * setExpandMethod sets the top divider and the close button on each worker row.
 */
package com.torlanex.workimpl.ui.findworker.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.torlanex.workimpl.bean.worklist.WorkerEntity
import com.jz.basic.recyclerview.viewholder.ViewBindingHolder
import com.jz.common.mamanger.SetupConfigManager
import com.jz.common.mamanger.UserManager
import com.jz.common.meerkat.event.AppMarKEventUtil
import com.jz.meerkat.model.bean.MeerkatMap
import com.jz.workimpl.databinding.WorkRecycleItemWorkerListPerfectCardBinding
import com.jz.workimpl.databinding.WorkV3ItemListFindWorkerBinding

/**
 * @Description : 找工人适配器
 */
class FindWorkerStatusAdapter(activity: FragmentActivity, pageType: Int = 0) : FindWorkerV3Adapter(activity, pageType) {

    private var onPerfectCardClickListener: (() -> Unit)? = null

    /** 用在还没有发布招工的找工人页（没有对应职位） */
    var isEmptyPage = false
        /**
         * The private setter means callers can change the flag only through setEmptyPage.
         */
        private set

    fun setEmptyPage(emptyPage: Boolean) {
        isEmptyPage = emptyPage
    }

    /**
     * 设置卡片的点击事件
     * @param listener 点击事件的回调
     */
    fun setOnPerfectCardClickListener(listener: () -> Unit) {
        this.onPerfectCardClickListener = listener
    }

    /**
     * 创建视图绑定持有者
     * @param parent 父视图
     * @param viewType 视图类型
     * @return 视图绑定持有者
     */
    override fun onCreateViewBindingHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingHolder<ViewBinding> {
        when (viewType) {
            1 -> {
                // The view is inflated with attachToRoot false, because RecyclerView attaches item
                // views itself.
                return ViewBindingHolder(
                    WorkRecycleItemWorkerListPerfectCardBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            else -> {
                return super.onCreateViewBindingHolder(parent, viewType)
            }
        }
    }

    /**
     * 设置视图数据
     * @param holder 视图绑定持有者
     * @param itemData 工人实体
     */
    override fun handleViewData(holder: ViewBindingHolder<ViewBinding>, itemData: WorkerEntity) {
        super.handleViewData(holder, itemData)
        // The row is recognised by its binding class, not by its view type. The exposure event
        // fires on every bind, so a card scrolled back into view is reported again.
        if (holder.viewBinding is WorkRecycleItemWorkerListPerfectCardBinding) {
            //曝光事件
            AppMarKEventUtil.initialize()
                .showInfoForCardView("/find/worker", "招工信息完善引导卡片", 0)
            // The listener is replaced on each bind. If no callback was set, the click is still
            // logged.
            holder.itemView.setOnClickListener {
                onPerfectCardClickListener?.invoke()
                //点击事件
                val map = MeerkatMap().append("user_id", UserManager.getUserId().toInt())
                    .append("page", "/find/worker")
                    .append("title", "去完善")
                AppMarKEventUtil.initialize().clickInfo(map)
            }
        }
    }

    /**
     * 设置扩展方法
     *
     * @param binding 绑定视图项列表
     * @param entity  工人实体
     * @param position 项位置
     */
    override fun setExpandMethod(
        binding: WorkV3ItemListFindWorkerBinding,
        entity: WorkerEntity,
        position: Int
    ) {
        // With getUseVague() not equal to 1, only the row at position 0 shows the top line. With
        // the value 1, the top line is hidden on every row, position 0 included.
        if (getUseVague() != 1) {
            binding.viewTopLine.visibility =
                if (position == 0) View.VISIBLE else View.GONE
        } else {
            binding.viewTopLine.visibility =
                View.GONE
        }
        // The close button is shown only when the config switch returns exactly 1.
        binding.ivItemClose.visibility =
            if (SetupConfigManager.getFindWorkerListItemCloseBtnSwitch() == 1) View.VISIBLE else View.GONE
        // The close button is registered as a child click target whether or not it is visible.
        this.addOnItemChildClickListener(entity, binding.ivItemClose)
    }

}
