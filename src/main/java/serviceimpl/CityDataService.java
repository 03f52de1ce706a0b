/*
 * ARouter provider with an empty init. It holds no state and adds no methods.
 */
package serviceimpl;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Provider named by the route tables; nothing in the app requests it.
 */
public class CityDataService implements IProvider {

    @Override
    public void init(Context context) {
    }
}
