/*
 * Binds a contact-record list in which each row is either a normal record or a native ad slot,
 * chosen in convert by whether the item's topOnNativeAdBean is set. Ad rows hide the content frame
 * and render the ad view, and the row is removed from the data when the ad closes. Normal rows
 * hide the ad view and go to the subclass's onBindViewHolder. Subclasses also get text helpers: a
 * " · "-joined profile summary, a city/area/distance pair measured against the current GPS fix,
 * and a "、"-joined work-type list. openPermission starts GPS after permission is granted and
 * rebinds every row on each location callback, so distances refresh.
 */
package com.torlanex.jlongg.new_base_ui.adapter

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.torlanex.jlongg.R
import com.torlanex.jlongg.main.bean.WorkTypeListBean
import com.torlanex.jlongg.new_base_ui.bean.ContactRecordBean
import com.torlanex.workimpl.bean.worklist.WorkerLocationInfo
import com.jz.ad.nativelist.utils.SimpleNativeBannerAdStatusListener
import com.jz.ad.nativelist.widget.NativeBannerAdView
import com.jz.basic.tools.DisplayUtils
import com.jz.basic.tools.permissionx.XPermissionUtils
import com.jz.basic.tools.permissionx.listener.PermissionResultListener
import com.jz.common.utils.CommonLocationInfoUtil
import java.text.DecimalFormat

/**
 * Subclass layouts must contain both R.id.fl_item_content and R.id.view_native_banner_ad, because
 * every bind touches both views.
 */
