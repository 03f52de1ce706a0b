/*
 * Runs one location request per startGpsLocation call, using a new LocationUtils each time, and
 * reports only a success flag. The location itself is read back from CommonLocationInfoUtil when
 * the result is delivered.
 */
package serviceimpl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.jz.common.city.location.ICityLocationService;
import com.jz.common.utils.CommonLocationInfo;
import com.jz.common.utils.CommonLocationInfoUtil;
import com.torlanex.jlongg.main.bean.CityInfoMode;
import com.torlanex.jlongg.main.util.LocationUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * GPS 定位服务：经 LocationUtils 做一次高德定位，结果(LocationUtils 保存的定位信息)交给回调
 */
public class CityLocationService implements ICityLocationService {
    private Context context;
    /**
     * Posting through this main-thread handler delays delivery until the location listener has
     * returned, and always delivers on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Function2<? super Boolean, ? super CommonLocationInfo, Unit> listener;

    @Override
    public void init(Context context) {
        // Stored as given. Calling startGpsLocation before init passes a null context to
        // LocationUtils.
        this.context = context;
    }

    @Override
    public void setLocationCallbackListener(Function2<? super Boolean, ? super CommonLocationInfo, Unit> listener) {
        this.listener = listener;
    }

    @Override
    public void startGpsLocation() {
        new LocationUtils(context, new LocationUtils.LoctionListener() {
            @Override
            public void loctionSuccess(CityInfoMode cityInfoMode) {
                // LocationUtils saves the located info right after this call returns
                handler.post(() -> callback(true));
            }

            @Override
            public void loctionFail() {
                handler.post(() -> callback(false));
            }
        }).initAMapLocation();
    }

    private void callback(boolean success) {
        // The listener is read when the result arrives, so a result that arrives with no listener
        // set is dropped.
        if (listener != null) {
            listener.invoke(success, CommonLocationInfoUtil.getLocationInfoFromGps());
        }
    }
}
