/*
 * A layout that shows either the user's current city or a prompt to enable location, depending on
 * whether GPS permission is held. Construction inflates the layout, wires the click handlers,
 * registers a callback on the location service and then picks which group to show. The relocate
 * and open-location buttons request permission, and a grant shows a loading dialog and calls
 * startGpsLocation. The service callback then dismisses the dialog and updates the displayed city.
 * The steps share the last location info, the showDistrict flag and the caller's callback with its
 * requiresReturnRelocateData flag.
 */
package com.jz.common.city.location

import android.Manifest
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.jz.basic.tools.location.LocationPermissionUtils
import com.jz.basic.tools.permissionx.XPermissionUtils
import com.jz.basic.tools.permissionx.listener.PermissionResultListener
import com.jz.common.R
import com.jz.common.utils.CommonLocationInfo
import com.jz.common.utils.CommonLocationInfoUtil
import com.jz.scaffold.getActivity
import com.jz.scaffold.keel.service.ServiceHelper
import com.jz.scaffold.popup.dialog.LoadingDialog
import com.jz.scaffold.popup.toast.JgjCommonToast
import com.jz.scaffold.textview.setTextBoldDefault
import com.jz.scaffold.visible

/**
 * 定位View
 */
class CityLocationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var loadingDialog: LoadingDialog? = null
    /**
     * Looked up again on each access instead of being cached, and null if the layout lacks the
     * view.
     */
    private val tvCurrentCity: TextView? get() = findViewById(R.id.tv_current_city)
    /**
     * Set on both successful and failed results, so tapping the city can pass a failed result to
     * the callback.
     */
    private var mCommonLocationInfo: CommonLocationInfo? = null
    private var showDistrict = false //是否显示区县级别的位置信息
    private var locationInfoCallback: ((CommonLocationInfo?) -> Unit)? = null
    /**
     * When true, a successful location also shows a toast and passes the new info to the callback.
     */
    private var requiresReturnRelocateData = false
    /**
     * Empty until openLocation(String) is called; after that the open-location button reuses the
     * custom text.
     */
    private var permContent = ""
    /**
     * The layout must be inflated before initView and checkGpsPermission look up its views.
     */
    init {
        initLayout()
        initView()
        checkGpsPermission()
    }

    private fun initLayout() {
        View.inflate(context, R.layout.common_city_location_view, this)
    }

    private fun initView() {
        findViewById<TextView>(R.id.tv_relocate).setTextBoldDefault()
        findViewById<TextView>(R.id.tv_open_location).setTextBoldDefault()

        tvCurrentCity?.setOnClickListener {
            locationInfoCallback?.invoke(mCommonLocationInfo)
        }

        findViewById<View>(R.id.fl_relocate).setOnClickListener{relocation()}

        findViewById<View>(R.id.fl_open_location).setOnClickListener{openLocation()}

        // On failure the city text is left unchanged, and only the stored info takes the failed
        // result; the dialog is dismissed either way.
        getLocationService()?.setLocationCallbackListener { locateSuccess, locationInfo ->
            dismissLoadingDialog()
            if (locateSuccess) {
                showCurrentCityInfo(locationInfo)
                if (requiresReturnRelocateData) {
                    JgjCommonToast.instance().showShortToast(context,"定位成功",1);
                    locationInfoCallback?.invoke(locationInfo)
                }
            } else {
                mCommonLocationInfo = locationInfo
            }
        }
    }

    private fun checkGpsPermission() {
        // Runs at construction and after each successful location, so the shown group follows
        // later permission changes.
        val haveGpsPermission = XPermissionUtils.getInstance().isHaveGpsPermission(getActivity())
        findViewById<View>(R.id.group_current_location)?.visible(haveGpsPermission)
        findViewById<View>(R.id.group_open_location)?.visible(!haveGpsPermission)
    }

    /**
     * 重定位
     */
    private fun relocation() {
        initLocation(true, showDistrict)
    }

    /**
     * 开启定位
     */
    private fun openLocation() {
        // Uses the generic permission flow until openLocation(String) has stored custom text.
        if(permContent.isNullOrEmpty()){
            val activity: Activity = getActivity() ?: return
            LocationPermissionUtils.instance().openLocationPermission(activity, object : PermissionResultListener {
                override fun GrantedPermission() {
                    showLoadingDialog()
                    getLocationService()?.startGpsLocation()
                }

                override fun DeniedPermission() {
                    dismissLoadingDialog()
                }
            })
        }else{
            openLocation(permContent)
        }
    }

    fun openLocation(permContent:String ){
        this.permContent = permContent
        val activity: Activity = getActivity() ?: return
        val bean = XPermissionUtils.getInstance().getLocationInfoWithCustomText()
        // The custom granted text replaces the bean's default only when it is non-empty.
        if(permContent.isNullOrEmpty() == false){
            if(permContent.isNotEmpty()){
                bean.grantedPermContent = permContent
            }
        }
        bean.deniedLeftText = "残忍拒绝"
        bean.grantRightText = "好的"
        bean.hideHint = true
        XPermissionUtils.getInstance().getLoactionPermission(activity, bean, object : PermissionResultListener {
            override fun GrantedPermission() {
                showLoadingDialog()
                getLocationService()?.startGpsLocation()
            }

            override fun DeniedPermission() {
                dismissLoadingDialog()
            }
        })
    }


    /**
     * Resolved through ServiceHelper on every call; when it is null, location is neither started
     * nor listened to.
     */
    internal fun getLocationService(): ICityLocationService? {
        return ServiceHelper.getServiceProvider(ICityLocationService::class.java)
    }

    private fun showCurrentCityInfo(locationInfo: CommonLocationInfo) {
        checkGpsPermission()
        mCommonLocationInfo = locationInfo
        // CityLocationRepo builds the text, including the district only when showDistrict is set.
        tvCurrentCity?.text = CityLocationRepo.getCurrentCityInfo(locationInfo, showDistrict)
    }

    internal fun showLoadingDialog() {
        // Created once on first use and reused for later requests.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(context)
        }
        loadingDialog?.show()
    }

    private fun dismissLoadingDialog() {
        loadingDialog?.dismiss()
    }

    fun setOpenLocationTips(tips: String) {
        findViewById<TextView>(R.id.tv_open_location_tips)?.text = tips
    }

    /**
     * Holds only one callback, so a later call replaces the earlier one.
     */
    fun addOnCurrentCityClickListener(requiresReturnRelocateData: Boolean, locationInfoCallback: (CommonLocationInfo?) -> Unit) {
        this.requiresReturnRelocateData = requiresReturnRelocateData
        this.locationInfoCallback = locationInfoCallback
    }

    /**
     * 初始化定位信息
     * @param reLocate 刷新定位权限和信息
     * @param showDistrict 显示区县级别的地址信息
     */
    fun initLocation(reLocate: Boolean, showDistrict: Boolean = false) {
        // Stored before branching, so both the immediate display and later service results use the
        // same level of detail.
        this.showDistrict = showDistrict
        if (reLocate) {
            // Without an activity, nothing more happens beyond storing showDistrict.
            val activity: Activity = getActivity() ?: return
            val permission = XPermissionUtils.getInstance().getLocationInfoWithCustomText()
            XPermissionUtils.getInstance().getPermission(activity, object : PermissionResultListener {
                override fun GrantedPermission() {
                    showLoadingDialog()
                    getLocationService()?.startGpsLocation()
                }

                override fun DeniedPermission() {
                    dismissLoadingDialog()
                }
            }, permission, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        } else {
            // Shows the info from CommonLocationInfoUtil straight away, with no permission request
            // and no loading dialog.
            val locationInfo = CommonLocationInfoUtil.getLocationInfoFromGps()
            showCurrentCityInfo(locationInfo)
        }
    }
}
