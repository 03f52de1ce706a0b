/*
 * Shows the summary of a finished secure-number call. bindHolder sets the date line, then parses
 * msg_prodetails JSON into a WorkerDetailMessage. It picks which party's contact detail to show
 * from who sent the message, and formats the call duration with convertSecondsToTime.
 */
package com.torlanex.jlongg.main.msg;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.gson.Gson;
import com.hcs.uclient.utils.Utils;
import com.torlanex.jlongg.R;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.jlongg.main.bean.MessageBean;
import com.torlanex.jlongg.work.bean.WorkerDetailMessage;

import java.util.List;

/**
 * @Description：安全通话
 */
public class ViewHolderSecurityNumber extends MessageRecycleViewHolder {
    /**
     * Each view is looked up once in initView and reused for every bind.
     */
    private AppCompatTextView tvSecurityNumber,tvSecurityNumberTime,tvDate;

    public ViewHolderSecurityNumber(View itemView, Activity activity) {
        super(itemView);
        initView(itemView);
    }

    private void initView(View itemView) {
        tvSecurityNumber = itemView.findViewById(R.id.tv_security_number);
        tvSecurityNumberTime = itemView.findViewById(R.id.tv_security_number_time);
        tvDate = itemView.findViewById(R.id.tv_date);
    }

    @Override
    public void bindHolder(int position, List<MessageBean> messageBeanList) {
        MessageBean message = messageBeanList.get(position);
        // If parsing yields null, only the date is updated, and the number and duration lines keep
        // their previous text.
        WorkerDetailMessage detailMessage = new Gson().fromJson(message.getMsg_prodetails(), WorkerDetailMessage.class);
        // A send_time of 0 clears the date instead of formatting it.
        tvDate.setText(message.getSend_time() == 0 ? "" : Utils.simpleMessageForDate(message.getSend_time()));

        if(detailMessage!= null){
            // When the current user sent the message, the recruiter-side contact detail is shown.
            // Otherwise the worker-side detail is shown.
            if(TextUtils.equals(UclientApplication.getUid(), message.getMsg_sender())){
                tvSecurityNumber.setText(detailMessage.getRecruit_contact_detail());
            } else {
                tvSecurityNumber.setText(detailMessage.getWorker_contact_detail());
            }

            String time = convertSecondsToTime(detailMessage.getDuration());
            tvSecurityNumberTime.setText("安全号通话结束，通话时长："+time);
        }
    }

    /**
     * @Description：将通话时长秒数转成时分秒
     * @param totalSeconds 通话时长（秒）
     */
    public String convertSecondsToTime(int totalSeconds){
        // Hours are whole 3600-second blocks, and the remainder splits into minutes and seconds.
        // 3725 gives 1时2分5秒. 125 gives 2分5秒 with the hour part omitted. 0 gives 0分0秒, because
        // minutes and seconds are always written.
        int hours = totalSeconds/3600;
        int temp = totalSeconds%3600;
        int minutes = temp /60;
        int seconds = temp %60;

        StringBuilder sb = new StringBuilder();
        if(hours>0){
            sb.append(hours).append("时");
        }
        sb.append(minutes).append("分").append(seconds).append("秒");
        return sb.toString();
    }
}
