/*
 * Builds its whole screen in code: a title, an empty-state line and a vertical row container
 * inside a ScrollView. It then requests the conversation's message list from GroupHttpRequest
 * using the group id and class type from the "BEAN" extra. On success, showMessages fills one
 * TextView per message. On failure the rows stay empty and the empty line shows the error text.
 * Without the extra, the screen shows a short notice and closes before building anything.
 */
package com.torlanex.jlongg.main.msg;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lidroid.xutils.exception.HttpException;
import com.torlanex.jlongg.main.bean.GroupDiscussionInfo;
import com.torlanex.jlongg.main.bean.MessageBean;
import com.torlanex.jlongg.main.util.CommonMethod;
import com.torlanex.jlongg.main.util.request.CommonHttpRequest;
import com.torlanex.jlongg.main.util.request.GroupHttpRequest;

import java.util.List;

/**
 * Route /activity/message (活动消息), opened from a push (MobPushSchemeUtil) with the conversation it belongs to
 * under "BEAN": lists the messages the server keeps for that conversation, oldest first.
 */
public class ShakyActivity extends AppCompatActivity {

    private LinearLayout list;
    private TextView empty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra yields null, which is handled just below.
        GroupDiscussionInfo info = (GroupDiscussionInfo) getIntent().getSerializableExtra("BEAN");
        if (info == null) {
            CommonMethod.makeNoticeShort(this, "数据出错", true);
            finish();
            // finish() does not end onCreate, so the return stops it from building the screen or
            // sending the request.
            return;
        }
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(this);
        // When the group name is null or empty, a fixed title is used instead.
        title.setText(TextUtils.isEmpty(info.getGroup_name()) ? "活动消息" : info.getGroup_name());
        title.setTextSize(18);
        root.addView(title);
        // The empty line is visible from the start and stays so until a successful answer with at
        // least one message hides it.
        empty = new TextView(this);
        empty.setText("暂无活动消息");
        empty.setPadding(0, pad, 0, 0);
        root.addView(empty);
        list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        root.addView(list);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(root);
        setContentView(scroll);

        GroupHttpRequest.getRoamMessageList(this, info.getGroup_id(), info.getClass_type(), "0",
                new CommonHttpRequest.CommonRequestCallBack<List<MessageBean>>() {
                    @Override
                    public void onSuccess(List<MessageBean> messages) {
                        showMessages(messages);
                    }

                    @Override
                    public void onFailure(HttpException exception, String errormsg) {
                        // On failure the empty line stays visible and shows the server's message,
                        // or a fixed text when that message is empty.
                        empty.setText(TextUtils.isEmpty(errormsg) ? "活动消息加载失败" : errormsg);
                    }
                });
    }

    private void showMessages(List<MessageBean> messages) {
        // Clearing first means a repeated call replaces the rows instead of appending to them.
        list.removeAllViews();
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        // A null answer is treated as an empty list, so no rows are added and the empty line stays
        // visible.
        for (MessageBean message : messages == null ? java.util.Collections.<MessageBean>emptyList() : messages) {
            TextView row = new TextView(this);
            String text = message.getMsg_text() == null ? "" : message.getMsg_text();
            // A null msg_text becomes "". For example, title "T" with text "x" gives "T\nx", and
            // an empty title gives just "x".
            row.setText(TextUtils.isEmpty(message.getTitle()) ? text : message.getTitle() + "\n" + text);
            row.setPadding(0, pad, 0, pad);
            list.addView(row);
        }
        // Visibility follows the number of rows actually added.
        empty.setVisibility(list.getChildCount() == 0 ? TextView.VISIBLE : TextView.GONE);
    }
}
