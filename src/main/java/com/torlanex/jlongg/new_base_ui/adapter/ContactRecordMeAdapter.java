/*
 * Binds each row of the current user's contact history. A row holds either a job post (identity 1)
 * or a worker résumé, and its fields decide which labels, tags, address, distance and action
 * buttons show. Row taps and reconnect taps open the job detail screen or a web résumé card. Call,
 * chat and evaluation buttons go through the injected contact helper, and the real-phone button
 * calls a network API. After a successful contact, evaluation or phone fetch, refreshItem reloads
 * that record from the server and swaps it into the list at the same position. Both network calls
 * keep their subscription in one shared field, and any row that detaches disposes it.
 */
package com.torlanex.jlongg.new_base_ui.adapter;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hcs.uclient.utils.CallPhoneUtil;
import com.torlanex.jlongg.R;
import com.torlanex.jlongg.main.bean.DiscoverBean;
import com.torlanex.jlongg.main.util.DateUtil;
import com.torlanex.jlongg.mvvm.job.network.FindJobApiService;
import com.torlanex.jlongg.network.HttpFactory;
import com.torlanex.jlongg.new_base_ui.bean.ContactRecordBean;
import com.torlanex.jlongg.work.utils.HomeTabRedDotUtils;
import com.torlanex.library.base.custom.DrawableTextView;
import com.torlanex.library.base.utils.NameUtil;
import com.torlanex.library.core.exception.ParamException;
import com.torlanex.workimpl.bean.workdetail.WorkProperty;
import com.torlanex.workimpl.net.MApiOfWorkEncrypt;
import com.torlanex.workimpl.ui.findwork.adapter.WorkTypeTagAdapter;
import com.torlanex.workimpl.ui.findwork.view.WorkTypeTagView;
import com.torlanex.workimpl.ui.subscribe.utils.JsonBodyBuilder;
import com.torlanex.workimpl.util.WorkUtil;
import com.jz.basic.network.ApiManager;
import com.jz.basic.tools.ThemeUtils;
import com.jz.common.contact.bean.ContactCategoryEnum;
import com.jz.common.contact.bean.ContactConfigParamsBean;
import com.jz.common.contact.bean.ContactRespBean;
import com.jz.common.contact.bean.ContactTypeEnum;
import com.jz.common.contact.impl.SimpleContactResultListener;
import com.jz.common.contact.interf.IContactHelper;
import com.jz.common.contact.util.ContactedEvaluationUtil;
import com.jz.common.meerkat.event.AppMarKEventUtil;
import com.jz.common.meerkat.event.MeerkatMapHelperKt;
import com.jz.common.webview.H5Helper;
import com.jz.common.webview.H5ParamsBean;
import com.jz.meerkat.model.bean.MeerkatMap;
import com.jz.scaffold.popup.dialog.TextContentDoubleUnfilledBtWctDialog;
import com.jz.scaffold.popup.toast.JgjCommonToast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

/**
 * describe:我的联系记录
 */
public class ContactRecordMeAdapter extends ContactRecordNativeAdAdapter {
    /**
     * Host screen used for head images, tag adapters, theme colors and the alive check before the
     * red dot is updated; it stays null until setActivity is called.
     */
    private Activity activity;
    /**
     * Runs the call, chat and evaluation flows; when it is null, onContactOrEvaluation returns
     * without doing anything.
     */
    private IContactHelper contactHelper;
    /**
     * Holds only the most recent request from getGetRealPhoneNum or refreshItem; each new request
     * overwrites it, and onViewDetachedFromWindow disposes whichever one is held.
     */
    private Disposable disposable;
    /**
     * Adapter position of the last row whose body was tapped, read by updateEvaluation; it stays
     * -1 until a tap.
     */
    private int evaluationPos = -1;
    private int evaluationTipPos = -1;

    /**
     * Inflates every row from the contact-me layout; data is the list that refreshItem changes in
     * place.
     */
    public ContactRecordMeAdapter(List<ContactRecordBean.ContactRecordDataBean> data) {
        super(R.layout.item_contact_me_record_list, data);
    }

    public void setEvaluationTipPos(int evaluationTipPos) {
        this.evaluationTipPos = evaluationTipPos;
    }

