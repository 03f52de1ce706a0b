/*
 * Maps a CityInfoMode field by field onto a CityDataBean: the province is the parent, the city is
 * the child, and the location extras are copied when present.
 */
package util;

import android.text.TextUtils;

import com.jz.common.city.bean.CityDataBean;
import com.torlanex.jlongg.main.bean.CityInfoMode;

/**
 * Converts the app module's city objects into the common city data.
 */
public class CityDataConvertUtil {

    /**
     * The city of a CityInfoMode, its province as parent; null when there is no city code.
     * Coordinates and place name go along when the mode has them.
     */
    public static CityDataBean cityInfoModeToCityDataBean(CityInfoMode mode) {
        if (mode == null || TextUtils.isEmpty(mode.getCity_code())) {
            return null;
        }
        CityDataBean bean = new CityDataBean(mode.getProvince_code(), mode.getCity_code(),
                TextUtils.isEmpty(mode.getShort_name()) ? mode.getCity_name() : mode.getShort_name());
        bean.fullName = mode.getCity_name();
        bean.parentName = mode.getProvince_name();
        // The coordinates are copied when either one is nonzero, so (0, 0) counts as no location
        // and leaves both bean fields unset.
        if (mode.getLongitude() != 0 || mode.getLatitude() != 0) {
            bean.longitude = String.valueOf(mode.getLongitude());
            bean.latitude = String.valueOf(mode.getLatitude());
        }
        bean.poiName = mode.getPoiName();
        return bean;
    }
}
