/*
 * Shows work records (RecordInfoBean) in a ListView, drawing each row with one of three layouts:
 * day work, other record types, or a native ad. getView inflates a layout for the row's view type
 * the first time, then caches a ViewHolder in the view's tag so recycled views skip the
 * findViewById lookups. bindData either passes ad rows to onBindAdViewHolder, which renders
 * through one of two ad SDKs, or fills the record row from top to bottom: who recorded it, the
 * project line, the checkbox, the notes, the date header, the type-specific description and the
 * amount. The list is held by reference and is changed in place by addList and by ad-close
 * callbacks, so the caller's list and the rows stay in step.
 */
package com.torlanex.jlongg.main.adpter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.api.NativeAd;
import com.hcs.uclient.utils.Utils;
import com.torlanex.jlongg.R;
import com.torlanex.jlongg.account.WeekCalendarActivity;
import com.torlanex.jlongg.account.common.viewModel.AccountModel;
import com.torlanex.jlongg.main.util.AccountUtil;
import com.torlanex.jlongg.main.util.DateUtil;
import com.jz.ad.nativelist.utils.SelfRenderViewUtil;
import com.jz.basic.tools.StringUtils;
import com.jz.basic.tools.ThemeUtils;
import com.jz.bookkeepingimpl.bean.RecordInfoBean;
import com.jz.bookkeepingimpl.nativead.TopOnNativeAdFlowListBean;
import com.jz.common.mamanger.UserManager;
import com.jz.scaffold.textview.TextViewExtendKt;
import com.ubixnow.adtype.nativead.api.UMNNativeAdBean;
import com.ubixnow.adtype.nativead.api.UMNNativeAdView;
import com.ubixnow.adtype.nativead.api.UMNNativeEventListener;
import com.ubixnow.core.bean.UMNNativeExtraInfo;

import java.util.ArrayList;
import java.util.List;

public class RecordWorkNewAdapter extends BaseAdapter {

    /**
     * Held by reference, not copied, so removals and additions made here also change the caller's
     * list; getCount treats null as empty.
     */
    private List<RecordInfoBean> list;
    private Context context;
    /**
     * isShowDate and isShowRemark are fixed at construction; isShowCheckBoxBtn can be changed
     * later through its setter.
     */
    private boolean isShowDate, isShowRemark, isShowCheckBoxBtn;

    /**
     * good to know 广告类型布局
     */
    public static final int ACCOUNTS_TYPE_AD = 100;


    /**
     * Does not refresh anything itself; visible rows pick up the new flag only when they are next
     * bound, for example after notifyDataSetChanged.
     */
    public void setShowCheckBoxBtn(boolean showCheckBoxBtn) {
        isShowCheckBoxBtn = showCheckBoxBtn;
    }

    public RecordWorkNewAdapter(Context context, List<RecordInfoBean> list, boolean isShowDate, boolean isShowRemark) {
        this.context = context;
        this.list = list;
        this.isShowDate = isShowDate;
        this.isShowRemark = isShowRemark;
    }

    /**
     * 根据记账类型区分布局：0 记工布局，1 包工(按量)/借支/结算布局，2 广告布局
     */
    @Override
    public int getItemViewType(int position) {
        // A missing item, record or type falls back to layout 0. Otherwise type 8 (contract by
        // quantity), 3 (borrow) or 4 (settlement) maps to 1, ACCOUNTS_TYPE_AD (100) maps to 2, and
        // everything else, including 1 and 5, maps to 0.
        if (getItem(position) == null || getItem(position).getRecordInfo() == null || getItem(position).getRecordInfo().getAccountsType() == null)
            return 0;

        int accountsType = getItem(position).getRecordInfo().getAccountsType();
        if (accountsType == 3 || accountsType == 4 || accountsType == 8) {
            return 1;
        } else if (accountsType == ACCOUNTS_TYPE_AD) { // good to know 广告
            return 2;
        } else {
            return 0;
        }
    }

