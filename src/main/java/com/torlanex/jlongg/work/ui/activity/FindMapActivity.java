/*
 * Builds a vertical layout in code, with a map that takes all free height above three text lines,
 * and ties the map to the activity lifecycle. A location client started in onCreate reports the
 * user's position to showDistance, which turns it into the distance line. onDestroy releases both
 * the client and the map.
 */
package com.torlanex.jlongg.work.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.LatLng;

import java.util.Locale;

/**
 * 地图选点(埋点页 /map/location)
 * <p>
 * Opened from a location message of a chat (ActionStartUtils.actionFindMapActivity) with the place's
 * longitude, latitude and title: shows the place on the map, centred on it, and how far it is from
 * where the user is now.
 */
public class FindMapActivity extends AppCompatActivity {

    private TextureMapView mapView;
    private AMapLocationClient locationClient;
    private TextView distance;
    private LatLng place;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing extras default to 0, so a call without coordinates centres the map at latitude
        // 0, longitude 0; LatLng takes latitude first.
        place = new LatLng(getIntent().getDoubleExtra("latitude", 0), getIntent().getDoubleExtra("longitude", 0));
        String title = getIntent().getStringExtra("title");

        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mapView = new TextureMapView(this);
        mapView.setBackgroundColor(Color.parseColor("#E3EEF6"));
        // The map view must receive onCreate with the saved state before getMap is used, and it
        // then gets onResume, onPause and onDestroy below in step with the activity.
        mapView.onCreate(savedInstanceState);
        mapView.getMap().animateCamera(CameraUpdateFactory.newLatLngZoom(place, 16f));
        // A height of 0 with weight 1 lets the map fill whatever height the text lines leave.
        root.addView(mapView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

        TextView name = new TextView(this);
        name.setText(TextUtils.isEmpty(title) ? "位置" : title);
        name.setTextSize(18);
        name.setPadding(pad, pad, pad, 0);
        root.addView(name);
        TextView coordinate = new TextView(this);
        coordinate.setText(String.format(Locale.CHINA, "经度 %.6f，纬度 %.6f", place.longitude, place.latitude));
        coordinate.setPadding(pad, pad / 2, pad, 0);
        root.addView(coordinate);
        distance = new TextView(this);
        distance.setText("正在定位…");
        distance.setPadding(pad, pad / 2, pad, pad);
        root.addView(distance);
        setContentView(root);

        locationClient = new AMapLocationClient(this);
        // Results arrive through showDistance, so the distance view must already exist before
        // startLocation runs.
        locationClient.setLocationListener(this::showDistance);
        locationClient.startLocation();
    }

    private void showDistance(AMapLocation location) {
        // A null location or any non-zero error code replaces the pending text with a failure
        // message and shows no distance.
        if (location == null || location.getErrorCode() != 0) {
            distance.setText("无法获取当前位置");
            return;
        }
        float metres = AMapUtils.calculateLineDistance(new LatLng(location.getLatitude(), location.getLongitude()), place);
        // Under 1000 m the metres are rounded to a whole number, so 850.4 gives "距您 850 米"; from
        // 1000 m on it shows kilometres with one decimal, so 1234 gives "距您 1.2 公里".
        distance.setText(metres < 1000 ? String.format(Locale.CHINA, "距您 %d 米", Math.round(metres))
                : String.format(Locale.CHINA, "距您 %.1f 公里", metres / 1000));
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        locationClient.onDestroy();
        mapView.onDestroy();
    }
}
