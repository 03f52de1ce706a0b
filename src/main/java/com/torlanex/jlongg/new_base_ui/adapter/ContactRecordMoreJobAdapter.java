/*
 * Binds each entry of a job list to its row layout, reading all values from the entry's work info.
 * convert fills the title, publish time, icons and address, then hands the property groups to
 * setWorkLabel, which flattens them into one tag row sized to the screen width. The row's context
 * is stored in a field first, because setWorkLabel and the click listener both read that field. A
 * row click routes to the work detail screen with the job's pid as a string extra.
 */
package com.torlanex.jlongg.new_base_ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hcs.uclient.utils.ScreenUtils;
import com.torlanex.jlongg.R;
import com.torlanex.jlongg.main.util.DateUtil;
import com.torlanex.jlongg.new_base_ui.bean.ContactRecordMoreJobBean;
import com.torlanex.jlongg.work.adapter.ExpectAddrTagAdapter;
import com.torlanex.jlongg.work.bean.WorkInfo;
import com.torlanex.jlongg.work.utils.WorkListDealUtil;
import com.torlanex.jlongg.work.widget.ExpectAddrTagView;
import com.torlanex.library.base.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class ContactRecordMoreJobAdapter extends BaseQuickAdapter<ContactRecordMoreJobBean.ListDTO, BaseViewHolder> {

    private Context context;

    public ContactRecordMoreJobAdapter(List<ContactRecordMoreJobBean.ListDTO> list) {
        super(R.layout.item_contact_more_job_list, list);
    }


    @Override
    protected void convert(BaseViewHolder helper, ContactRecordMoreJobBean.ListDTO item) {
        // Assigned on every bind before setWorkLabel runs, because that method builds its tag
        // adapter and available width from this field rather than from an argument.
        this.context = helper.itemView.getContext();
        helper.setText(R.id.workTitle, item.getWork_info().getPro_title());
        // The create time is multiplied by 1000 before formatting, so a value of 90 becomes 90000.
        helper.setText(R.id.contactWorkTime, DateUtil.getPublishTime(Long.valueOf(item.getWork_info().getCreate_time()) * 1000));
        setWorkLabel(item.getWork_info().getFull_properties(), item.getWork_info().is_more(), helper.getView(R.id.expect_tag_view), helper.getView(R.id.llWorkLabel));
        // setGone shows a view when its flag is true, so the contact icon appears only when
        // is_contact is 1 and the full-recruit icon only when is_full_tag is 0.
        helper.setGone(R.id.iv_contact, item.getWork_info().is_contact() == 1 ? true : false);
        helper.setGone(R.id.iv_fill_recruit, item.getWork_info().is_full_tag() == 0 ? true : false);
        //地址
        helper.setText(R.id.contactAddress, TextUtils.isEmpty(item.getWork_info().getPro_address()) ? "暂未获取到地址" : item.getWork_info().getPro_address());
        /**
         * 如果有经纬度就根据经纬度计算距离
         */
        if (item.getWork_info().getPro_location() != null && item.getWork_info().getPro_location().length > 1) {
            // Runs only when the location holds at least two values. A non-empty detailed address
            // then replaces the fallback address text, prefixed by the city name when a city
            // object exists.
            helper.setText(R.id.contactAddressLot, WorkListDealUtil.calculateLineDistanceStr(item.getWork_info().getPro_location()));
            if (!TextUtils.isEmpty(item.getWork_info().getAddress())) {
                if (item.getWork_info().getCity() != null) {
                    helper.setText(R.id.contactAddress, item.getWork_info().getCity().getCity_name() + item.getWork_info().getAddress());
                } else {
                    helper.setText(R.id.contactAddress, item.getWork_info().getAddress());
                }
            }
        }
        helper.itemView.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("pid", String.valueOf(item.getWork_info().getPid()));
            ARouter.getInstance().build("/work_impl/ui/work_detail/work_detail_activity"
            ).with(bundle).navigation(context);
        });
    }


    /**
     * Merges the properties of every group into one list, skipping groups whose property list is
     * null. The container is hidden when the input is null or empty, or when no group adds a
     * label. Otherwise a trailing "..." label is added when is_more is set. Labels are laid out
     * within the screen width minus 48dp: a 1080px screen at density 3 loses about 144px, leaving
     * roughly 936px.
     */
    private void setWorkLabel(List<WorkInfo.FullPropertyLabel> fullProperty, boolean is_more, ExpectAddrTagView llWorkLabel, View iv_notion) {

        if (fullProperty == null || fullProperty.isEmpty()) {
            iv_notion.setVisibility(View.GONE);
            return;
        }

        ArrayList<WorkInfo.PropertiesLabel> labels = new ArrayList<>();

        for (int i = 0; i < fullProperty.size(); i++) {
            if (fullProperty.get(i).getProperties() != null) {
                labels.addAll(fullProperty.get(i).getProperties());
            }
        }

        if (labels.size() == 0) {
            iv_notion.setVisibility(View.GONE);
            return;
        }


        if (is_more) {
            labels.add(new WorkInfo.PropertiesLabel("..."));
        }

        iv_notion.setVisibility(View.VISIBLE);
        ExpectAddrTagAdapter expectAddrTagAdapter = new ExpectAddrTagAdapter(context, labels, 14, R.color.color_666666, R.color.color_666666, 3);
        llWorkLabel.setEllipsisView(expectAddrTagAdapter.getLayoutView());
        llWorkLabel.setAdapter(expectAddrTagAdapter, ScreenUtils.getScreenWidth(context) - DensityUtils.dip2px(context, 48));

    }

}