    @Override
    public int getViewTypeCount() {
        // Must cover every value getItemViewType returns (0, 1 and 2), so that ListView only hands
        // back a recycled view of the same type and the cached ViewHolder matches its layout.
        return 3;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public RecordInfoBean getItem(int position) {
        // No bounds or null check; the position is expected to come from the ListView, within
        // 0..getCount()-1.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so ids shift whenever an earlier entry is removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        ViewHolder holder;
        // Inflated without a parent, so the root gets its layout params only when the list
        // attaches it. That is why the ad path checks for AbsListView.LayoutParams before
        // resizing.
        if (convertView == null) {
            switch (type) {
                case 0:
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_main_evertime_record_account1, null);
                    break;
                case 1:
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_main_evertime_record_account2, null);
                    break;
                case 2:
                    // good to know 广告
                    convertView = LayoutInflater.from(context).inflate(R.layout.ad_item_flow_native_ad_list, null);
                    break;
            }
            // The holder looks up only the views that exist in this type's layout; fields that
            // belong to other layouts stay null.
            holder = new ViewHolder(convertView, type);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();
        bindData(holder, position);

        // The last-row background is switched only inside WeekCalendarActivity; in any other
        // context it keeps whatever visibility the layout declares.
        if(context instanceof WeekCalendarActivity) {
            holder.viewLastPositionBg.setVisibility(position == (getCount() - 1) ? View.VISIBLE : View.GONE);
        }
        return convertView;
    }

