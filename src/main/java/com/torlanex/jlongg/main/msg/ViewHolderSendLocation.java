/*
 * Renders a shared-location message on the left or right side depending on whether the current
 * user sent it. The constructor stores the chat context in inherited fields and looks up the map
 * thumbnail and title views. bindHolder parses msg_text JSON into a MessageLocationBean and fills
 * that side's title and subtitle. showMapView loads a static map image from the bean's
 * "longitude,latitude" string and sets a tap handler on the visible side. The handler calls toMap,
 * which parses the coordinates again and opens the map screen at that point.
 */
package com.torlanex.jlongg.main.msg;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.alibaba.android.arouter.utils.TextUtils;
import com.torlanex.jlongg.R;
import com.torlanex.jlongg.main.bean.GroupDiscussionInfo;
import com.torlanex.jlongg.main.bean.MessageBean;
import com.torlanex.jlongg.main.bean.MessageLocationBean;
import com.torlanex.jlongg.main.util.ActionStartUtils;
import com.torlanex.jlongg.main.util.NewMessageUtils;
import com.jz.basic.imageloader.ImageLoaderOption;
import com.jz.basic.imageloader.ImageLoaderProxy;
import com.jz.basic.json.JsonProxy;
import com.jz.basic.tools.StringUtils;

import java.util.List;

//发送位置信息
public class ViewHolderSendLocation extends MessageRecycleViewHolder {
    private AppCompatTextView leftTitle,leftSubTitle,rightTitle,rightSubTitle;
    private AppCompatImageView leftMap,rightMap;
    /**
     * isSignChat, gnInfo, activity and messageBroadCastListener are inherited fields. They are set
     * before initAlickItemView runs.
     */
    public ViewHolderSendLocation(View itemView, boolean isSignChat,Activity activity,
                                  MessageBroadCastListener messageBroadCastListener,
                                  GroupDiscussionInfo gInfo) {
        super(itemView);
        this.isSignChat=isSignChat;
        this.gnInfo=gInfo;
        this.activity=activity;
        this.messageBroadCastListener=messageBroadCastListener;
        initAlickItemView();
        initMapView(itemView);
    }
    private void initMapView(View itemView){
        leftMap =  itemView.findViewById(R.id.mv_detail_map_left);
        rightMap = itemView.findViewById(R.id.mv_detail_map_right);
        leftTitle = itemView.findViewById(R.id.tv_left_map_title);
        leftSubTitle = itemView.findViewById(R.id.tv_left_map_sub_title);
        rightTitle = itemView.findViewById(R.id.tv_right_map_title);
        rightSubTitle = itemView.findViewById(R.id.tv_right_map_sub_title);
    }
    @Override
    public void bindHolder(int position, List<MessageBean> messageBeanList) {
        // The inherited position is updated before the shared item data is applied.
        this.position=position;
        final MessageBean message = messageBeanList.get(position);
        setItemAlickData(message);
        MessageLocationBean messageLocationBean = null;
        // Empty text skips parsing and leaves the bean null. Then the titles, map image and tap
        // handler keep whatever a recycled row held.
        if (!TextUtils.isEmpty(message.getMsg_text())) {
            messageLocationBean = JsonProxy.instance().fromJson(message.getMsg_text(), MessageLocationBean.class);
        }
        // Incoming messages use the left block and outgoing ones the right. Only the visible block
        // gets the long-press listener.
        if(!NewMessageUtils.isMySendMessage(message)){
            layout_left.setVisibility(View.VISIBLE);
            layout_right.setVisibility(View.GONE);
            layout_left.setOnLongClickListener(onLongClickListener);
            if(null != messageLocationBean){
                leftTitle.setText(messageLocationBean.getTitle());
                leftSubTitle.setText(messageLocationBean.getSub_title());
                showMapView(messageLocationBean,leftMap,NewMessageUtils.isMySendMessage(message));
            }
        }else {
            layout_left.setVisibility(View.GONE);
            layout_right.setVisibility(View.VISIBLE);
            layout_right.setOnLongClickListener(onLongClickListener);
            if(null != messageLocationBean){
                rightTitle.setText(messageLocationBean.getTitle());
                rightSubTitle.setText(messageLocationBean.getSub_title());
                showMapView(messageLocationBean,rightMap,NewMessageUtils.isMySendMessage(message));
            }
        }
    }

    /**
     * 展示图片
     * @param messageLocationBean 信息对象
     * @param isMySend 是否是自己发送的信息
     */
    private void showMapView(final MessageLocationBean messageLocationBean, AppCompatImageView mapView,boolean isMySend){
        // long_lat is read as longitude first, then latitude: "116.39,39.90" gives longitude
        // 116.39 and latitude 39.90. A value with no comma or with extra commas does not split
        // into exactly two parts, so no image is loaded.
        String location = messageLocationBean.getLong_lat();
        if(!TextUtils.isEmpty(location)){
            String[] locationSplit = location.split(",");
            if(locationSplit.length==2){
                double longitude = StringUtils.stringToDouble(locationSplit[0]);
                double latitude = StringUtils.stringToDouble(locationSplit[1]);
                // Requests the AMap static map at zoom 12, 650*300 in size, with a marker labelled
                // A on the same point, so the pin sits at the centre.
                String url = "https://restapi.amap.com/v3/staticmap?location="+longitude+","+latitude+"&zoom=12&size=650*300&markers=mid,,A:"+longitude+","+latitude+"&key=YOUR_AMAP_KEY";
                ImageLoaderProxy.instance().loadInto(activity, url, mapView,new ImageLoaderOption());
            }
        }
        // The tap handler goes on the same side that bindHolder made visible. This relies on
        // isMySend being computed the same way as in bindHolder.
        if(isMySend){
            layout_right.setOnClickListener(view -> {
                toMap(messageLocationBean);
            });
        } else {
            layout_left.setOnClickListener(view -> {
                toMap(messageLocationBean);
            });
        }
    }

    /**
     * 跳转地图
     * @param messageLocationBean 信息对象
     */
    private void toMap(MessageLocationBean messageLocationBean){
        // Repeats the parse from showMapView. A malformed value makes the tap do nothing instead
        // of opening the map.
        String location = messageLocationBean.getLong_lat();
        if(!TextUtils.isEmpty(location)){
            String[] locationSplit = location.split(",");
            if(locationSplit.length==2){
                double longitude = StringUtils.stringToDouble(locationSplit[0]);
                double latitude = StringUtils.stringToDouble(locationSplit[1]);
                ActionStartUtils.actionFindMapActivity(activity, longitude,latitude, messageLocationBean.getTitle(), false);
            }
        }
    }
}
