/*
 * Opens 我的二维码 the way the web bridge does, through IWebViewService.goToView with a page name. It
 * then builds the page from the intent that call started, so the page receives the same extras.
 * The page's title and user name are checked. The QR image is decoded back to text with ZXing and
 * compared with a business-card address that ends in the signed-in uid.
 */
package com.torlanex.jlongg.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.jz.common.compat.service.IWebViewService;
import com.torlanex.jlongg.R;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.userimpl.UserTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** 我的二维码, as the web page's goToView "MyScanQrCodeActivity" opens it: the signed-in user's name and a QR code of their card. */
@RunWith(RobolectricTestRunner.class)
@Config(application = UclientApplication.class)
public class MyScanQrCodeActivityTest {
    private UserTestSession session;

    @Before
    public void setUp() throws Exception {
        session = new UserTestSession();
        session.signIn("13800000121");
        // Routes are registered before any test navigates through ARouter to IWebViewService.
        UserTestSession.routes();
    }

    @After
    public void tearDown() {
        session.close();
    }

    /** The text of the QR code a page shows. */
    static String decodeQr(ImageView qr) throws Exception {
        // The image must hold a BitmapDrawable; any other drawable fails here with a
        // ClassCastException.
        Bitmap bitmap = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        // One ARGB int per pixel in row-major order; a 300×300 image needs 90000 entries.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // The stride equals the width because the array has no padding between rows.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // HybridBinarizer turns luminance into black and white for the reader. If no code is
        // found, decode throws and the test fails rather than returning null.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    @Test
    public void showsTheUsersNameAndTheQrOfTheirCard() throws Exception {
        Activity web = Robolectric.buildActivity(Activity.class).setup().get();
        // The JSON names the target page; the callback's result is not used, so it returns null.
        ARouter.getInstance().navigation(IWebViewService.class).goToView(web, "{\"name\":\"MyScanQrCodeActivity\"}", s -> null);
        Intent next = shadowOf(web).getNextStartedActivity();
        assertEquals(MyScanQrCodeActivity.class.getName(), next.getComponent().getClassName());

        // Building the page from the captured intent keeps EXTRA_NAME and any other extras the
        // bridge set.
        MyScanQrCodeActivity page = Robolectric.buildActivity(MyScanQrCodeActivity.class, next).setup().get();
        assertEquals("我的二维码", ((TextView) page.findViewById(R.id.title)).getText().toString());
        String name = next.getStringExtra(MyScanQrCodeActivity.EXTRA_NAME);
        // An empty name would match any text view, so it is rejected before the lookup.
        assertFalse(name.isEmpty());
        assertNotNull(com.torlanex.workimpl.ui.findworker.FinderTestSession.withText(page.content, name));
        // The QR image is the third child of the page's content, so the check depends on that
        // layout order.
        ImageView qr = (ImageView) page.content.getChildAt(2);
        // The decoded text must be the card address with the signed-in uid as its last parameter.
        assertEquals("https://h5.host.example/businessCard?uid=" + UclientApplication.getUid(), decodeQr(qr));
    }
}