abstract class ContactRecordNativeAdAdapter(
    layoutResId: Int,
    data: MutableList<ContactRecordBean.ContactRecordDataBean>?
) : BaseQuickAdapter<ContactRecordBean.ContactRecordDataBean?, BaseViewHolder?>(layoutResId, data) {
    protected override fun convert(
        helper: BaseViewHolder?,
        item: ContactRecordBean.ContactRecordDataBean?,
    ) {
        // A row whose layout lacks fl_item_content is left unbound.
        if (helper == null || item == null || helper.getView<View?>(R.id.fl_item_content) == null) return
        // Holders are recycled, so each branch sets visibility explicitly; otherwise a record row
        // could keep the ad view shown by an earlier ad row.
        if (item.topOnNativeAdBean != null) {
            helper.setGone(R.id.fl_item_content, false)
            onBindAdViewHolder(helper, item)
            return
        } else {
            helper.setGone(R.id.view_native_banner_ad, false)
            helper.setGone(R.id.fl_item_content, true)
        }
        onBindViewHolder(helper, item)
    }

    /**
     * Removes the item from the backing list and animates only that row out, so the other rows are
     * not rebound.
     */
    private fun removeAdView(position: Int) {
        data.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * 绑定布局
     */
    abstract fun onBindViewHolder(
        helper: BaseViewHolder,
        item: ContactRecordBean.ContactRecordDataBean
    )

    private fun onBindAdViewHolder(
        viewHolder: BaseViewHolder,
        contactRecordData: ContactRecordBean.ContactRecordDataBean,
    ) {
        // The caller already checked this field, so this return only guards a value that is null.
        val topOnNativeAdBean = contactRecordData.topOnNativeAdBean ?: return
        val viewNativeBannerAdViewGroup =
            viewHolder.getView<NativeBannerAdView>(R.id.view_native_banner_ad)
        // The position is read when the ad closes, not at bind time, so it follows any moves made
        // since binding.
        viewNativeBannerAdViewGroup.addNativeBannerAdStatusListener(object :
            SimpleNativeBannerAdStatusListener() {
            override fun onAdClose() {
                super.onAdClose()
                removeAdView(viewHolder.layoutPosition)
            }
        })
        // When neither ad object is loaded, the view is collapsed to zero size and zero margin so
        // the slot takes no space.
        if (topOnNativeAdBean.nativeAd == null && topOnNativeAdBean.ubixNativeAd == null) {
            viewNativeBannerAdViewGroup.visibility = View.GONE
            if (viewNativeBannerAdViewGroup.layoutParams is FrameLayout.LayoutParams) {
                val params =
                    (viewNativeBannerAdViewGroup.layoutParams as FrameLayout.LayoutParams)
                params.topMargin = 0
                params.width = 0
                params.height = 0
                viewNativeBannerAdViewGroup.layoutParams = params
            }
            return
        }
        // For a loaded ad, this restores the full width, content height and 52dp top margin that
        // the empty case sets to zero.
        viewNativeBannerAdViewGroup.visibility = View.VISIBLE
        if (viewNativeBannerAdViewGroup.layoutParams is FrameLayout.LayoutParams) {
            val params =
                (viewNativeBannerAdViewGroup.layoutParams as FrameLayout.LayoutParams)
            params.topMargin = DisplayUtils.dp2px(
                viewNativeBannerAdViewGroup.context,
                52
            )
            params.width = FrameLayout.LayoutParams.MATCH_PARENT
            params.height = FrameLayout.LayoutParams.WRAP_CONTENT
            viewNativeBannerAdViewGroup.layoutParams = params
        }
        viewNativeBannerAdViewGroup.renderAdView(
            topOnNativeAdBean.nativeAd,
            topOnNativeAdBean.ubixNativeAd
        )
    }

    /**
     * For worker_type 2 it joins gender (1 男, 2 女), age, degree and years; for type 1 it joins
     * age, years with 工龄 and work types. Example: type 1, age 30, work_year 5, types A and B gives
     * "30岁 · 5年工龄 · A · B".
     */
    fun setUserAgeMore(itemData: ContactRecordBean.ContactRecordDataBean): String {
        var pid = ""
        if (itemData.worker_type == 2) {
            pid =
                if (itemData.gender == 1) "男" else if (itemData.gender == 2) "女" else ""
        }
        //年龄
        var age = itemData.age
        if (age > 0) {
            // The separator is added only after existing text, so the result never starts with " ·
            // ".
            pid = pid + (if (!pid.isNullOrEmpty()) " · " else "") + age.toString() + "岁"
        }

        //学历
        if (itemData.worker_type == 2) {
            val degree_zh: String? = itemData.degree_zh
            if (!degree_zh.isNullOrEmpty()) {
                pid = pid + (if (!pid.isNullOrEmpty()) " · " else "") + degree_zh
            }
        }

        //工作年限
        var workYears = itemData.work_year
        if (workYears > 0) {
            pid = pid + (if (!pid.isNullOrEmpty()) " · " else "") + workYears.toString() + "年" + (if (itemData.worker_type == 1) "工龄" else "")
        }

        //工种
        if (itemData.worker_type == 1) {
            val work_type: List<WorkTypeListBean>? = itemData.work_type
            if(!work_type.isNullOrEmpty()){
                val jobStr = work_type.joinToString(separator = " · ") { it.name ?: "" }
                val tail=if (pid.isNotEmpty()) " · " else ""
                pid=pid+tail+jobStr
            }
        }
        return pid
    }

    //计算两地之间距离
    private fun calculateDistance(
        lat: Double,
        long: Double,
        lat2: Double,
        long2: Double,
    ): String {
        // Stays empty if the distance calculation throws.
        var location2 = ""
        try {
            val latLng = LatLng(
                lat, long
            )
            //末尾转化为千米
            val distance: Float = (AMapUtils.calculateLineDistance(
                LatLng(lat2, long2),
                latLng
            ) / 1000f)
            // The distance is in km. Anything up to 0.1 shows as "0.1km", anything over 100 is
            // blank, and the rest gets one optional decimal: 2.34 gives "2.3km" and 3.0 gives
            // "3km".
            if (distance <= 0.1f) {
                location2 = "0.1km"
            } else if (distance > 100) {
                location2 = ""
            } else {
                val df = DecimalFormat("#.#")
                location2 = df.format(distance).toString() + "km"
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return location2
    }

    /**
     * Nothing happens if permission is denied; rows keep whatever distance they already computed.
     */
    fun openPermission(activity: Activity) {
        //如果有权限,执行地址获取
        val permissionBean = XPermissionUtils.getInstance().locationInfo

        XPermissionUtils.getInstance().getLoactionPermission(
            activity,
            permissionBean,
            object : PermissionResultListener {
                //有权限
                override fun GrantedPermission() {
                    // Registered before startGpsLocation so a fix delivered by that call reaches
                    // the listener; each fix rebinds all rows, which then call setLocationAddress
                    // again.
                    CommonLocationInfoUtil.getLocationService()?.setLocationCallbackListener { _, _ ->
                        notifyDataSetChanged()
                    }
                    //开始定位
                    CommonLocationInfoUtil.getLocationService()?.startGpsLocation()
                }

                //缺少必要权限
                override fun DeniedPermission() {
                }
            })
    }

    /**
     * Both strings stay empty unless the record and the current GPS fix both have positive
     * latitude and longitude.
     */
    fun setLocationAddress(
        locationInfo: WorkerLocationInfo? = null,
        identity: Int,
    ): Pair<String, String> {
        var address = ""
        var distance = ""
        if (locationInfo != null && locationInfo.lat > 0 && locationInfo.`long` > 0) {
            //如果当前位置有经纬度,计算与距离发布地有多远
            val myLocationInfo = CommonLocationInfoUtil.getLocationInfoFromGps()

            if (myLocationInfo.latitude > 0.0 && myLocationInfo.longitude > 0.0) {
                distance = calculateDistance(
                    locationInfo.lat,
                    locationInfo.`long`,
                    myLocationInfo.latitude,
                    myLocationInfo.longitude
                )

                //拼接城市
                if (!locationInfo.city_short_name.isNullOrEmpty()) {
                    address = "" + locationInfo.city_short_name
                }

                //拼接区域
                if (!locationInfo.area_name.isNullOrEmpty()) {
                    // Identity 1 shows "city - area"; any other identity replaces the city with
                    // the area alone.
                    address = if (identity == 1) {
                        //城市 - 区域
                        address + " - " + locationInfo.area_name
                    } else {
                        //只显示区域
                        locationInfo.area_name
                    }
                }

                //拼接距你多少km
                if (identity == 1) {
                    // Identity 1 appends the distance, e.g. "A - B · 2.3km"; with no city or area,
                    // the distance alone is used.
                    address = if (address.isEmpty()) {
                        distance
                    } else if (!distance.isNullOrEmpty()) "$address · $distance" else address
                } else {
                    // Other identities truncate text over five characters to its first four plus
                    // "...", e.g. six characters become four plus "...". The distance is still
                    // returned as the second value.
                    if (address.length > 5) {
                        address = address.subSequence(0, 4).toString() + "..."
                    }
                }
            }
        }
        //返回地址文案与距离
        return Pair(address, distance)
    }

    //工种 多个以、分隔
    fun getHopeWorks(works: List<WorkTypeListBean>): String {
        // A null name becomes an empty string, which leaves two separators next to each other.
        return works.joinToString(
            separator = "、"
        ) { it.name ?: "" }
    }
}
