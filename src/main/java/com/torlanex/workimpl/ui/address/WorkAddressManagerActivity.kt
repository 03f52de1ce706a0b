/*
 * Shows the user's expected work addresses in a list and lets them pick one, delete one, or add
 * and edit one through a city selector dialog. The view model owns the list and the selection
 * state, and the activity only observes the list and forwards user actions to it. The adapter's
 * editFlag decides whether a row tap selects an address, and the header button switches it between
 * 1 and 2. On finish, if the view model reports the selection was changed, the chosen item is
 * returned to the caller.
 */
package com.torlanex.workimpl.ui.address

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.torlanex.workimpl.bean.address.WorkExpectAddress.ExpectAddressItem
import com.torlanex.workimpl.viewmodel.WorkAddressViewModel
import com.jz.basic.popup.TaggedPopup
import com.jz.common.bean.RxBusAddressBean
import com.jz.common.city.repo.NewCityDataRepo
import com.jz.common.meerkat.event.AppMarKEventUtil
import com.jz.common.utils.CommonARouterNavigationUtils
import com.jz.scaffold.attachOnItemClickListener
import com.jz.scaffold.keel.ui.BasicActivity
import com.jz.scaffold.popup.dialog.TextContentDoubleUnfilledBtWctDialog
import com.jz.scaffold.popup.toast.JgjWeakToast
import com.jz.scaffold.tintPrimaryColor
import com.jz.scaffold.tintWeakColor
import com.jz.workimpl.R
import com.jz.workimpl.databinding.WorkActivityAddressManagerBinding

class WorkAddressManagerActivity : BasicActivity<WorkAddressViewModel>() {

    override fun createViewModel(): WorkAddressViewModel {
        return ViewModelProvider(this).get(WorkAddressViewModel::class.java)
    }

    private val mViewBinding by lazy {
        WorkActivityAddressManagerBinding.inflate(layoutInflater)
    }
    private val adapter by lazy { WorkAddressManagerAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mViewBinding.root)
        initView()
        initData()

