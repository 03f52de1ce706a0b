/*
 * Renders a chat message that shows a topic picture and its text on the left or right side,
 * depending on whether the current user sent it. The constructor stores the activity, the listener
 * and the chat flag in inherited fields, then looks up its views. bindHolder takes the message at
 * the given position and passes it to setItemData. setItemData fills the correct side, makes a tap
 * open an H5 page for the message's bill id, and refreshes the sending-state indicators.
 * showPicture sizes the image from the message's width/height pair and loads the first source
 * through Glide.
 */
package com.torlanex.jlongg.main.msg;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.hcs.uclient.utils.Utils;
import com.torlanex.jlongg.R;
import com.torlanex.jlongg.main.bean.MessageBean;
import com.torlanex.jlongg.main.util.NewMessageUtils;
import com.torlanex.library.base.utils.LUtils;
import com.jz.common.webview.H5Helper;
import com.jz.common.webview.H5ParamsBean;

import java.util.List;

/**
 * 描述：圈子话题
 */
public class ViewHolderGroupTopic extends MessageRecycleViewHolder {

    /**
     * Only the left or the right text view is filled for a given message; the other keeps whatever
     * text it already had.
     */
    private TextView tv_topic_right, tv_topic_left;
    private RelativeLayout layout_spnner, layout_item;

    protected ImageView bimg_left;
    protected ImageView bimg_right;

    public ViewHolderGroupTopic(View itemView, Activity activity, boolean isSignChat, MessageBroadCastListener messageBroadCastListener) {
        super(itemView);
        this.activity = activity;
        this.messageBroadCastListener = messageBroadCastListener;
        this.isSignChat = isSignChat;
        // The inherited view setup runs before this class's lookups, so the shared views exist
        // before any binding.
        initAlickItemView();
        initItemView();
    }

    @Override
    public void bindHolder(int position, List<MessageBean> messages) {
        this.position = position;
        MessageBean message = messages.get(position);
        setItemData(message);
    }

    public void initItemView() {
        bimg_left = (ImageView) itemView.findViewById(R.id.bimg_left);
        bimg_right = (ImageView) itemView.findViewById(R.id.bimg_right);
        tv_topic_left = itemView.findViewById(R.id.tv_topic_left);
        tv_topic_right = itemView.findViewById(R.id.tv_topic_right);
        layout_spnner = itemView.findViewById(R.id.layout_spnner);
        layout_item = itemView.findViewById(R.id.layout_item);
    }

    public void setItemData(MessageBean message) {
        //设置基本数据
        setItemAlickData(message);
        // Messages not sent by the current user go on the left; the user's own messages go on the
        // right.
        if (!NewMessageUtils.isMySendMessage(message)) {
            showPicture(message, bimg_left);
            tv_topic_left.setText(message.getMsg_text());
        } else {
            showPicture(message, bimg_right);
            tv_topic_right.setText(message.getMsg_text());
        }

        // The listener is replaced on every bind, so a tap always uses the message most recently
        // bound to this row. Request code 5 comes back through the activity's result callback.
        layout_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                H5ParamsBean params = new H5ParamsBean(message.getBill_id());
                H5Helper.openH5PageForResult(activity, params, 5);
            }
        });

        // The failure icon uses the click handler inherited from the base holder.
        img_sendfail.setOnClickListener(onClickListener);
        setMessageState(message);
    }

    @Override
    public void setMessageState(MessageBean message) {
        // State 2 with a local "/storage/" source shows the spinner and starts its frame
        // animation. The animation is started only when it is not already running.
        if (message.getMsg_state() == 2 && message.getMsg_src().get(0).contains("/storage/")) {
            layout_spnner.setVisibility(View.VISIBLE);
            img_sendfail.setVisibility(View.GONE);
            spinner.setBackgroundResource(R.drawable.load_spinner);
            AnimationDrawable animationDrawable = (AnimationDrawable) spinner.getBackground();
            if (!animationDrawable.isRunning()) {
                animationDrawable.start();
            }
        } else if (message.getMsg_state() != 0 && message.getMsg_src().get(0).contains("/storage/")) {
            if (message.getMsg_state() == 1) {
                layout_spnner.setVisibility(View.GONE);
                img_sendfail.setVisibility(View.VISIBLE);
            }

        } else {
            // Reached for state 0 or for a remote source, so finished or downloaded messages show
            // no indicator.
            layout_spnner.setVisibility(View.GONE);
            img_sendfail.setVisibility(View.GONE);
        }
    }

    /**
     * 显示图片
     */
    public void showPicture(MessageBean msg, ImageView imageView) {
        // The size is applied only when the message has exactly two entries. Each entry must parse
        // as an integer, or Integer.parseInt throws NumberFormatException. For example,
        // ["800","600"] passes 800 and 600 to Utils.getImageWidthAndHeight, and its two returned
        // strings become the view's width and height.
        if (msg.getPic_w_h() != null && msg.getPic_w_h().size() == 2) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
            int width = Integer.parseInt(msg.getPic_w_h().get(0));
            int height = Integer.parseInt(msg.getPic_w_h().get(1));
            List<String> widthAndHeight = Utils.getImageWidthAndHeight(width, height);
            params.width = Integer.parseInt(widthAndHeight.get(0));
            params.height = Integer.parseInt(widthAndHeight.get(1));
            LUtils.e(new Gson().toJson(widthAndHeight) + "-----图片有白色间距--11----" + width + ",,," + height);
            imageView.setLayoutParams(params);
        }

        if (msg.getMsg_src() != null && msg.getMsg_src().size() > 0) {
            String msgUrl = msg.getMsg_src().get(0).contains("/storage/") ? "file://" + msg.getMsg_src().get(0) : "https://cdn.app.example/" + msg.getMsg_src().get(0);
            LUtils.e("-----图片有白色间距--22----" + msgUrl);
            LUtils.e(msgUrl + ",,,," + new Gson().toJson(msg));
            // Corners are rounded with a radius of 10 pixels. The same drawable serves as both
            // placeholder and error image.
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
            Glide.with(activity)
                    .load(msgUrl)
                    .apply(options)
                    .placeholder(R.drawable.icon_message_fail_default)
                    .error(R.drawable.icon_message_fail_default)
                    .into(imageView);
        }
    }

}
