/*
 * Binds a row whose centre area opens an H5 page built from a fixed base URL plus the message's
 * bill id, with request code 5.
 */
package com.torlanex.jlongg.main.msg;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.torlanex.jlongg.R;
import com.torlanex.jlongg.main.bean.MessageBean;
import com.jz.common.webview.H5Helper;
import com.jz.common.webview.H5ParamsBean;

import java.util.List;

class ViewHolderNoReply extends MessageRecycleViewHolder {
    private LinearLayout rea_center;
    /**
     * The activity is kept in this class's own private field.
     */
    private Activity activity;

    public ViewHolderNoReply(View itemView, Activity activity) {
        super(itemView);
        this.activity = activity;
        rea_center = (LinearLayout) itemView.findViewById(R.id.rea_center);

    }

    @Override
    public void bindHolder(int position, List<MessageBean> messages) {
        // The bill id is read from the list when the row is tapped, not when it is bound, using
        // the list and position captured at bind time.
        rea_center.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                H5ParamsBean params = new H5ParamsBean("https://nm.app.example/"+messages.get(position).getBill_id());
                H5Helper.openH5PageForResult(activity,params, 5);
            }
        });
    }
}
