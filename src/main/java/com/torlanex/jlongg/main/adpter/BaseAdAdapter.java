package com.torlanex.jlongg.main.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter base for card lists that may carry advert rows. A subclass names the row layout
 * (getResLayoutId), makes the holder for an inflated row (createViewHolder) and fills it
 * (bindData). adStep is the row interval for adverts and showAd whether they are shown; the lists
 * of this build pass showAd false, so every row is a data row.
 */
public abstract class BaseAdAdapter extends BaseAdapter {

    protected List<Object> list;
    protected Context context;
    protected int adStep;
    protected boolean showAd;
    /** Started with a row's position when a released voice is tapped; set by the host. */
    protected PlayVoiceListener playVoiceListener;

    public BaseAdAdapter(List<Object> list, Context context, int adStep, boolean showAd) {
        this.list = list == null ? new ArrayList<>() : list;
        this.context = context;
        this.adStep = adStep;
        this.showAd = showAd;
    }

    public abstract AdViewHolder createViewHolder(View view, int type);

    public abstract void bindData(AdViewHolder holder, Object data, int position);

    public abstract int getResLayoutId(int position);

    public List<Object> getData() {
        return list;
    }

    /** Replaces the rows with the given list (a refresh). */
    public void updateList(List<?> newList) {
        list = new ArrayList<>();
        if (newList != null) {
            list.addAll(newList);
        }
        notifyDataSetChanged();
    }

    /** Appends a further page to the rows. */
    public void addList(List<?> more) {
        if (more != null && !more.isEmpty()) {
            list.addAll(more);
            notifyDataSetChanged();
        }
    }

    public void setPlayVoiceListener(PlayVoiceListener playVoiceListener) {
        this.playVoiceListener = playVoiceListener;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AdViewHolder holder;
        if (convertView == null || !(convertView.getTag() instanceof AdViewHolder)) {
            convertView = LayoutInflater.from(context).inflate(getResLayoutId(position), parent, false);
            holder = createViewHolder(convertView, getItemViewType(position));
            convertView.setTag(holder);
        } else {
            holder = (AdViewHolder) convertView.getTag();
        }
        bindData(holder, getItem(position), position);
        return convertView;
    }

    public static class AdViewHolder {
        public final View itemView;

        public AdViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public interface PlayVoiceListener {
        void playVoice(int position);
    }
}
