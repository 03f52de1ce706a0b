/*
 * Binds one WeChat QR message to ViewHolderShowWechatQRView outside any chat screen. A row layout
 * is inflated in a bare activity, the holder is built on it with a single-chat conversation, and a
 * message carrying a QR code URL is bound. The test then checks that only the left side shows, and
 * that clicking it starts LoadWechatQrCodeViewActivity with the message.
 */
package com.torlanex.jlongg.main.msg;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.torlanex.jlongg.R;
import com.torlanex.jlongg.main.activity.procloud.LoadWechatQrCodeViewActivity;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.jlongg.main.bean.GroupDiscussionInfo;
import com.torlanex.jlongg.main.bean.MessageBean;
import com.torlanex.jlongg.main.bean.MessageExtend;
import com.torlanex.jlongg.main.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

/** WeChat QR row: a QR card from the other side shows on the left and opens the QR code full screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = UclientApplication.class)
public class ViewHolderShowWechatQRViewTest {

    @Test
    public void qrCardFromTheOtherSideOpensTheQrCode() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The throwaway FrameLayout only supplies layout parameters; false keeps the row
        // unattached.
        View row = LayoutInflater.from(activity).inflate(R.layout.item_show_wechat_img_layout, new FrameLayout(activity), false);
        GroupDiscussionInfo chat = new GroupDiscussionInfo("100002", "singleChat", "老王", true);
        ViewHolderShowWechatQRView holder = new ViewHolderShowWechatQRView(row, activity, chat, true, null);

        MessageBean message = new MessageBean();
        // The sender id equals the conversation's group id, which is the other party in a single
        // chat, so the row is laid out as received.
        message.setMsg_sender("100002");
        message.setMsg_type("wechat_qr");
        message.setClass_type("singleChat");
        UserInfo sender = new UserInfo();
        sender.setShow_name("老王");
        message.setUser_info(sender);
        MessageExtend extend = new MessageExtend();
        extend.setQr_code("https://cdn.app.example/qr/100002.png");
        message.setExtend(extend);
        // Position 0 of a one-item list selects this message.
        holder.bindHolder(0, Collections.singletonList(message));

        assertEquals(View.VISIBLE, row.findViewById(R.id.layout_left).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.layout_right).getVisibility());
        row.findViewById(R.id.send_left).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoadWechatQrCodeViewActivity.class.getName(), opened.getComponent().getClassName());
        // The message travels as the BEAN extra, and the QR code URL is read back from it.
        assertEquals("https://cdn.app.example/qr/100002.png", ((MessageBean) opened.getSerializableExtra("BEAN")).getExtend().getQr_code());
    }
}
