/*
 * Shows the user's subscribed job listings in a pull-to-refresh list, filtered by work type and
 * city through two option popups. The activity observes three view model streams: the first page
 * of results, further pages, and the subscription selection data. Selection data fills workList
 * and cityList; each popup edits one of these lists, which is turned into a comma-joined filter
 * string on the view model before autoRefresh starts refresh(). A stored per-user flag decides
 * whether getMySubscribeJob runs at start or only after the first page arrives. Opening the page
 * also clears the unread count of a stored group record and posts an RxBus event.
 */
package com.torlanex.jlongg.new_base_ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.torlanex.jlongg.R
import com.torlanex.jlongg.databinding.ActivityJobSubscribeBinding
import com.torlanex.jlongg.db.datacenter.dataoperations.DBFactory
import com.torlanex.jlongg.main.msg.RxBusReCommend
import com.torlanex.jlongg.mvvm.job.JobSubscribeOptionSelectPop
import com.torlanex.jlongg.new_base_ui.bean.SubscribeSelectBean
import com.torlanex.jlongg.new_base_ui.viewmodel.SubscribeJobViewModel
import com.torlanex.workimpl.ui.subscribe.adapter.SubscribeWorkListAdapter
import com.jz.basic.datastore.DataStoreProxy
import com.jz.common.compat.service.IUserService
import com.jz.common.compat.util.RxBus
import com.jz.common.meerkat.event.AppMarKEventUtil
import com.jz.scaffold.keel.service.ServiceHelper
import com.jz.scaffold.keel.ui.BasicActivity
import com.jz.scaffold.popup.dialog.TextContentDoubleUnfilledBtWctDialog
import com.jz.scaffold.tintPrimaryColor
import com.jz.scaffold.tintWeakColor
import com.jz.worki.aroute.WorkARouteNavigationUtil

class SubscribeJobActivity : BasicActivity<SubscribeJobViewModel>() {

    private lateinit var mViewBinding: ActivityJobSubscribeBinding
    private var subscribeJobAdapter: SubscribeWorkListAdapter? = null
    private lateinit var optionSelectPopWork: JobSubscribeOptionSelectPop
    private lateinit var optionSelectPopCity: JobSubscribeOptionSelectPop
    /**
     * Work-type and city options with their selection state; both lists are rebuilt on each
     * selectData emission and replaced by the popup's list on each selection.
     */
    private val workList: ArrayList<SubscribeSelectBean> = arrayListOf()
    private val cityList: ArrayList<SubscribeSelectBean> = arrayListOf()
    /**
     * Loaded in init below, which runs after this initializer, so the stored value wins; it is
     * false when nothing has been stored.
     */
    private  var notFirst: Boolean = false

    /**
     * The key embeds the user id as a string template, so a missing user service yields "null"
     * inside the key rather than failing.
     */
    init {
        // Per-user flag: whether the subscribe list page has been opened before
        notFirst = DataStoreProxy.instance().getValue("${ServiceHelper.getServiceProvider(IUserService::class.java)?.getUserId()}is_first_open_subscribe_list_page",false)
    }