    /**
     * Rows are recycled, so every optional view is first forced to a known state, mostly gone, and
     * then shown again only when the item's fields call for it; without the reset, labels and
     * buttons from a previous row would remain.
     */
    @Override
    public void onBindViewHolder(final BaseViewHolder helper, final ContactRecordBean.ContactRecordDataBean item) {
        // The not-connected label shows only when the flag is non-null and true; setGone(id, true)
        // makes a view visible and false makes it gone.
        helper.setGone(R.id.tv_label_not_connect
                ,item.getTel_not_connection() != null && item.getTel_not_connection());
        helper.setGone(R.id.contactWorkers, item.getIdentity() != 1);
        helper.setGone(R.id.contactBoss, item.getIdentity() == 1);
        // The verified-name block and the has-image label feed the bothInfo check below, so they
        // must be set before the address logic reads their visibility.
        helper.setGone(R.id.ll_auth_name, item.is_verified() == 1);
        helper.setGone(R.id.tv_have_img
                , item.getIdentity() != 1 && item.getImg_info() != null && !item.getImg_info().isEmpty());
        helper.setGone(R.id.tv_user_info, false);
        helper.setGone(R.id.work_tag_view, false);
        helper.setGone(R.id.tv_introduce, false);
        helper.setGone(R.id.ll_worker_hope, false);
        helper.setGone(R.id.ll_worker_experience, false);
        helper.setGone(R.id.tv_job_address, false);
        helper.setGone(R.id.ll_reconnect, false);
        // The divider uses setVisible, so it keeps its space when hidden, unlike the views around
        // it.
        helper.setVisible(R.id.view_content_line, false);
        helper.setGone(R.id.tv_distance, false);
        helper.setGone(R.id.tv_worker_address, false);
        helper.setGone(R.id.iv_full_icon, false);
        helper.setGone(R.id.btnCall, false);
        helper.setGone(R.id.btnMessage, false);
        helper.setGone(R.id.btnGetPhone, false);
        helper.setGone(R.id.btnNotEvaluation, false);
        helper.setGone(R.id.btnEvaluation, false);
        //时间
        helper.setText(R.id.contactTime, DateUtil.getPublishTime(item.getCreate_time() * 1000L));
        // The head image is loaded through the host Activity field, so setActivity must have been
        // called before binding.
        WorkUtil.INSTANCE.setHeadImage(activity, (ImageView) helper.getView(R.id.userHead), item.getHead_pic());

        //用户名
        String userName = NameUtil.setName(item.getShow_name(), 5);
        // The display name goes through NameUtil with limit 5; the same call builds the title of
        // the real-phone dialog.
        helper.setText(R.id.nickName, userName);
        if (item.getIdentity() != 1) { //简历
            // Only résumé rows show the extra user-info line, and only when setUserAgeMore returns
            // non-empty text.
            String user_info = setUserAgeMore(item);
            if (!TextUtils.isEmpty(user_info)) {
                helper.setGone(R.id.tv_user_info, true);
                helper.setText(R.id.tv_user_info, user_info);
            }
        }
        // 显示标签
        if (item.getIdentity() == 1 && item.getTags() != null && !item.getTags().isEmpty()) {
            helper.setGone(R.id.work_tag_view, true);
            WorkTypeTagView workTypeTagView = helper.getView(R.id.work_tag_view);
            // Job tags are capped to one line; résumé tags below get two lines.
            workTypeTagView.setMaxLines(1);
            workTypeTagView.setWorkLabel(item.getTags(), true, null);
        } else if (item.getIdentity() != 1 && item.getPerson_tag() != null && !item.getPerson_tag().isEmpty()) {
            helper.setGone(R.id.work_tag_view, true);
            // Ends up as the index of the last tag containing either looking-for-work phrase, so
            // the active-status tag can be placed just before it.
            int activeIndex = -1;
            ArrayList<WorkProperty> tagList = new ArrayList<>();
            for (int i = 0; i < item.getPerson_tag().size(); i++) {
                String tag = item.getPerson_tag().get(i);
                WorkProperty workProperty = new WorkProperty();
                workProperty.setName(tag);
                if (tag.contains("积极找工作") || tag.contains("正在找工作")) {
                    activeIndex = i;
                }
                tagList.add(workProperty);
            }

            // 活跃状态
            String activeState = item.getActive_status_str();
            if (!TextUtils.isEmpty(activeState)) {
                WorkProperty workProperty = new WorkProperty();
                workProperty.setName(activeState);
                // Example: tags [A, 积极找工作, B] give activeIndex 1, and inserting there yields [A,
                // status, 积极找工作, B]; with no match the status tag is appended at the end.
                if (activeIndex == -1) {
                    tagList.add(workProperty);
                } else {
                    tagList.add(activeIndex, workProperty);
                }
            }
            WorkTypeTagView workTypeTagView = helper.getView(R.id.work_tag_view);
            workTypeTagView.setMaxLines(2);
            workTypeTagView.setAdapter(new WorkTypeTagAdapter(activity, tagList, null, null));
        }
        AppCompatTextView introduce = helper.getView(R.id.tv_introduce); //简历(自我介绍)  工作(工作介绍)
        // The same text view holds the job description for jobs, at two lines, and the
        // self-introduction for résumés, at one line.
        if (item.getIdentity() == 1) { //工作
            if (!TextUtils.isEmpty(item.getJob_des())) {
                introduce.setVisibility(View.VISIBLE);
                introduce.setMaxLines(2);
                introduce.setText(item.getJob_des());
            }
        } else { //简历
            // Worker type 2 shows the hoped-for work types, and shows has_worked_show in place of
            // the self-introduction when it is present; other worker types get only the
            // introduction.
            if (item.getWorker_type() == 2) {
                if (item.getWork_type() != null && !item.getWork_type().isEmpty()) {
                    helper.setGone(R.id.ll_worker_hope, true);
                    helper.setText(R.id.tv_worker_hope, getHopeWorks(item.getWork_type()));
                }
                if (TextUtils.isEmpty(item.getHas_worked_show())) {
                    if (item.getIntroduce_info() != null && !TextUtils.isEmpty(item.getIntroduce_info().getIntroduce())) {
                        introduce.setVisibility(View.VISIBLE);
                        introduce.setMaxLines(1);
                        introduce.setText(item.getIntroduce_info().getIntroduce());
                    }
                } else {
                    helper.setGone(R.id.ll_worker_experience, true);
                    helper.setText(R.id.tv_worker_experience, item.getHas_worked_show());
                }
            } else {
                if (item.getIntroduce_info() != null && !TextUtils.isEmpty(item.getIntroduce_info().getIntroduce())) {
                    introduce.setVisibility(View.VISIBLE);
                    introduce.setMaxLines(1);
                    introduce.setText(item.getIntroduce_info().getIntroduce());
                }
            }
        }
        //地址
        Pair<String, String> pair = setLocationAddress(item.getLocation_info(), item.getIdentity());
        // bothInfo is true when both the verified-name and has-image labels are visible; résumé
        // rows then leave the address out.
        boolean bothInfo = helper.getView(R.id.ll_auth_name).getVisibility() == View.VISIBLE
                && helper.getView(R.id.tv_have_img).getVisibility() == View.VISIBLE;
        if (!TextUtils.isEmpty(pair.getFirst())) {
            if (item.getIdentity() == 1) {
                helper.setGone(R.id.tv_job_address, true);
                helper.setText(R.id.tv_job_address, pair.getFirst());
            } else {
                if (!bothInfo) {
                    helper.setGone(R.id.tv_worker_address, true);
                    helper.setText(R.id.tv_worker_address, pair.getFirst());
                }
            }
        }
        // Distance shows only for résumé rows. It gets a " · " prefix only when the address was
        // actually shown, for example "Address · 3km"; otherwise the bare distance is set.
        if (!TextUtils.isEmpty(pair.getSecond()) && item.getIdentity() != 1) {
            helper.setGone(R.id.tv_distance, true);
            if (!TextUtils.isEmpty(pair.getFirst()) && !bothInfo) {
                helper.setText(R.id.tv_distance, " · " + pair.getSecond());
            } else {
                helper.setText(R.id.tv_distance, pair.getSecond());
            }
        }
        //点击打开工作，简历详情
        helper.itemView.setOnClickListener(v -> {
            // Records this row for a later updateEvaluation call; getAdapterPosition is read at
            // tap time, so it reflects list changes made since binding.
            evaluationPos = helper.getAdapterPosition();
            if (item.getIdentity() != 1) {//简历
                // Résumé rows open the web business card for the row's uid.
                String url = "https://h5.app.example/businessCard?role_type=1&search=true&uid=" + item.getUid();
                H5ParamsBean h5ParamsBean = new H5ParamsBean(url);
                H5Helper.openH5Page(mContext, h5ParamsBean, null);
            } else {
                //打开工作详情判断工作状态
                if (item.getCheck_status() == null
                        || item.getCheck_status() == 0
                        || item.getCheck_status() == 4
                        || item.getCheck_status() == 5) {
                    // Reached only for check status null, 0, 4 or 5; the pid goes to the detail
                    // screen as a string along with the page-type value.
                    Bundle params = new Bundle();
                    params.putString("pid", String.valueOf(item.getPid()));
                    params.putInt("from_page_type", 5);
                    ARouter.getInstance().build("/work_impl/ui/work_detail/work_detail_activity")
                            .with(params)
                            .navigation(mContext);
                } else {
                    // Jobs in any other status are not opened; status 6 gets the full-recruitment
                    // toast and the rest get the stopped-recruiting toast.
                    JgjCommonToast.instance().showShortToast(mContext,
                            item.getCheck_status() == 6 ? "该信息已招满，看看其他信息吧" : "该信息已停止招工，看看其他信息吧", 0);
                }
            }
        });
        // A row takes this branch when it is a job whose check status is outside null/0/4/5, or
        // when its refunded or auto-refund flag is true. Such rows get no call, chat, phone or
        // evaluation buttons, only the reconnect notice and full icon where they apply.
        if ((item.getIdentity() == 1 && item.getCheck_status() != null
                && item.getCheck_status() != 0
                && item.getCheck_status() != 4
                && item.getCheck_status() != 5)
                || (item.getRefunded_bean() != null && item.getRefunded_bean() == true)
                || (item.is_auto_refund_bean() != null && item.is_auto_refund_bean() == true)) {//判断返还次数
            // The reconnect notice appears only for auto-refunded rows; contact types 1, 6 and -1
            // get the bean wording, other positive types get the rights wording, and any other
            // type sets no text here.
            if (item.is_auto_refund_bean() != null && item.is_auto_refund_bean() == true) {//判断是否是重连
                helper.setGone(R.id.ll_reconnect, true);
                if (item.getContact_type() == 1 || item.getContact_type() == 6 || item.getContact_type() == -1) {
                    helper.setText(R.id.tv_reconnect_content, "因您未联系上该用户，已返还1个开工豆，重新联系需消耗1个开工豆");
                } else if (item.getContact_type() > 0) {
                    helper.setText(R.id.tv_reconnect_content, "因您未联系上该用户，已返还1次权益次数");
                }
                helper.getView(R.id.tv_reconnect).setOnClickListener(v -> {
                    if (item.getIdentity() == 1) { // 职位详情
                        Bundle params = new Bundle();
                        params.putString("pid", String.valueOf(item.getPid()));
                        params.putInt("from_page_type", 5);
                        // Uses the same navigation as a body tap on a job row, plus the
                        // detail_call_phone flag.
                        params.putBoolean("detail_call_phone", true);
                        ARouter.getInstance().build("/work_impl/ui/work_detail/work_detail_activity")
                                .with(params)
                                .navigation(mContext);
                    } else { // 简历详情
                        String url = "https://h5.app.example/businessCard?role_type=1&search=true&uid=" + item.getUid();
                        H5ParamsBean h5ParamsBean = new H5ParamsBean(url);
                        H5Helper.openH5Page(mContext, h5ParamsBean, null);
                    }
                });
            }
            // Job rows with check status 6 also show the full icon.
            if (item.getIdentity() == 1 && item.getCheck_status() != null && item.getCheck_status() == 6) {
                helper.setGone(R.id.iv_full_icon, true);
            }
        } else {
            // Only rows that are not refunded and can be opened reach the divider and the action
            // buttons.
            helper.setVisible(R.id.view_content_line, true);

            // 拨打电话
            if (item.getIdentity() != 1) {// 简历
                // Résumé rows show the call button only for contact types 12, 14 and -1; job rows
                // always show it.
                if (item.getContact_type() == 12 || item.getContact_type() == 14 || item.getContact_type() == -1) {
                    helper.setGone(R.id.btnCall, true);
                }
            } else if (item.getIdentity() == 1) {
                helper.setGone(R.id.btnCall, true);
            }
            // The listener is set even when the button is gone, and a gone view receives no
            // clicks; operate 1 selects the call flow in onContactOrEvaluation.
            helper.getView(R.id.btnCall).setOnClickListener(v -> onContactOrEvaluation(item, helper.getAdapterPosition(), 1));

            // 发起聊天
            if (item.getHas_chat()) { // 是否已经发起过聊天
                // Chat is offered only when has_chat is true; operate 2 selects the chat flow.
                helper.setGone(R.id.btnMessage, true);
                helper.getView(R.id.btnMessage).setOnClickListener(v -> onContactOrEvaluation(item, helper.getAdapterPosition(), 2));
            }
            // 判断哪个按钮显示主色
            DrawableTextView callTextView = (DrawableTextView) helper.getView(R.id.btnCall);
            // Reads the message button's visibility set just above: when chat is shown, call uses
            // the secondary theme color; otherwise it takes the primary color.
            if (helper.getView(R.id.btnMessage).getVisibility() == View.VISIBLE) {
                callTextView.setStrokeColor(ThemeUtils.getThemeColor(activity, R.attr.scaffold_theme_dark_2_color));
                callTextView.setTextColor(ThemeUtils.getThemeColor(activity, R.attr.scaffold_theme_dark_2_color));
            } else {
                callTextView.setStrokeColor(ThemeUtils.getThemeColor(activity, R.attr.colorPrimary));
                callTextView.setTextColor(ThemeUtils.getThemeColor(activity, R.attr.colorPrimary));
            }
            // 获取真实号码
            if (item.getGet_real_phone() != null && item.getGet_real_phone()) {
                // Shown only when get_real_phone is non-null and true; a tap logs a click event
                // with pid and uid before the number is requested.
                helper.setGone(R.id.btnGetPhone, true);
                helper.getView(R.id.btnGetPhone).setOnClickListener(v -> {
                    // 获取真实号码点击埋点
                    MeerkatMap getPhoneClickMap = MeerkatMapHelperKt.getPublicClickMap("/user/contact/history", "获取真实号码", "main", 8);
                    getPhoneClickMap.put("pid", item.getPid());
                    getPhoneClickMap.put("uid", item.getUid());
                    AppMarKEventUtil.initialize().clickButton(getPhoneClickMap);

                    // The position is read at tap time, and refreshItem later uses it to put the
                    // reloaded record back in place.
                    getGetRealPhoneNum(item, helper.getAdapterPosition());
                });
            }
            // 评价
            if (item.getIdentity() == 1) {
                // Evaluation state is shown only for job rows. An is_evaluate value of 1 shows
                // btnNotEvaluation; otherwise btnEvaluation appears when the evaluate flag is
                // true, and its tap starts the evaluation flow with operate 3.
                if (item.is_evaluate() == 1) { // 已评价
                    helper.setGone(R.id.btnNotEvaluation, true);
                } else {  // 没有评价
                    if (item.getEvaluate() != null && item.getEvaluate()) {
                        helper.setGone(R.id.btnEvaluation, true);
                        helper.getView(R.id.btnEvaluation).setOnClickListener(v -> {
                            AppMarKEventUtil.initialize().clickButton("/user/contact/history",
                                    0, "评价有礼", "info", 2);
                            onContactOrEvaluation(item, helper.getAdapterPosition(), 3);
                        });
                    }
                }
            }
        }
    }

