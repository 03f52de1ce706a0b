/*
 * Reads an OAID string from a content provider and hands it to a callback. isSupported requires
 * API level 28 or higher and a system property equal to "1". getOaid runs the query on the calling
 * thread and reads the value column of the first row. It then passes the string to onOaidGet, or
 * any exception to onOaidError. With a null context or callback it does nothing.
 */
package com.telrono.advlib.open.oaid.vivo;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

import com.telrono.advlib.open.oaid.OAIDException;
import com.telrono.advlib.open.oaid.OaidCallback;
import com.telrono.advlib.open.oaid.OaidProvider;
import com.telrono.advlib.open.oaid.SysPropertyUtils;

import java.util.Objects;

class VivoIdProvider implements OaidProvider {
    private final Context context;

    public VivoIdProvider(Context context) {
        this.context = context;
    }

    @Override
    public boolean isSupported() {
        if (Build.VERSION.SDK_INT < 28) {
            return false;
        }
        return SysPropertyUtils.get("persist.sys.identifierid.supported", "0").equals("1");
    }

    @Override
    public void getOaid(final OaidCallback callback) {
        if (context != null && callback != null) {
            final Uri parse = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID");
            try {
                try (Cursor query = context.getContentResolver().query(parse, null, null, null, null)) {
                    Objects.requireNonNull(query);
                    query.moveToFirst();
                    String string = query.getString(query.getColumnIndex("value"));
                    if (string == null || string.length() == 0) {
                        // An empty value becomes an exception so that, like a null cursor, it
                        // reaches onOaidError through the catch below.
                        throw new OAIDException("OAID query failed");
                    }
                    callback.onOaidGet(string);
                }
            } catch (Exception e) {
                callback.onOaidError(e);
            }
        }
    }
}
