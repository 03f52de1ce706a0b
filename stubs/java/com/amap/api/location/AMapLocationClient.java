// Stand-in for the AMap location SDK: there is no positioning here; the location comes from
// system properties (stub.location.latitude, .longitude, .province, .city, .district, .adcode,
// .address). Without latitude and longitude the listener gets an error result (error code 12,
// empty city). Results arrive on the main thread, once per startLocation.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private static final String PREFIX = "stub.location.";
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable deliver = this::deliver;
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * Ignored here, so every startLocation yields exactly one result; AMap, unless set to locate
     * once, keeps reporting at the option's interval until stopLocation.
     */
    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void startLocation() {
        handler.removeCallbacks(deliver);
        handler.post(deliver);
    }

    public void stopLocation() {
        handler.removeCallbacks(deliver);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void deliver() {
        AMapLocationListener l = listener;
        if (l != null) {
            l.onLocationChanged(read());
        }
    }

    private static AMapLocation read() {
        try {
            double lat = Double.parseDouble(System.getProperty(PREFIX + "latitude"));
            double lng = Double.parseDouble(System.getProperty(PREFIX + "longitude"));
            return new AMapLocation(0, "success", lat, lng, prop("province"), prop("city"),
                    prop("district"), prop("adcode"), prop("address"));
        } catch (NullPointerException | NumberFormatException e) {
            return new AMapLocation(12, "no location available (" + PREFIX + "latitude/longitude not set)",
                    0, 0, "", "", "", "", "");
        }
    }

    private static String prop(String name) {
        return System.getProperty(PREFIX + name, "");
    }
}