    private void bindData(final ViewHolder holder, final int position) {
        // Ad rows return right after the ad is bound, because their holder has no record text
        // views and touching them would hit null fields.
        RecordInfoBean model = getItem(position);
        boolean isProOrJoingroup;
        if (model.getRecordInfo() != null && model.getRecordInfo().getAccountsType() != null && model.getRecordInfo().getAccountsType().intValue() == ACCOUNTS_TYPE_AD) {
            onBindAdViewHolder(holder, position, model.getRecordInfo());
            return;
        }

        // good to know 计工对象
        TextViewExtendKt.setTextBoldDefault(holder.txtBeRecordName);

        // A missing role counts as 0. Only role 1 takes the first-person branch and sets
        // isProOrJoingroup, which later picks the first-person wording of the description.
        int createByRole; //记工的角色
        if (model.getCreateByRole() != null)
            createByRole = model.getCreateByRole();
        else
            createByRole = 0;

        if (createByRole == 1) {
            isProOrJoingroup = true;
            String recordString;
            String userNameString = UserManager.getRealName();
            // The real name is appended in parentheses only when it is non-empty and is not the
            // placeholder "先生"; otherwise just "我" is shown.
            if (!TextUtils.isEmpty(userNameString) && !TextUtils.equals("先生", UserManager.getRealName())) {
                recordString = "我（" + UserManager.getRealName() + "）";
            } else {
                recordString = "我";
            }
            holder.txtBeRecordName.setText(recordString);
            String proNameString = AccountModel.getProNameForRecord(model);
            String projectNameSpanna = Utils.getHtmlColor999999("在 ");

            // The prefix is wrapped in grey 999999 HTML and the project name in 666666, then both
            // are parsed with Html.fromHtml into one styled line.
            holder.txtPro.setText(Html.fromHtml(projectNameSpanna + Utils.getHtmlColor666666(proNameString)));
            // good to know 展示组长名
            String foremanNameText = model.getUserInfo() != null && model.getUserInfo().getRealName() != null ? model.getUserInfo().getRealName() : "";
            // Set to GONE when there is no name, so that a recycled row does not keep an earlier
            // row's foreman line.
            if (!TextUtils.isEmpty(foremanNameText)) {
                holder.foremanName.setVisibility(View.VISIBLE);
                holder.foremanName.setText(String.format("老板/班组长：%s", foremanNameText));
            } else {
                holder.foremanName.setVisibility(View.GONE);
            }
        } else {
            isProOrJoingroup = false;
            // A missing userInfo shows an empty name instead of failing.
            String creatorNameString = model.getUserInfo() == null ? "" : model.getUserInfo().getRealName();
            holder.txtBeRecordName.setText(creatorNameString);
            String startWithString = "";
            String proNameString = AccountModel.getProNameForRecord(model);
            // The checks run in order. A local self agent gives "我在 ", then any agent shows the
            // agent's name, then a local self team leader gives "我在 ", and otherwise the team
            // leader's name is used. An agent therefore takes precedence over the team leader.
            if (AccountModel.isLocalSelfAgentForRecordInfo(model)) {
                startWithString = "我在 ";
            } else if (AccountModel.isHasAgentForRecord(model)) {
                startWithString = "代班长(" + AccountModel.getAgentNameForRecord(model) + ")在 ";
            } else if (AccountModel.isLocalSelfTeamLeaderForRecordInfo(model)) {
                startWithString = "我在 ";
            } else {
                startWithString = "班组长(" + AccountModel.getTeamLeaderNameForRecord(model) + ")在 ";
            }
            String projectNameSpanna = Utils.getHtmlColor999999(startWithString);
            holder.txtPro.setText(Html.fromHtml(projectNameSpanna + Utils.getHtmlColor666666(proNameString)));
        }

        // The icon is switched between the selected and normal drawables from model.isSelect(), so
        // toggling selection needs a rebind to show.
        if (isShowCheckBoxBtn) {
            holder.imgCheckBoxBtn.setVisibility(View.VISIBLE);
            holder.imgCheckBoxBtn.setImageDrawable(ThemeUtils.getDrawable(context, model.isSelect() ? R.drawable.vector_ic_choice_selected : R.drawable.vector_ic_choice_normal));
        } else {
            holder.imgCheckBoxBtn.setVisibility(View.GONE);
        }
        // The notes block appears only when comment info exists and remarks are enabled. The image
        // marker is shown only when the image list is non-empty, and all three views are hidden
        // otherwise so recycled rows are cleared.
        if (model.getCommentInfo() != null && isShowRemark) {
            holder.txtNotes.setVisibility(View.VISIBLE);
            holder.txtNotesImg.setVisibility(model.getCommentInfo().getImgs() == null || model.getCommentInfo().getImgs().isEmpty() ? View.GONE : View.VISIBLE);
            holder.viewNotesBackground.setVisibility(View.VISIBLE);
            holder.txtNotes.setText(TextUtils.isEmpty(model.getCommentInfo().getText()) ? "" : model.getCommentInfo().getText() + "");
        } else {
            holder.txtNotes.setVisibility(View.GONE);
            holder.txtNotesImg.setVisibility(View.GONE);
            holder.viewNotesBackground.setVisibility(View.GONE);
        }
        holder.viewNotesBackground.setBackgroundColor(Color.parseColor("#f1f1f1"));
        // The date header shows on row 0 and on any row whose work date differs from the previous
        // row's, which groups consecutive same-date records. For example, two rows with equal
        // dates followed by a different one give headers on rows 0 and 2 only.
        if (isShowDate) {
            String moth = "";
            if (position != 0) {
                String lastMoth = "";
                // moth stays "" when the record info is null, which hides the header;
                // txtRecordCount always mirrors the header's visibility.
                if (model.getRecordInfo() != null) {
                    moth = String.valueOf(model.getWorkDate());
                }
                if (getItem(position - 1).getRecordInfo() != null) {
                    lastMoth = String.valueOf(getItem(position - 1).getWorkDate());
                }
                holder.txtMonthCalendarDate.setVisibility(TextUtils.equals(moth, "") || TextUtils.equals(moth, lastMoth) ? View.GONE : View.VISIBLE);
                holder.txtRecordCount.setVisibility(holder.txtMonthCalendarDate.getVisibility());
            } else {
                moth = String.valueOf(model.getWorkDate());
                holder.txtRecordCount.setVisibility(View.VISIBLE);
                holder.txtMonthCalendarDate.setVisibility(View.VISIBLE);
            }
            if (holder.txtMonthCalendarDate.getVisibility() == View.VISIBLE) {
                // The work date is read as yyyyMMdd. Year and month are converted through DateUtil
                // and the day is the last two characters; "07" parses to 7 for the lunar lookup,
                // while the displayed text keeps "07".
                String year = DateUtil.convertDate(moth, "yyyyMMdd", "yyyy");
                String month = DateUtil.convertDate(moth, "yyyyMMdd", "MM");
                String day = moth.substring(moth.length() - 2);
                moth = year + "年" + month + "月" + day + "日";
                // The lunar text comes from DateUtil and is appended directly after the "年月日"
                // date.
                String lunarDate = DateUtil.getLunarDateShowTodayText(StringUtils.stringToInt(year), StringUtils.stringToInt(month), Integer.parseInt(day));
                holder.txtMonthCalendarDate.setText(String.format("%s%s", moth, lunarDate));
            }
        } else {
            holder.txtMonthCalendarDate.setVisibility(View.GONE);
            holder.txtRecordCount.setVisibility(View.GONE);
        }
        // Types 1 and 5 share the day-work renderer, which also fills the morning, afternoon and
        // overtime views; those views exist only in layout 0. Types 8, 3 and 4 use layout 1 and
        // only set the description.
        int accountTypeInt = model.getRecordInfo() == null || model.getRecordInfo().getAccountsType() == null ? 0
                : model.getRecordInfo().getAccountsType();
        switch (accountTypeInt) {
            case 1: // 点工
                initLittleAndConstratorDayWork(holder, model, isProOrJoingroup);
                break;
            case 8://包工(按量)
                initConstactor(holder, isProOrJoingroup);
                break;
            case 3: // 借支
                initBorrow(holder, isProOrJoingroup);
                break;
            case 4: // 结算
                initBalance(holder, isProOrJoingroup);
                break;
            case 5: // 包工(按天)
                initLittleAndConstratorDayWork(holder, model, isProOrJoingroup);
                break;
        }
        // The divider is hidden on the final row so the list does not end with a trailing line.
        holder.viewDirver.setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);