        //埋点
        AppMarKEventUtil.initialize().visitPage("/find/location/select")
    }

    private fun initBackgroundColor() {
        mViewBinding.root.setBackgroundResource(R.color.scaffold_background_light)
        ImmersionBar.with(this)
            .statusBarColor(R.color.scaffold_background_light)
            .navigationBarColor(R.color.scaffold_background_light)
            .init()
    }

    private fun initData() {
        mViewModel.addressListData.observe(this) { expectAddressItems: List<ExpectAddressItem?>? ->
            adapter.addNewDataList(expectAddressItems)
            mViewBinding.tvAddTxt.visibility =
                if ((expectAddressItems?.size ?: 0) < 15) View.VISIBLE else View.GONE
            mViewBinding.viewLineBottom.visibility =
                if (mViewBinding.tvAddTxt.visibility != View.VISIBLE) View.GONE else View.VISIBLE
        }
        // The caller may pass a preselected item under BEAN_INTENT_KEY; when the extra is absent
        // or of another type, null is passed instead.
        mViewModel.loadAddressListData(intent.getSerializableExtra(BEAN_INTENT_KEY) as? ExpectAddressItem)
    }

    private fun initView() {
        initBackgroundColor()
        mViewBinding.titleLayout.setOnNavbarLeftClickListener { finish() }
        adapter.editFlag = 1
        mViewBinding.rvWorkAddressList.layoutManager = LinearLayoutManager(this)
        mViewBinding.rvWorkAddressList.adapter = adapter
        // Clicks on the delete and edit icons return true. Clicks on any other view id fall
        // through to clickItem and return false.
        mViewBinding.rvWorkAddressList.attachOnItemClickListener(
            R.id.iv_del,
            R.id.iv_edit
        ) { _, position, v ->
            when (v.id) {
                R.id.iv_del -> removeDialogTip(position)
                R.id.iv_edit -> addAndEdit(this.adapter.getItem(position))
                else -> {
                    clickItem(position)
                    return@attachOnItemClickListener false
                }
            }

            return@attachOnItemClickListener true
        }
        // editFlag was set to 1 above, so the button starts out visible; it is hidden only when
        // the flag is 0.
        mViewBinding.tvManagerAddress.visibility =
            if (adapter.editFlag == 0) View.GONE else View.VISIBLE

        // Toggles editFlag between 1 and 2 and swaps the label. Every row is then rebound so the
        // adapter re-reads the new flag.
        mViewBinding.tvManagerAddress.setOnClickListener { v: View ->
            if (adapter.editFlag == 1) {
                adapter.editFlag = 2
                mViewBinding.tvManagerAddress.text = "完成"
                adapter.notifyItemRangeChanged(0, adapter.itemCount)
            } else {
                adapter.editFlag = 1
                mViewBinding.tvManagerAddress.text = "修改/删除"
                adapter.notifyItemRangeChanged(0, adapter.itemCount)
            }
            AppMarKEventUtil.initialize().clickButton("/find/location/select",
                "修改/删除/完成",1,"main")
        }
        mViewBinding.tvAddTxt.setOnClickListener { v: View ->
            addAndEdit(null)
            AppMarKEventUtil.initialize().clickButton("/find/location/select",
                "添加上班地址",2,"main")
        }
    }

    private fun clickItem(position: Int): Boolean {
        // Selection works only while editFlag is 1, so taps made while the flag is 2 do nothing
        // here.
        if (adapter.editFlag == 1) {
            if (position >= 0 && adapter.itemCount != 0) {
                JgjWeakToast.instance().showShortToast(this,"已选中该地址", 0)
                // Tapping the already-selected row closes the page without changing the view
                // model's selection.
                if (adapter.getItem(position).select) {
                    finish()
                    return true
                }
                mViewModel.setSelectItemAddress(position)
                adapter.notifyItemRangeChanged(0, adapter.itemCount)
                // finish is posted instead of called directly, so it runs after the refresh
                // request queued above.
                mViewBinding.rvWorkAddressList.post { finish() }
                return true
            }
        }
        return false
    }

    /**
     * 移除提醒弹窗
     */
    private fun removeDialogTip(position: Int) {
        (TextContentDoubleUnfilledBtWctDialog.Builder {
            TextContentDoubleUnfilledBtWctDialog(this)
        }
            .setContentText("删除期望上班地址后无法恢复，请确认是否删除？")
            .setBottomStartBtText("取消".tintWeakColor(this, R.attr.scaffold_theme_dark_2_color))
            .setBottomEndBtText("确定".tintPrimaryColor(this))
            .setTitleText("温馨提示")
            .hideTitleTextView()
            .setOnDialogViewClickListener { popup: TaggedPopup, v: View ->
                if (popup is TextContentDoubleUnfilledBtWctDialog) {
                    // Only the confirm button deletes the address; both buttons dismiss the
                    // dialog.
                    if (v.id == popup.doubleUnfilledBtBinding.btBottomEnd.id) {
                        mViewModel.removeAddress(position)
                    }
                    popup.dismissPopup()
                }
            }
            .build() as TextContentDoubleUnfilledBtWctDialog)
            .show()
    }

    /**
     * 添加或编辑
     */
    private fun addAndEdit(item: ExpectAddressItem? = null) {
        // When editing, the existing item's id is overwritten with the current time in
        // milliseconds, and the saved item reuses that id. When adding, item is null and the saved
        // id is null.
        item?.id = System.currentTimeMillis()
        val cityDataBean = item?.let { NewCityDataRepo.getCityData(it.cityCode) }
        val rxBusAddressBean = RxBusAddressBean()
        rxBusAddressBean.adCode = cityDataBean?.code
        rxBusAddressBean.adName = cityDataBean?.name
        // Missing or unparsable coordinates are sent as 0.0.
        rxBusAddressBean.latitude = item?.latitude?.toDoubleOrNull() ?: 0.0
        rxBusAddressBean.longitude = item?.longitude?.toDoubleOrNull() ?:0.0
        rxBusAddressBean.snippet = item?.poiName
        rxBusAddressBean.usePosition = 2
        rxBusAddressBean.fromWorkAddressManagerPage = true
        CommonARouterNavigationUtils.showCitySelectorDialog(this, rxBusAddressBean) { it, intent ->
            val expectAddressItem = ExpectAddressItem(item?.id)
            // Falls back from adCode to cityCode to provinceCode, using the first one that is
            // non-empty. For example, an empty adCode with cityCode "A" gives "A".
            expectAddressItem.cityCode =  if(it.adCode.isNullOrEmpty()) {if(it.cityCode.isNullOrEmpty()) it.provinceCode else it.cityCode}  else it.adCode
            // A coordinate of 0.0 is turned back into null, undoing the 0.0 default applied before
            // the dialog opened.
            expectAddressItem.latitude = if (it.latitude == .0) null else it.latitude.toString()
            expectAddressItem.longitude = if (it.longitude == .0) null else it.longitude.toString()
            expectAddressItem.poiName = it.snippet
            mViewModel.addAndEditAddress(expectAddressItem)
            // The selector can ask this page to close as well by putting a true "close" extra in
            // the returned intent.
            if (intent?.getBooleanExtra("close", false) == true) {
                finish()
            }
        }
    }

    override fun finish() {
        // A result is set only when the view model marks the selection as edited. It is RESULT_OK
        // (-1) when a selected item exists and RESULT_CANCELED (0) otherwise, with the item
        // carried in the intent either way.
        if (mViewModel.editSelectAddress) {
            val addressItem = mViewModel.getSelectItemAddress()
            setResult(if ( addressItem!=null) -1 else 0, Intent().also { it.putExtra(BEAN_INTENT_KEY, addressItem) })
        }
        super.finish()
    }

    companion object{
        /**
         * The same key is used for the incoming preselected item and for the returned result.
         */
        const val BEAN_INTENT_KEY="ExpectAddressItem"
    }
}