    /**
     * Disposes the shared subscription whenever any row leaves the window, which cancels the
     * latest phone or refresh request even if another row started it.
     */
    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (disposable != null)
            disposable.dispose();
    }

    /**
     * Marks the row recorded by the last body tap as evaluated and rebinds it; a row must have
     * been tapped first, since evaluationPos starts at -1.
     */
    public void updateEvaluation() {
        getData().get(evaluationPos).set_evaluate(1);
        notifyItemChanged(evaluationPos);
    }

    /***
     * 获取真实号码
     */
    private void getGetRealPhoneNum(final ContactRecordBean.ContactRecordDataBean dataBean, final int pos) {
        // The request targets pid for job rows and uid for résumé rows, and type carries the row's
        // identity.
        int objectId = 0;
        if (dataBean.getIdentity() == 1) {
            objectId = dataBean.getPid();
        } else {
            objectId = dataBean.getUid();
        }
        ArrayMap<String, Object> param = new ArrayMap<>();
        param.put("object_id", objectId);
        param.put("type", dataBean.getIdentity());
        param.put("page_type", 0);
        param.put("uid", dataBean.getUid());

        // Runs on the io scheduler and delivers on the main thread, because the callbacks touch
        // the list and show dialogs and toasts.
        disposable = ApiManager.getAnnotationApiService(MApiOfWorkEncrypt.class).getRealPhoneApi(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (resp.success()) { // 获取成功
                        // A success refreshes the row even when no number comes back; the dialog
                        // opens only when the phone list is non-empty, and it uses the first
                        // entry.
                        refreshItem(dataBean, pos);
                        if (resp.data != null && resp.data.getTelPhone() != null && !resp.data.getTelPhone().isEmpty()) {
                            // 弹窗
                            TextContentDoubleUnfilledBtWctDialog dialog = new TextContentDoubleUnfilledBtWctDialog.Builder<>(() ->
                                    new TextContentDoubleUnfilledBtWctDialog(mContext))
                                    .setContentText(resp.data.getTelPhone().get(0) + "\n\n你可以拨打此真实号码或添加微信")
                                    .setBottomStartBtText("复制号码")
                                    .setBottomEndBtText("直接拨打")
                                    .setTitleText(NameUtil.setName(dataBean.getShow_name(), 5) + "的真实电话号码")
                                    .setOnDialogViewClickListener((popup, view) -> {
                                        // Copy logs a click event, shows a toast and puts the
                                        // number on the clipboard; the other button dials it
                                        // through CallPhoneUtil; either way the popup is
                                        // dismissed.
                                        if (view.getId() == R.id.bt_bottom_start) { // 复制
                                            // 设置真实号码卡片点击
                                            MeerkatMap getPhoneClickMap = MeerkatMapHelperKt.getPublicClickMap("/user/contact/history", "复制号码"
                                                    , "popup", 12);
                                            getPhoneClickMap.put("pid", dataBean.getPid());
                                            getPhoneClickMap.put("uid", dataBean.getUid());
                                            AppMarKEventUtil.initialize().clickButton(getPhoneClickMap);

                                            JgjCommonToast.instance().showShortToast(mContext, "复制成功", 0);
                                            // 得到剪贴板管理器
                                            ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                                            cmb.setPrimaryClip(ClipData.newPlainText(null, resp.data.getTelPhone().get(0)));
                                        } else if (view.getId() == R.id.bt_bottom_end) { // 拨打
                                            CallPhoneUtil.callPhoneSafe(mContext, resp.data.getTelPhone().get(0));
                                        }
                                        popup.dismissPopup();
                                    }).build();
                            // Button colors are set after build and before show: copy uses the
                            // grey scaffold color and dial uses the theme primary color.
                            dialog.getDoubleUnfilledBtBinding().btBottomStart.setTextColor(ContextCompat.getColor(mContext, R.color.scaffold_color_cccccc));
                            dialog.getDoubleUnfilledBtBinding().btBottomEnd.setTextColor(ThemeUtils.getThemeColor(mContext, R.attr.colorPrimary));
                            dialog.show();
                        }
                    } else {
                        // A non-success response shows the server's message as a toast.
                        JgjCommonToast.instance().showShortToast(mContext, resp.msg, -1);
                    }
                }, throwable -> {
                    // In the error callback only ParamException shows a message; any other
                    // throwable ends without feedback.
                    if (throwable instanceof ParamException) {
                        ParamException e = (ParamException) throwable;
                        JgjCommonToast.instance().showShortToast(mContext, e.getErrorMessage(), -1);
                    }
                });
    }

    /**
     * Binding reads this Activity for images and colors, and onEvaluateSucceed checks that it is
     * still alive.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Without a helper, call, chat and evaluation taps do nothing.
     */
    public void setContactHelper(IContactHelper contactHelper) {
        this.contactHelper = contactHelper;
    }

    // 联系或评价
    private void onContactOrEvaluation(ContactRecordBean.ContactRecordDataBean item, int pos, int operate) {
        // A new result listener is registered on every tap, before the request is configured and
        // processed.
        if (contactHelper != null) {
            contactHelper.addContactResultListener(new SimpleContactResultListener() {
                @Override
                public void onContactResult(boolean isSuccess, ContactCategoryEnum contactCategoryEnum,
                                            ContactTypeEnum contactTypeEnum, ContactRespBean contactRespBean) {
                    // Only a successful contact triggers refreshItem; a failure leaves the row as
                    // it is.
                    if (isSuccess) {
                        refreshItem(item, pos);
                    }
                }

                @Override
                public void onEvaluateSucceed() {
                    super.onEvaluateSucceed();
                    // Skipped entirely when the Activity is destroyed or finishing, so neither the
                    // red-dot update nor the row refresh happens then.
                    if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
                        // 更新本地找活红点数量
                        DiscoverBean discoverBean = HomeTabRedDotUtils.getLocalFindJobRedData(mContext);
                        // Lowers the stored find-job red-dot count by one when it is non-zero, for
                        // example from 3 to 2, and writes it back.
                        if (discoverBean != null && discoverBean.getIs_red_new() != 0) {
                            discoverBean.setIs_red_new(discoverBean.getIs_red_new() - 1);
                            HomeTabRedDotUtils.putLocalFindJobRedData(mContext, discoverBean);
                        }

                        refreshItem(item, pos);
                    }
                }
            });
            // Operate 3 builds an evaluation config from the pid and sends it as a recruitment
            // call; operates 1 and 2 build a contact config marked as contacted and send it as a
            // call or a chat.
            if (operate == 3) {
                ContactConfigParamsBean evaluationConfigParamsBean = ContactedEvaluationUtil.getEvaluationConfigParamsBean(item.getPid(), true);
                contactHelper.contactParams(ContactCategoryEnum.RECRUITMENT, ContactTypeEnum.CALL, evaluationConfigParamsBean);
            } else {
                ContactConfigParamsBean contactConfigParamsBean = new ContactConfigParamsBean();
                contactConfigParamsBean.pid = item.getPid();
                contactConfigParamsBean.uid = item.getUid();
                contactConfigParamsBean.contacted = true;
                // Job rows also carry evaluation params that ask for the dialog; evaluated is true
                // when the evaluate flag is null or false.
                if (item.getIdentity() == 1) {
                    ContactConfigParamsBean.EvaluationParams evaluationParams = new ContactConfigParamsBean.EvaluationParams();
                    evaluationParams.pid = item.getPid();
                    evaluationParams.requireShowDialog = true;
                    evaluationParams.evaluated = item.getEvaluate() == null || !item.getEvaluate();
                    contactConfigParamsBean.evaluationParams = evaluationParams;
                }
                // The category follows identity: recruitment for jobs, résumé otherwise.
                contactHelper.contactParams(item.getIdentity() == 1 ? ContactCategoryEnum.RECRUITMENT : ContactCategoryEnum.RESUME,
                        operate == 1 ? ContactTypeEnum.CALL : ContactTypeEnum.CHAT, contactConfigParamsBean);
            }
            // process() runs the flow configured by the preceding contactParams call.
            contactHelper.process();
        }
    }

    /**
     * Reloads one record from the server and swaps it into the list at pos; called after a
     * successful contact, evaluation or real-phone fetch.
     */
    private void refreshItem(final ContactRecordBean.ContactRecordDataBean data, final int pos) {
        // Uses the same object id rule as the phone request: pid for jobs, uid for résumés.
        int objectId = 0;
        if (data.getIdentity() == 1) {
            objectId = data.getPid();
        } else {
            objectId = data.getUid();
        }
        JsonBodyBuilder jsonBodyBuilder = JsonBodyBuilder.create();
        jsonBodyBuilder.add("object_id", objectId);
        jsonBodyBuilder.add("type", data.getIdentity());
        disposable = HttpFactory.get().createApi(FindJobApiService.class).getConnectOtherDetail(jsonBodyBuilder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    // Only response code 0 changes the list; other codes and errors are ignored.
                    if (resp.getCode() == 0) {
                        List<ContactRecordBean.ContactRecordDataBean> dataBeans = getData();
                        // lastPos is taken before removal. Example: with 5 items and pos 4,
                        // removal leaves 4 items and the result is appended at index 4; with pos 2
                        // it is inserted at index 2. Either way the new record lands where the old
                        // one was, as long as pos still points at it.
                        int lastPos = dataBeans.size() - 1;
                        dataBeans.remove(data);
                        if (pos == lastPos) {
                            dataBeans.add(resp.getResult());
                        } else {
                            dataBeans.add(pos, resp.getResult());
                        }
                        // The whole list is redrawn rather than only the replaced item.
                        notifyDataSetChanged();
                    }
                }, throwable -> {
                });
    }
}
