/*
 * Binds MessageBean news items to item_news_information rows showing title, text and send time.
 * Tapping a row that has a non-empty url opens that url in a web view through
 * CommonH5NavigationUtil. The list is used as given, so the caller must notify after changing it.
 */
package com.torlanex.jlongg.account.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jz.common.utils.CommonH5NavigationUtil;
import com.torlanex.jlongg.R;
import com.torlanex.jlongg.main.bean.MessageBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 资讯消息列表：标题、摘要与发送时间，点击打开资讯页
 */
public class NewsInformationListAdapter extends RecyclerView.Adapter<NewsInformationListAdapter.ViewHolder> {

    private final Activity activity;
    private final List<MessageBean> list;

    public NewsInformationListAdapter(Activity activity, List<MessageBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_news_information, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MessageBean bean = list.get(position);
        holder.title.setText(bean.getTitle());
        holder.content.setText(bean.getMsg_text());
        // send_time 为秒
        holder.time.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(bean.getSend_time() * 1000)));
        holder.itemView.setOnClickListener(v -> {
            // Rows without a url still take clicks but do nothing.
            if (!TextUtils.isEmpty(bean.getUrl())) {
                CommonH5NavigationUtil.jumpToWebView(bean.getUrl());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView content;
        final TextView time;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_news_title);
            content = itemView.findViewById(R.id.tv_news_content);
            time = itemView.findViewById(R.id.tv_news_time);
        }
    }
}
