package com.torlanex.jlongg.map;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.amap.api.services.core.LatLonPoint;
import com.jz.common.bean.RxBusAddressBean;
import com.jz.common.compat.util.RxBus;
import com.torlanex.jlongg.R;
import com.torlanex.workimpl.ui.addressselector.WorkSearchAddressView;

import kotlin.Unit;

/**
 * 选择地址: the address search over the city of the address handed in ("bean_object"); the picked
 * place goes back as the result's "city_data" and over RxBus to the forms that listen for it.
 */
public class NewAddressSelectActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_address_select);
        RxBusAddressBean preset = (RxBusAddressBean) getIntent().getSerializableExtra("bean_object");
        WorkSearchAddressView searchView = findViewById(R.id.search_address_view);
        searchView.setOuterEditTextView(findViewById(R.id.et_search_address));
        searchView.setData(preset == null ? 0 : preset.getUsePosition(),
                preset == null ? 0.0 : preset.getLatitude(), preset == null ? 0.0 : preset.getLongitude(),
                preset == null ? null : preset.getCityName(), preset == null ? null : preset.getCityCode(),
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
                    if (point != null) {
                        address.setLatitude(point.getLatitude());
                        address.setLongitude(point.getLongitude());
                    }
                    if (preset != null) {
                        address.setUsePosition(preset.getUsePosition());
                    }
                    RxBus.getDefault().post(address);
                    setResult(RESULT_OK, new Intent().putExtra("city_data", address));
                    finish();
                    return Unit.INSTANCE;
                });
        searchView.show();
    }
}
