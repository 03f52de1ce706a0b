/*
 * Registers a test ContentProvider under the authority VivoIdProvider queries, then calls getOaid
 * twice. A non-empty value must reach onOaidGet. An empty value must reach onOaidError with an
 * OAIDException instead. The provider answers every query from a static value, so the test sets
 * that value before each call.
 */
package com.telrono.advlib.open.oaid.vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import com.telrono.advlib.open.oaid.OAIDException;
import com.telrono.advlib.open.oaid.OaidCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** vivo OAID: read from the vendor's identifier provider; an empty value is an error. */
@RunWith(RobolectricTestRunner.class)
public class VivoIdProviderTest {
    /** The device's identifier service as the vendor's system offers it. */
    public static class IdentifierProvider extends ContentProvider {
        /**
         * Static, so the test can change the answer without a handle on the provider instance.
         * Every query sees the latest value.
         */
        static String value;

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            // Always one row in a single "value" column, whatever the URI or selection.
            MatrixCursor c = new MatrixCursor(new String[]{"value"});
            c.addRow(new Object[]{value});
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * One-element arrays let the anonymous callback store results that the test then reads.
     */
    private final String[] got = new String[1];
    private final Throwable[] err = new Throwable[1];
    private final OaidCallback callback = new OaidCallback() {
        @Override public void onOaidGet(String oaid) { got[0] = oaid; }
        @Override public void onOaidError(Exception e) { err[0] = e; }
    };

    @Test
    public void oaidIsReadFromTheVendorProvider() {
        Robolectric.setupContentProvider(IdentifierProvider.class, "com.vivo.vms.IdProvider");
        IdentifierProvider.value = "a1b2c3";
        // Assertions follow immediately, so this test requires getOaid to answer before it
        // returns.
        new VivoIdProvider(ApplicationProvider.getApplicationContext()).getOaid(callback);
        assertEquals("a1b2c3", got[0]);

        // Cleared so the first call's value cannot satisfy the next check.
        got[0] = null;
        IdentifierProvider.value = "";
        new VivoIdProvider(ApplicationProvider.getApplicationContext()).getOaid(callback);
        // For an empty value there is no success callback, only the error.
        assertNull(got[0]);
        assertTrue(err[0] instanceof OAIDException);
    }
}