    override fun createViewModel(): SubscribeJobViewModel {
        return ViewModelProvider(this)[SubscribeJobViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = ActivityJobSubscribeBinding.inflate(LayoutInflater.from(this))
        setContentView(mViewBinding.root)
        initView()
        initData()
        AppMarKEventUtil.initialize().visitPage("/user/sub/recruit/info/list")
        // Only when a group record is found is its unread count cleared and listeners told to
        // reload "user_subscribe".
        DBFactory.getGroupDiscussionDbHelper().loadByGroupId("-18", "user_subscribe", true)?.let { data ->
            DBFactory.getGroupDiscussionDbHelper().clearUnReadCount(data)
            RxBus.getDefault().post(RxBusReCommend("user_subscribe"))
        }
    }

    /**
     * Clears both filters so the next refresh is unfiltered; autoRefresh fires the refresh
     * listener, and the selection data is requested again so the lists and titles are rebuilt.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        AppMarKEventUtil.initialize().visitPage("/user/sub/recruit/info/list")
        mViewModel?.city = ""
        mViewModel?.jobKey = ""
        mViewBinding.commonRefreshView.getRefreshLayout().autoRefresh()
        mViewModel?.getMySubscribeJob()
    }

    fun initView() {
        mViewBinding.emptyBtn.setOnClickListener {
            WorkARouteNavigationUtil.navigationSubscribeWorkType("")
        }
        mViewBinding.titleLayout.setOnNavbarRightClickListener  {
            WorkARouteNavigationUtil.navigationSubscribeWorkType("")
        }
        // The popups are lateinit, so any listener that uses them must not run before this point
        // in initView.
        optionSelectPopWork = JobSubscribeOptionSelectPop(this, 0)
        optionSelectPopCity = JobSubscribeOptionSelectPop(this, 1)

        mViewBinding.titleLayout.setOnNavbarLeftClickListener {
            finish()
        }

        mViewBinding.mySubJobLayout.setOnClickListener {
            // An empty list means selection data has not arrived or had no options, so the tap is
            // ignored.
            if (workList.isEmpty()){
                return@setOnClickListener
            }
            optionSelectPopWork.setData(workList)
            optionSelectPopWork.showPop(mViewBinding.root)
            // The selected state highlights the filter button while its popup is open; the dismiss
            // listeners below clear it.
            mViewBinding.mySubJobBtn.isSelected = true
            mViewBinding.mySubJobImg.isSelected = true
        }

        mViewBinding.selectCityLayout.setOnClickListener {
            if (cityList.isEmpty()){
                return@setOnClickListener
            }
            optionSelectPopCity.setData(cityList)
            optionSelectPopCity.showPop(mViewBinding.root)
            mViewBinding.selectCityBtn.isSelected = true
            mViewBinding.selectCityImg.isSelected = true
        }

        // updateWorkTitle sets jobKey before autoRefresh fires refresh(), so the new filter is
        // already in place for the reload.
        optionSelectPopWork.setOnSelectListener { selectList, count ->
            workList.clear()
            workList.addAll(selectList)
            updateWorkTitle(count)
            mViewBinding.commonRefreshView.getRefreshLayout().autoRefresh()
        }

        optionSelectPopWork.setOnDismissListener {
            mViewBinding.mySubJobBtn.isSelected = false
            mViewBinding.mySubJobImg.isSelected = false
        }

        optionSelectPopCity.setOnDismissListener {
            mViewBinding.selectCityBtn.isSelected = false
            mViewBinding.selectCityImg.isSelected = false
        }

        optionSelectPopCity.setOnSelectListener { selectList, count ->
            cityList.clear()
            cityList.addAll(selectList)
            updateCityTitle(count)
            mViewBinding.commonRefreshView.getRefreshLayout().autoRefresh()
        }

        mViewBinding.commonRefreshView.addOnLoadMoreListener {
            mViewModel?.loadMore()
        }

        mViewBinding.commonRefreshView.addOnRefreshListener {
            mViewModel?.refresh()
        }
        subscribeJobAdapter = SubscribeWorkListAdapter(this)
        subscribeJobAdapter?.setOnItemClickListener(mViewBinding.commonRefreshView.getRecyclerView())
        mViewBinding.commonRefreshView.bindAdapter(subscribeJobAdapter)

    }

    fun initData() {

        mViewModel?.listData?.observe(this) { listDto ->
            mViewBinding.commonRefreshView.getRefreshLayout().finishRefresh()
            // A first page shorter than 20 items, e.g. 12, is taken as the last page, so load-more
            // is turned off.
            if ((listDto.list?.size ?: 0) < 20) {
                mViewBinding.commonRefreshView.getRefreshLayout().finishLoadMoreWithNoMoreData()
            }
            if (listDto.list.isNullOrEmpty()) {
                mViewBinding.isEmptyLayout.visibility = View.VISIBLE
                mViewBinding.commonRefreshView.visibility = View.GONE
            } else {
                mViewBinding.isEmptyLayout.visibility = View.GONE
                mViewBinding.commonRefreshView.visibility = View.VISIBLE
            }

            subscribeJobAdapter?.addNewDataList(listDto.list)
            // On the first-ever open, the flag is saved and getMySubscribeJob is requested only
            // after the first page arrives; on later opens initData requests it directly.
            if (!notFirst){
                notFirst = true
                DataStoreProxy.instance().putValue("${ServiceHelper.getServiceProvider(IUserService::class.java)?.getUserId()}is_first_open_subscribe_list_page",notFirst)
                val isFirst =  listDto.list?.isEmpty()
                mViewModel?.getMySubscribeJob()
            }
            // The non-null assertion on mViewModel throws if the view model is absent when a page
            // arrives.
            subscribeJobAdapter?.addPublicityWatermarkFooterView(mViewBinding.commonRefreshView.getRecyclerView(),mViewModel!!.page, listDto.list?.size ?: 0)
        }

        mViewModel?.moreListData?.observe(this) { listDto ->
            if (listDto.list.isNullOrEmpty()) {
                mViewBinding.commonRefreshView.getRefreshLayout().finishLoadMoreWithNoMoreData()
            } else {
                // A full page of 20 keeps load-more enabled; anything shorter ends paging.
                if ( listDto.list!!.size < 20) {
                    mViewBinding.commonRefreshView.getRefreshLayout().finishLoadMoreWithNoMoreData()
                } else {
                    mViewBinding.commonRefreshView.getRefreshLayout().finishLoadMore()
                }
                subscribeJobAdapter?.addData( listDto.list!!)
            }
        }

        // Rebuilds both option lists from server data; city codes are stringified, and a null city
        // name throws at the assertion. A status of 2 prompts the user to enable push
        // notifications.
        mViewModel?.selectData?.observe(this) { selectData ->
            cityList.clear()
            workList.clear()
            selectData.getCity()?.forEach {
                cityList.add(SubscribeSelectBean(it.getName()!!, it.getCode().toString()))
            }
            selectData.getWt_list()?.forEach { workType ->
                workList.add(SubscribeSelectBean(workType.getWt_name(), "", workType.getWt_id()))
            }
            // The total option count is passed, not the number selected, so a single-option list
            // takes the one-item branch.
            updateCityTitle(cityList.size)
            updateWorkTitle(workList.size)
            if (2 == selectData.getStatus()){
                showCloseTipsDialog()
            }
        }
        mViewModel?.refresh()
        if (notFirst){
            mViewModel?.getMySubscribeJob()
        }
    }

    /**
     * For one option or none, the first selected option sets the title and the city code; if none
     * is selected, nothing changes. Otherwise the selected codes are joined, e.g. "11" and "12"
     * give "11,12," and then "11,12" after the trailing comma is trimmed.
     */
    private fun updateCityTitle(number: Int) {
        if (number <= 1) {
            cityList.firstOrNull { it.isSelect() }?.let { selectBean ->
                mViewBinding.selectCityBtn.text = selectBean.getName()
                mViewModel!!.city = selectBean.getCode()
            }
        } else {
            var cityCode = ""
            cityList.forEach {
                if (it.isSelect()) {
                    cityCode = "${cityCode}${it.getCode()},"
                }
            }
            mViewModel!!.city = "${cityCode.substring(0, cityCode.length - 1)}"
            // The title shows the count passed in, which may differ from the number of options
            // selected.
            mViewBinding.selectCityBtn.text = "城市·$number"
        }
    }

    /**
     * Mirrors updateCityTitle but builds jobKey from work type ids; for example, ids 3 and 7 give
     * "3,7," and dropLast trims it to "3,7".
     */
    private fun updateWorkTitle(number: Int) {
        if (number <= 1) {
            workList.firstOrNull { it.isSelect() }?.let { selectBean ->
                mViewBinding.mySubJobBtn.text = selectBean.getName()
                mViewModel?.jobKey = selectBean.getWorkTypeId().toString()
            }
        } else {
            var name = ""
            val buffer =StringBuffer()
            workList.forEach {
                if (it.isSelect()) {
                   buffer.append("${it.getWorkTypeId()},")
                    name += "${it.getName()},"
                }
            }
          mViewModel?.jobKey = buffer.dropLast(1).toString()
          mViewBinding.mySubJobBtn.text = "订阅工作·$number"
        }
    }

    /**
     * Either button dismisses the dialog; only the end button turns the subscription push on.
     */
    private fun showCloseTipsDialog() {
        TextContentDoubleUnfilledBtWctDialog.Builder {
            TextContentDoubleUnfilledBtWctDialog(this)
        }
            .setContentText("检测到有符合您的招工信息无法推送给您，是否开启推送通知")
            .setBottomStartBtText("取消".tintWeakColor(this))
            .setBottomEndBtText("确定".tintPrimaryColor(this))
            .setTitleText("温馨提示")
            .setOnDialogViewClickListener { popupDialog, dialogView ->
                popupDialog.dismissPopup()
                if (dialogView.id == R.id.bt_bottom_end) {
                    mViewModel?.setSubscribeJobStatus()
                }
            }.build().show()
    }
}
