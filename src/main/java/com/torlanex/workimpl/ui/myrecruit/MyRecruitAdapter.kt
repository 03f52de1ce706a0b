/*
 * Binds MyRecruitItemBean rows to MyRecruitViewHolder and passes the shared callbacks and event
 * objects into each holder.
 */
package com.torlanex.workimpl.ui.myrecruit

import android.view.LayoutInflater
import android.view.ViewGroup
import com.torlanex.workimpl.ui.findworker.view.published.WorkTopCardPublishedCallbacks
import com.jz.common.bean.MyRecruitItemBean
import com.jz.scaffold.refresh.common.CommonRefreshAdapter
import com.jz.workimpl.databinding.WorkMyRecruitItemBinding

open class MyRecruitAdapter : CommonRefreshAdapter<MyRecruitItemBean, MyRecruitViewHolder>() {
       var callbacks : WorkTopCardPublishedCallbacks?=null
       var event: TrackEventCallbacks<MyRecruitItemBean>?=null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyRecruitViewHolder {
        val itemBind= WorkMyRecruitItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return MyRecruitViewHolder(itemBind.root)
    }

    override fun onBindViewHolder(holder: MyRecruitViewHolder, position: Int) {
        // getOrNull skips positions outside dataList instead of throwing. The scan event fires on
        // every bind, so a rebind of the same row reports it again.
        dataList.getOrNull(position)?.let {
            event?.scan?.invoke(it)
            holder.setData(it,callbacks,event)
            // Runs after setData, so subclass overrides can adjust the already-filled row.
            changeLayout(holder,it)
        }
    }

    open fun changeLayout(holder: MyRecruitViewHolder, data: MyRecruitItemBean){

    }


}
