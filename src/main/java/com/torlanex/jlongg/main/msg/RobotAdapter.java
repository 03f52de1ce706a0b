/*
 * Builds each chip in code as a bare TextView with padding, colours and margins, with no layout
 * file. On bind it shows question_text, falling back to class_text when that is empty. Binding
 * reads the list directly, and a null list counts as no items.
 */
package com.torlanex.jlongg.main.msg;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torlanex.jlongg.main.bean.MsgQuestion;

import java.util.List;

/**
 * The customer-service robot's topics or common questions, one chip each (class_text for a topic,
 * question_text for a question).
 */
public class RobotAdapter extends RecyclerView.Adapter<RobotAdapter.Holder> {

    private final Activity activity;
    private final List<MsgQuestion> list;
    private final MessageBroadCastListener listener;

    public RobotAdapter(Activity activity, List<MsgQuestion> list, MessageBroadCastListener listener) {
        this.activity = activity;
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView = new TextView(activity);
        // pad is 8 dp converted to pixels. At density 2.0 it is 16 px, which gives 32 px
        // horizontal padding, 16 px vertical padding and 8 px margins on every side.
        int pad = (int) (8 * activity.getResources().getDisplayMetrics().density);
        textView.setPadding(pad * 2, pad, pad * 2, pad);
        textView.setTextColor(0xFF333333);
        textView.setBackgroundColor(0xFFF0F4FF);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(pad / 2, pad / 2, pad / 2, pad / 2);
        textView.setLayoutParams(lp);
        return new Holder(textView);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        MsgQuestion question = list.get(position);
        // question_text wins whenever it is non-empty. If both fields are empty, the chip shows
        // class_text as it is.
        holder.text.setText(!TextUtils.isEmpty(question.getQuestion_text()) ? question.getQuestion_text() : question.getClass_text());
    }

    @Override
    public int getItemCount() {
        // A null list yields zero chips instead of failing.
        return list == null ? 0 : list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        /**
         * The holder keeps the item view itself, since the whole row is the text.
         */
        final TextView text;

        Holder(@NonNull TextView itemView) {
            super(itemView);
            text = itemView;
        }
    }
}
