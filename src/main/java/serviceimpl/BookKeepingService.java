/*
 * Reads the account role from the application and saves a role to shared preferences under the
 * ROLETYPE key. init only stores the application context used when saving.
 */
package serviceimpl;

import android.content.Context;

import com.hcs.uclient.utils.SPUtils;
import com.jz.bookkeepingi.iservice.IBookKeepingService;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.jlongg.main.util.Constance;

/**
 * The bookkeeping role of the app module for other modules: the role the bookkeeping home reads
 * (ROLETYPE in "jlongg": 0 none, 1 worker, 2 foreman).
 */
public class BookKeepingService implements IBookKeepingService {

    private Context context;

    @Override
    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public int getAccountRole() {
        return UclientApplication.getRolerInt();
    }

    @Override
    public void saveAccountRole(int role) {
        // Falls back to the application instance when init has not run.
        Context ctx = context != null ? context : UclientApplication.getInstance();
        // The role is saved as text, so role 2 is stored as "2".
        SPUtils.put(ctx, Constance.enum_parameter.ROLETYPE.toString(), String.valueOf(role), SPUtils.FILE_NAME);
    }
}