        // good to know 工钱总数，不为空且不为0时显示
        if (model.getRecordInfo() != null && model.getRecordInfo().getAmounts() != null && StringUtils.stringToFloat(model.getRecordInfo().getAmounts()) != 0) {
            int textColor;
            if (accountTypeInt == 3 || accountTypeInt == 4) {
                textColor = ContextCompat.getColor(context, R.color.color_41a448);
            } else {
                textColor = ThemeUtils.getThemeColor(context, R.attr.colorPrimary);
            }
            holder.txtTotalMoney.setTextColor(textColor);
            holder.txtTotalMoney.setText(Utils.m2(StringUtils.stringToDouble(model.getRecordInfo().getAmounts())));
        } else {
            holder.txtTotalMoney.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
            holder.txtTotalMoney.setText("-");
        }
    }

    /**
     * 点工/包工(按天)记录
     */
    private void initLittleAndConstratorDayWork(ViewHolder holder, RecordInfoBean model, boolean isProOrJoingroup) {
        // The type is read again from the model; 1 (day work) and 5 (contract by day) choose
        // between first-person wording and the "对他" wording.
        int accountType = model != null && model.getRecordInfo() != null && model.getRecordInfo().getAccountsType() != null ? model.getRecordInfo().getAccountsType() : 0;
        switch (accountType) {
            case 1: // 点工
                holder.txtDesc.setText(isProOrJoingroup ? "记了1笔点工" : "对他记了1笔点工");
                break;
            case 5: // 包工
                holder.txtDesc.setText(isProOrJoingroup ? "记了1笔包工(按天)" : "对他记了1笔包工(按天)");
                break;
        }
        // A bill method of 1 puts the whole-day text in the morning slot, hides the morning label
        // and hides all afternoon views. Any other value (missing counts as 0) shows the morning
        // and afternoon groups separately, each only when its text is non-empty.
        int billMethod = model != null && model.getRecordInfo() != null && model.getRecordInfo().getBillMethod() != null ? model.getRecordInfo().getBillMethod() : 0; //1：全天
        // good to know 有对应文字就显示对应位置，没有就隐藏
        if (billMethod == 1) {
            String allDayContent = AccountUtil.getWholeDayTextForRecord(context, model);
            holder.txtAm.setVisibility(View.GONE);
            if (TextUtils.isEmpty(allDayContent)) {
                holder.txtAmRecordWork.setVisibility(View.GONE);
                holder.txtAmHourRecord.setVisibility(View.GONE);
            } else {
                holder.txtAmRecordWork.setVisibility(View.VISIBLE);
                // The hour-record view is shown together with the whole-day text, even though the
                // morning label stays hidden.
                holder.txtAmHourRecord.setVisibility(View.VISIBLE);
                holder.txtAmRecordWork.setText(allDayContent);
            }
            holder.txtPm.setVisibility(View.GONE);
            holder.txtPmRecordWork.setVisibility(View.GONE);
            holder.txtPmHourRecord.setVisibility(View.GONE);
        } else {
            String amContent = AccountUtil.getAmTextForRecord(context, model);
            String pmContent = AccountUtil.getPmTextForRecord(context, model);
            if (TextUtils.isEmpty(amContent)) {
                holder.txtAm.setVisibility(View.GONE);
                holder.txtAmHourRecord.setVisibility(View.GONE);
                holder.txtAmRecordWork.setVisibility(View.GONE);
            } else {
                holder.txtAm.setVisibility(View.VISIBLE);
                holder.txtAmHourRecord.setVisibility(View.VISIBLE);
                holder.txtAmRecordWork.setVisibility(View.VISIBLE);
                holder.txtAmRecordWork.setText(amContent);
            }

            if (TextUtils.isEmpty(pmContent)) {
                holder.txtPm.setVisibility(View.GONE);
                holder.txtPmHourRecord.setVisibility(View.GONE);
                holder.txtPmRecordWork.setVisibility(View.GONE);
            } else {
                holder.txtPm.setVisibility(View.VISIBLE);
                holder.txtPmHourRecord.setVisibility(View.VISIBLE);
                holder.txtPmRecordWork.setVisibility(View.VISIBLE);
                holder.txtPmRecordWork.setText(pmContent);
            }
        }

        //good to know 加班时间以及加班的小时数处理
        String overTimeContent = model != null ? AccountUtil.getOverTimeTextForRecord(context, model.getRecordInfo()) : "";
        // good to know 默认加班的数据展示
        if (TextUtils.isEmpty(overTimeContent)) {
            holder.txtOvertimeWork.setVisibility(View.GONE);
            holder.txtOvertimeHourRecord.setVisibility(View.GONE);
        } else {
            holder.txtOvertimeWork.setVisibility(View.VISIBLE);
            holder.txtOvertimeHourRecord.setVisibility(View.VISIBLE);
            holder.txtOvertimeWork.setText(overTimeContent);
        }
    }

    /**
     * 初始化包工数据布局
     */
    private void initConstactor(ViewHolder holder, boolean isProOrJoingroup) {
        // Contract-by-quantity rows only set the description; the layout 1 holder has no hour
        // views.
        holder.txtDesc.setText(isProOrJoingroup ? "记了1笔包工(按量)" : "对他记了1笔包工(按量)");
    }

    private void initBorrow(ViewHolder holder, boolean isProOrJoingroup) {
        holder.txtDesc.setText(isProOrJoingroup ? "记了1笔借支" : "对他记了1笔借支");
    }

    private void initBalance(ViewHolder holder, boolean isProOrJoingroup) {
        holder.txtDesc.setText(isProOrJoingroup ? "记了1笔结算" : "对他记了1笔结算");
    }

    /**
     * Holds the views of all three layouts; only those belonging to the type passed to the
     * constructor are filled, and the rest stay null.
     */
    static class ViewHolder {

        private ATNativeAdView nativeAdView; // good to know TopOn广告加载布局
        private UMNNativeAdView ubixNativeAdView; // good to know UBIX广告加载布局
        private View selfRenderView; // good to know 自渲染布局

        private TextView txtBeRecordName, txtPro, txtDesc; // 记工对象 txtPro（记工项目）txtDesc（记工方式）
        private TextView foremanName, txtMonthCalendarDate, txtRecordCount, txtTotalMoney, txtAm,
                txtAmRecordWork, txtPm, txtPmRecordWork, txtNotes, txtNotesImg; //上午、下午 txtAmRecordWork（上午记工） txtPmRecordWork（下午记工） 备注txtNotes
        private ImageView imgCheckBoxBtn; // good to know 选择按钮
        private View viewNotesBackground, viewDirver, viewLastPositionBg; // good to know 备注灰色背景、底部线、最后一条背景
        private TextView txtAmHourRecord, txtOvertimeHourRecord, txtPmHourRecord, txtOvertimeWork; // good to know 加班

        private View adItemView; // good to know 广告

        public ViewHolder(View convertView, int viewType) {
            // Ad layout: it keeps containers for both ad SDKs plus the self-render view, and also
            // looks up the last-row background so that getView's WeekCalendarActivity branch finds
            // it for ad rows too.
            if (viewType == 2) {
                // good to know 广告
                adItemView = convertView;
                nativeAdView = convertView.findViewById(R.id.ad_container);
                selfRenderView = convertView.findViewById(R.id.self_render_view);
                ubixNativeAdView = convertView.findViewById(R.id.ubix_ad_container);
                viewLastPositionBg = (View) convertView.findViewById(R.id.view_last_position_bg);
            } else {
                imgCheckBoxBtn = (ImageView) convertView.findViewById(R.id.img_select);
                txtBeRecordName = (TextView) convertView.findViewById(R.id.txt_be_record_name);
                txtPro = (TextView) convertView.findViewById(R.id.txt_pro);
                txtDesc = (TextView) convertView.findViewById(R.id.txt_pro_desc);
                txtMonthCalendarDate = (TextView) convertView.findViewById(R.id.txt_month_calendar_date);
                txtTotalMoney = (TextView) convertView.findViewById(R.id.txt_total_money);
                txtRecordCount = (TextView) convertView.findViewById(R.id.txt_record_count);
                txtNotes = (TextView) convertView.findViewById(R.id.txt_notes);
                viewNotesBackground = convertView.findViewById(R.id.view_notes_background);
                txtNotesImg = (TextView) convertView.findViewById(R.id.txt_notes_img);
                foremanName = (TextView) convertView.findViewById(R.id.foremanName);

                // good to know 仅在WeekCalendarActivity中显示最后一条的底部背景
                viewLastPositionBg = (View) convertView.findViewById(R.id.view_last_position_bg);
                viewDirver = (View) convertView.findViewById(R.id.view_dirver);
                // The morning, afternoon and overtime views exist only in layout 0, so type 1
                // holders leave them null.
                if (viewType == 0) {
                    txtAm = (TextView) convertView.findViewById(R.id.txt_am);
                    txtAmHourRecord = (TextView) convertView.findViewById(R.id.txt_am_hour_record);
                    txtOvertimeHourRecord = (TextView) convertView.findViewById(R.id.txt_overtime_hour_record);
                    txtPmHourRecord = (TextView) convertView.findViewById(R.id.txt_pm_hour_record);
                    txtAmRecordWork = (TextView) convertView.findViewById(R.id.txt_am_record_work);
                    txtPm = (TextView) convertView.findViewById(R.id.txt_pm);
                    txtPmRecordWork = (TextView) convertView.findViewById(R.id.txt_pm_record_work);
                    txtOvertimeWork = (TextView) convertView.findViewById(R.id.txt_overtime_work);
                }
            }
        }
    }

    /**
     * The position is the one captured when the row was bound; the entry is removed, and the list
     * refreshed, only when that index is still inside the list.
     */
    private void removeAdView(int position) {
        if (list.size() > position) {
            list.remove(position);
            notifyDataSetChanged();
        }
    }

    /**
     * 广告布局显隐处理
     */
    private void onBindAdViewHolder(ViewHolder viewHolder, int position, RecordInfoBean recordInfo) {
        // Both SDK containers are hidden first so that a recycled ad row never shows the other
        // SDK's earlier ad. The method then returns early when there is no ad bean or neither ad
        // object is set.
        viewHolder.nativeAdView.setVisibility(View.GONE); // good to know TopOn广告布局先隐藏
        viewHolder.ubixNativeAdView.setVisibility(View.GONE); // good to know UBIX广告布局先隐藏
        if (recordInfo == null || recordInfo.getTopOnNativeAdBean() == null) return;
        if (recordInfo.getTopOnNativeAdBean().getUbixNativeAd() == null && recordInfo.getTopOnNativeAdBean().getNativeAd() == null)
            return;
        TopOnNativeAdFlowListBean ad = recordInfo.getTopOnNativeAdBean();
        if (ad.getNativeAd() == null && ad.getUbixNativeAd() == null) {
            viewHolder.adItemView.setVisibility(View.GONE);
            if (viewHolder.adItemView.getLayoutParams() instanceof AbsListView.LayoutParams) {
                AbsListView.LayoutParams itemViewParams = (AbsListView.LayoutParams) viewHolder.adItemView.getLayoutParams();
                if (itemViewParams != null) {
                    itemViewParams.height = 0;
                    itemViewParams.width = 0;
                    viewHolder.adItemView.setLayoutParams(itemViewParams);
                }
            }
        } else {
            // When the list gave the row AbsListView params, the row is sized to full width and
            // wrap-content height.
            viewHolder.adItemView.setVisibility(View.VISIBLE);
            if (viewHolder.adItemView.getLayoutParams() instanceof AbsListView.LayoutParams) {
                AbsListView.LayoutParams itemViewParams = (AbsListView.LayoutParams) viewHolder.adItemView.getLayoutParams();
                if (itemViewParams != null) {
                    itemViewParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                    itemViewParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                    viewHolder.adItemView.setLayoutParams(itemViewParams);
                }
            }
            // A new centered, full-width params object is made on each bind. When both ad objects
            // are present, the UMNNativeAdBean ad is rendered and the NativeAd is ignored.
            LinearLayout.LayoutParams layoutParms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParms.gravity = Gravity.CENTER_HORIZONTAL;
            if (ad.getUbixNativeAd() != null) {
                viewHolder.ubixNativeAdView.setLayoutParams(layoutParms);
                renderUBIXAdView(ad.getUbixNativeAd(), viewHolder, position);
            } else {
                viewHolder.nativeAdView.setLayoutParams(layoutParms);
                renderAdView(ad.getNativeAd(), viewHolder, position);
            }
        }
    }

    /**
     * UBIX广告布局适配
     */
    private void renderUBIXAdView(final UMNNativeAdBean ubixNativeAd, final ViewHolder adViewHolder, int position) {
        // The container is made visible and its old children are cleared before rendering. The ad
        // is then registered with empty extra info so its events fire.
        adViewHolder.ubixNativeAdView.setVisibility(View.VISIBLE);
        adViewHolder.ubixNativeAdView.removeAllViews();
        UMNNativeExtraInfo extraInfo = new UMNNativeExtraInfo();
        ubixNativeAd.renderView(adViewHolder.ubixNativeAdView, null);
        ubixNativeAd.register(adViewHolder.ubixNativeAdView, extraInfo);
        // Only the close event acts, removing this row from the list; click and exposure events
        // are ignored.
        ubixNativeAd.setNativeEventListener(new UMNNativeEventListener() {
            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdClose() {
                removeAdView(position);
            }

            @Override
            public void onAdExposure() {

            }
        });
    }

    /**
     * topOn广告 布局适配
     *
     * @param nativeAd
     * @param adViewHolder
     * @param position
     */
    private void renderAdView(final NativeAd nativeAd, final ViewHolder adViewHolder, int position) {

        // good to know 广告关闭按钮点击处理
        nativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
            @Override
            public void onAdCloseButtonClick(ATNativeAdView atNativeAdView, ATAdInfo entity) {
                removeAdView(position);
            }
        });

        //good to know 根据广告对应来源方进行对应广告适配处理
        try {
            adViewHolder.nativeAdView.setVisibility(View.VISIBLE);
            adViewHolder.nativeAdView.removeAllViews();
            ATNativePrepareInfo nativePrepareInfo = null;
            // An express (template) ad renders straight into the container, with the self-render
            // view hidden. Any other ad has its material bound into the self-render view through
            // SelfRenderViewUtil, which also fills nativePrepareInfo, and is then rendered with
            // that view.
            if (nativeAd.isNativeExpress()) {
                //模板渲染
                nativeAd.renderAdContainer(adViewHolder.nativeAdView, null);
                adViewHolder.selfRenderView.setVisibility(View.GONE);

            } else {
                //自渲染
                nativePrepareInfo = new ATNativePrepareInfo();
                adViewHolder.selfRenderView.setVisibility(View.VISIBLE);
                SelfRenderViewUtil.bindSelfRenderViewForDailyFlow(adViewHolder.nativeAdView.getContext(), nativeAd.getAdMaterial(), adViewHolder.selfRenderView, nativePrepareInfo);
                nativeAd.renderAdContainer(adViewHolder.nativeAdView, adViewHolder.selfRenderView);

            }
            //准备Native原生广告信息以及广告视图
            nativeAd.prepare(adViewHolder.nativeAdView, nativePrepareInfo);
            //native广告透传Activity/Fragment的onResume方法。
            nativeAd.onResume();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the held reference, so later removals and additions go to this new list rather than
     * the old one.
     */
    public void updateList(ArrayList<RecordInfoBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Null or empty input is ignored. Otherwise the entries are appended to the held list, which
     * is shared with the caller, and the list is redrawn.
     */
    public void addList(List<RecordInfoBean> list) {
        if (list != null && list.size() != 0) {
            this.list.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the live list, not a copy, so changes made through it appear on the next refresh.
     */
    public List<RecordInfoBean> getList() {
        return list;
    }
}
