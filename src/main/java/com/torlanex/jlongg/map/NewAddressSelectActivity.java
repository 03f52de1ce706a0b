/*
 * Opens the address search on the city of a given address or of the located position, and turns
 * the picked place into an RxBusAddressBean. The intent's address is used when present; otherwise
 * the GPS location is converted into the same bean. The bean's position flag, coordinates, city
 * name and city code seed the search view. The pick callback builds the address, posts it on
 * RxBus, sets it as the activity result and finishes, so RxBus listeners and the caller receive
 * the same object.
 */
package com.torlanex.jlongg.map;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.amap.api.services.core.LatLonPoint;
import com.jz.common.bean.RxBusAddressBean;
import com.jz.common.compat.util.RxBus;
import com.jz.common.utils.CommonLocationInfoUtil;
import com.jz.scaffold.edittext.CommonSearchEditTextContainer;
import com.torlanex.jlongg.R;
import com.torlanex.workimpl.ui.addressselector.WorkSearchAddressView;
import com.torlanex.workimpl.util.recruit.WorkPublishRecruitUtil;

import kotlin.Unit;

/**
 * 选择地址: the address search (typed in the search view's own box) over the city of the address handed in
 * ("bean_object"), else of the located position; the picked place goes back as the result's "city_data" and over
 * RxBus to the forms that listen for it.
 */
public class NewAddressSelectActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_address_select);
        // getSerializableExtra returns null when the caller passed no "bean_object", and that null
        // selects the located position on the next line.
        RxBusAddressBean handed = (RxBusAddressBean) getIntent().getSerializableExtra("bean_object");
        RxBusAddressBean preset = handed != null ? handed
                : WorkPublishRecruitUtil.commonLocationInfoToRxBusAddress(CommonLocationInfoUtil.getLocationInfoFromGps());
        WorkSearchAddressView searchView = findViewById(R.id.search_address_view);
        CommonSearchEditTextContainer searchBox = searchView.findViewById(R.id.search_address_container);
        searchBox.setHint(getString(R.string.common_search_address_hint));
        // Hands the EditText of the search box to the search view, so the query is read from that
        // box.
        searchView.setOuterEditTextView(searchBox.getEditText());
        searchView.setData(preset.getUsePosition(), preset.getLatitude(), preset.getLongitude(), preset.getCityName(),
                preset.getCityCode(),
                (cityCode, item) -> {
                    RxBusAddressBean address = new RxBusAddressBean(item.getTitle());
                    address.setName(item.getTitle());
                    address.setProvince(item.getProvinceName());
                    address.setCity(item.getCityName());
                    address.setCityName(item.getCityName());
                    address.setCityCode(cityCode);
                    address.setAdName(item.getAdName());
                    address.setDistrict(item.getDistrict());
                    address.setAddress(item.getAddress());
                    LatLonPoint point = item.getLatLonPoint();
                    // A place with no LatLonPoint leaves the address's latitude and longitude
                    // unset.
                    if (point != null) {
                        address.setLatitude(point.getLatitude());
                        address.setLongitude(point.getLongitude());
                    }
                    // The picked address keeps the preset's use-position flag, not a value taken
                    // from the search item.
                    address.setUsePosition(preset.getUsePosition());
                    // Posting and setting the result both happen before finish, so RxBus listeners
                    // and the caller of startActivityForResult each get the address.
                    RxBus.getDefault().post(address);
                    setResult(RESULT_OK, new Intent().putExtra("city_data", address));
                    finish();
                    return Unit.INSTANCE;
                });
        searchView.show();
    }
}
