/*
 * Binds one contact-history row per record and picks between an identity-1 layout and a worker
 * layout for tags, introduction, address and distance. onBindViewHolder first hides every optional
 * view, since holders are recycled, and then shows again only what the record supports. A row
 * click opens the worker's H5 card, the job detail or the more-jobs screen. Call and chat buttons
 * go through the injected IContactHelper, and the get-phone button fetches a real number and shows
 * it in a copy-or-dial dialog. The activity, the contact helper and the latest request's
 * Disposable are instance fields shared by all rows.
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

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hcs.uclient.utils.CallPhoneUtil;
import com.torlanex.jlongg.R;
import com.torlanex.jlongg.main.util.DateUtil;
import com.torlanex.jlongg.new_base_ui.activity.ContactRecordMoreJobActivity;
import com.torlanex.jlongg.new_base_ui.bean.ContactRecordBean;
import com.torlanex.library.base.custom.DrawableTextView;
import com.torlanex.library.base.utils.NameUtil;
import com.torlanex.library.core.exception.ParamException;
import com.torlanex.workimpl.bean.workdetail.WorkProperty;
import com.torlanex.workimpl.net.MApiOfWorkEncrypt;
import com.torlanex.workimpl.ui.findwork.adapter.WorkTypeTagAdapter;
import com.torlanex.workimpl.ui.findwork.view.WorkTypeTagView;
import com.torlanex.workimpl.util.WorkUtil;
import com.jz.basic.network.ApiManager;
import com.jz.basic.tools.ThemeUtils;
import com.jz.common.contact.bean.ContactCategoryEnum;
import com.jz.common.contact.bean.ContactConfigParamsBean;
import com.jz.common.contact.bean.ContactTypeEnum;
import com.jz.common.contact.interf.IContactHelper;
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

public class ContactRecordOtherAdapter extends ContactRecordNativeAdAdapter {


    /**
     * Used for head images, toasts, theme colors and routing. It stays null after the one-argument
     * constructor until setActivity is called.
     */
    private Activity activity;
    /**
     * Holds only the most recent get-phone subscription: each click replaces it, and
     * onViewDetachedFromWindow disposes it.
     */
    private Disposable disposable;
    /**
     * Set through setContactHelper. While it is null, call and chat clicks do nothing.
     */
    private IContactHelper contactHelper;

    public ContactRecordOtherAdapter(List<ContactRecordBean.ContactRecordDataBean> data) {
        super(R.layout.item_contact_record_list, data);
    }

    public ContactRecordOtherAdapter(List<ContactRecordBean.ContactRecordDataBean> data, Activity activity) {
        super(R.layout.item_contact_record_list, data);
        this.activity = activity;
    }

    /**
     * Order matters in this method. ll_auth_name and tv_have_img are given their visibility first,
     * and that visibility is read back later to decide whether the worker address and the distance
     * separator are shown. The method can return early, before any action button is set up, for an
     * identity-1 record in check_status 6.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder helper, ContactRecordBean.ContactRecordDataBean item) {
        // 设置初始化
        // 是否普通用户    1是老板
        helper.setGone(R.id.contactWorkers, item.getIdentity() != 1);
        helper.setGone(R.id.contactBoss, item.getIdentity() == 1);
        helper.setGone(R.id.ll_auth_name, item.is_verified() == 1);
        // The image badge is shown only for non-identity-1 records whose image list is non-empty.
        helper.setGone(R.id.tv_have_img, item.getIdentity() != 1 && item.getImg_info() != null && !item.getImg_info().isEmpty());
        // These resets hide any view that a recycled holder showed for an earlier record. The
        // branches below turn back on only what this record needs.
        helper.setGone(R.id.tv_user_info, false);
        helper.setGone(R.id.work_tag_view, false);
        helper.setGone(R.id.tv_introduce, false);
        helper.setGone(R.id.ll_worker_hope, false);
        helper.setGone(R.id.ll_worker_experience, false);
        helper.setGone(R.id.tv_job_address, false);
        helper.setGone(R.id.tv_distance, false);
        helper.setGone(R.id.tv_worker_address, false);
        helper.setGone(R.id.iv_full_icon, false);
        helper.setGone(R.id.btnMessage, false);
        helper.setGone(R.id.btnCall, false);
        helper.setGone(R.id.btnGetPhone, false);
        helper.setGone(R.id.btnMore, false);
        // The creation time is scaled by 1000 before formatting, so 60 becomes 60000. The nickname
        // below is passed to NameUtil.setName with a limit of 5.
        helper.setText(R.id.contactTime, DateUtil.getPublishTime(Long.valueOf(item.getCreate_time()) * 1000));
        WorkUtil.INSTANCE.setHeadImage(activity, helper.getView(R.id.userHead), item.getHead_pic());
        helper.setText(R.id.nickName, NameUtil.setName(item.getShow_name(), 5));

        // For worker rows only, the info line is shown when setUserAgeMore returns non-empty text.
        if (item.getIdentity() != 1) {
            String modelContent = setUserAgeMore(item);
            if (!TextUtils.isEmpty(modelContent)) {
                helper.setGone(R.id.tv_user_info, true);
                helper.setText(R.id.tv_user_info, modelContent);
            }
        }
        // 设置标签
        if (item.getIdentity() == 1 && item.getTags() != null && !item.getTags().isEmpty()) {
            // Identity-1 tags are limited to one line; worker tags in the branch below get two.
            helper.setGone(R.id.work_tag_view, true);
            WorkTypeTagView workTypeTagView = helper.getView(R.id.work_tag_view);
            workTypeTagView.setMaxLines(1);
            workTypeTagView.setWorkLabel(item.getTags(), true, null);
        } else if (item.getIdentity() != 1 && item.getPerson_tag() != null && !item.getPerson_tag().isEmpty()) {
            helper.setGone(R.id.work_tag_view, true);
            ArrayList<WorkProperty> properties = new ArrayList<>();
            // Each person tag becomes a WorkProperty. isWorkerIndex records the last tag that
            // contains either of the two job-seeking phrases, and stays -1 if none does.
            int isWorkerIndex = -1;
            for (int i = 0; i < item.getPerson_tag().size(); i++) {
                String personTag = item.getPerson_tag().get(i);
                WorkProperty workProperty = new WorkProperty();
                workProperty.setName(personTag);
                if (personTag.contains("积极找工作") || personTag.contains("正在找工作")) {
                    isWorkerIndex = i;
                }
                properties.add(workProperty);
            }
            // A non-empty active-status string is inserted just before that tag, or appended when
            // no tag matched. For tags [A, X, B] where X matches, the result is [A, status, X, B].
            if (!TextUtils.isEmpty(item.getActive_status_str())) {
                WorkProperty workProperty = new WorkProperty();
                workProperty.setName(item.getActive_status_str());
                if (isWorkerIndex == -1) {
                    properties.add(workProperty);
                } else {
                    properties.add(isWorkerIndex, workProperty);
                }
            }
            WorkTypeTagView workTypeTagView = helper.getView(R.id.work_tag_view);
            workTypeTagView.setMaxLines(2);
            workTypeTagView.setAdapter(new WorkTypeTagAdapter(activity, properties, null, null));
        }
        // 设置介绍
        AppCompatTextView tv_introduce = helper.getView(R.id.tv_introduce);
        // Identity-1 rows show up to two lines of job description, and only when it is non-empty.
        if (item.getIdentity() == 1) {
            if (!TextUtils.isEmpty(item.getJob_des())) {
                tv_introduce.setVisibility(View.VISIBLE);
                tv_introduce.setMaxLines(2);
                tv_introduce.setText(item.getJob_des());
            }
        } else {
            // Workers of worker_type 2 get their hoped-for work types. When has_worked_show is
            // non-empty, the experience line replaces the one-line introduction. Other workers get
            // only the introduction.
            if (item.getWorker_type() == 2) {
                if (item.getWork_type() != null && !item.getWork_type().isEmpty()) {
                    helper.setGone(R.id.ll_worker_hope, true);
                    helper.setText(R.id.tv_worker_hope, getHopeWorks(item.getWork_type()));
                }
                if (TextUtils.isEmpty(item.getHas_worked_show())) {
                    // 工作情况
                    if (item.getIntroduce_info() != null && !TextUtils.isEmpty(item.getIntroduce_info().getIntroduce())) {
                        tv_introduce.setVisibility(View.VISIBLE);
                        tv_introduce.setMaxLines(1);
                        tv_introduce.setText(item.getIntroduce_info().getIntroduce());
                    }
                } else {
                    helper.setGone(R.id.ll_worker_experience, true);
                    helper.setText(R.id.tv_worker_experience, item.getHas_worked_show());
                }
            } else {
                // 工作情况
                if (item.getIntroduce_info() != null && !TextUtils.isEmpty(item.getIntroduce_info().getIntroduce())) {
                    tv_introduce.setVisibility(View.VISIBLE);
                    tv_introduce.setMaxLines(1);
                    tv_introduce.setText(item.getIntroduce_info().getIntroduce());
                }
            }
        }
        // setLocationAddress returns the address text as first and the distance text as second;
        // either one may be empty.
        Pair<String, String> addressPair = setLocationAddress(item.getLocation_info(),item.getIdentity());
        String first = addressPair.getFirst();
        String second = addressPair.getSecond();
        // Reads visibility set earlier in this bind. When both the verified-name row and the image
        // badge are visible, the worker address stays hidden and the distance drops its separator.
        boolean img = helper.getView(R.id.ll_auth_name).getVisibility() == View.VISIBLE && helper.getView(R.id.tv_have_img).getVisibility() == View.VISIBLE;
        if (!TextUtils.isEmpty(first)) {
            if (item.getIdentity() == 1) {
                helper.setGone(R.id.tv_job_address, true);
                helper.setText(R.id.tv_job_address, first);
            } else {
                if (!img) {
                    helper.setGone(R.id.tv_worker_address, true);
                    helper.setText(R.id.tv_worker_address, first);
                }
            }
        }
        // Distance is shown only for workers. The " · " separator is added only when the address
        // is actually shown beside it.
        if (!TextUtils.isEmpty(second) && item.getIdentity() != 1) {
            helper.setGone(R.id.tv_distance, true);
            if (!TextUtils.isEmpty(first) && !img) {
                helper.setText(R.id.tv_distance, " · " + second);
            } else {
                helper.setText(R.id.tv_distance, second);
            }
        }
        // Workers open their card page in the H5 view by uid. Identity-1 records with more jobs go
        // to the more-jobs screen; otherwise they open the job detail with from_page_type 5, or
        // get a toast when pid is 0.
        helper.itemView.setOnClickListener(v -> {
            if (item.getIdentity() != 1) {
                String url = "https://h5.card-portal.example/businessCard?role_type=1&search=true&uid=" + item.getUid() + "&page_type=1";
                H5ParamsBean paramsBean = new H5ParamsBean(url);
                H5Helper.openH5Page(mContext, paramsBean, null);
            } else {
                if (item.getHas_job()) {
                    moreClick(item);
                } else {
                    if (item.getPid() != 0) {
                        Bundle bundle = new Bundle();
                        bundle.putString("pid", String.valueOf(item.getPid()));
                        bundle.putInt("from_page_type", 5);
                        ARouter.getInstance().build("/work_impl/ui/work_detail/work_detail_activity"
                        ).with(bundle).navigation(mContext);
                    } else {
                        JgjCommonToast.instance().showShortToast(activity, "此老板暂无招工信息", 0);
                    }
                }
            }
        });
        // An identity-1 record with a pid, no extra jobs and check_status 6 shows the full icon
        // and returns here. Its buttons stay gone from the reset above and get no listeners.
        if (item.getPid() != 0 && !item.getHas_job()) {
            if (item.getIdentity() == 1 && item.getCheck_status() != null && item.getCheck_status() == 6) {
                helper.setGone(R.id.iv_full_icon, true);
                return;
            }
        }
        // setVisible hides the divider as INVISIBLE, so it keeps its space. It is visible whenever
        // at least one of the four action buttons below will show.
        helper.setVisible(R.id.view_content_line,
                item.getHas_chat() || !TextUtils.isEmpty(item.getTelephone()) || (item.getGet_real_phone() != null && item.getGet_real_phone()) || item.getHas_job());
        helper.setGone(R.id.btnMessage, item.getHas_chat());
        helper.setGone(R.id.btnCall, !TextUtils.isEmpty(item.getTelephone()));
        helper.setGone(R.id.btnGetPhone, item.getGet_real_phone() != null && item.getGet_real_phone());
        helper.setGone(R.id.btnMore, item.getHas_job());
        DrawableTextView btnCall = helper.getView(R.id.btnCall);
        // The call button's outline and text use the dark theme color when the message button is
        // beside it, and the primary color otherwise.
        if (helper.getView(R.id.btnMessage).getVisibility() == View.VISIBLE) {
            btnCall.setStrokeColor(ThemeUtils.getThemeColor(activity, R.attr.scaffold_theme_dark_2_color));
            btnCall.setTextColor(ThemeUtils.getThemeColor(activity, R.attr.scaffold_theme_dark_2_color));
        } else {
            btnCall.setStrokeColor(ThemeUtils.getThemeColor(activity, R.attr.colorPrimary));
            btnCall.setTextColor(ThemeUtils.getThemeColor(activity, R.attr.colorPrimary));
        }
        // Identity-1 rows without a pid only get a toast. Every other call click goes to
        // onContactAction as a call.
        helper.getView(R.id.btnCall).setOnClickListener(v -> {
            if (item.getIdentity() == 1) {
                if (item.getPid() == 0) {
                    JgjCommonToast.instance().showShortToast(activity, "此老板暂无招工信息,无法联系", 0);
                } else {
                    onContactAction(item,false);
                }
            } else {
                onContactAction(item,false);
            }
        });
        helper.getView(R.id.btnMessage).setOnClickListener(v -> {
            onContactAction(item,true);
        });
        helper.getView(R.id.btnMore).setOnClickListener(v -> moreClick(item));
        helper.getView(R.id.btnGetPhone).setOnClickListener(v -> {
            // A click event with pid and uid is logged before the object id is chosen. The id is
            // the pid for identity-1 records, with a toast and early return when there is no extra
            // job and pid is 0, and the uid for everyone else.
            MeerkatMap clickMap = MeerkatMapHelperKt.getPublicClickMap("/user/contact/history", "查看真实号码", "main",9);
            clickMap.put("pid",item.getPid());
            clickMap.put("uid",item.getUid());
            AppMarKEventUtil.initialize().clickButton(clickMap);
            int id;
            if (item.getIdentity() == 1) {
                if (item.getHas_job()) {
                    id = item.getPid();
                } else {
                    if (item.getPid() == 0) {
                        JgjCommonToast.instance().showShortToast(activity, "此老板暂无招工信息", 0);
                        return;
                    }
                    id = item.getPid();
                }
            } else {
                id = item.getUid();
            }
            ArrayMap<String, Object> params = new ArrayMap<>();
            params.put("object_id", id);
            params.put("type", item.getIdentity());
            params.put("page_type", 1);
            params.put("uid", item.getUid());
            // The request runs on the io scheduler and delivers on the main thread. Only a
            // successful response with at least one number opens the dialog, and the first number
            // is the one shown, copied or dialed. A failed response shows its msg. Errors are
            // toasted only when they are a ParamException; others produce nothing.
            disposable = ApiManager.getAnnotationApiService(MApiOfWorkEncrypt.class).getRealPhoneApi(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(root -> {
                        if (root.success()) {
                            if (root.data != null && root.data.getTelPhone() != null && !root.data.getTelPhone().isEmpty()) {
                                TextContentDoubleUnfilledBtWctDialog dialog = new TextContentDoubleUnfilledBtWctDialog.Builder<>(() -> new TextContentDoubleUnfilledBtWctDialog(mContext))
                                        .setContentText(root.data.getTelPhone().get(0) + "\n\n你可以拨打此真实号码或复制后添加微信")
                                        .setBottomStartBtText("复制号码")
                                        .setBottomEndBtText("直接拨打")
                                        .setTitleText(NameUtil.setName(item.getShow_name(), 5) + "的真实电话号码")
                                        .setOnDialogViewClickListener((BasePopup, view) -> {
                                            // The start button logs a copy event and puts the
                                            // number on the clipboard, and the end button dials
                                            // it. Any click that reaches this listener then
                                            // dismisses the popup.
                                            if (view.getId() == R.id.bt_bottom_start) {
                                                MeerkatMap clickMap1 = MeerkatMapHelperKt.getPublicClickMap("/user/contact/history", "复制号码", "popup", 12);
                                                clickMap1.put("pid",item.getPid());
                                                clickMap1.put("uid",item.getUid());
                                                AppMarKEventUtil.initialize().clickButton(clickMap1);
                                                JgjCommonToast.instance().showShortToast(mContext, "复制成功", 0);
                                                ((ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(
                                                        ClipData.newPlainText(null, root.data.getTelPhone().get(0)));
                                            } else if (view.getId() == R.id.bt_bottom_end) {
                                                CallPhoneUtil.callPhoneSafe(mContext, root.data.getTelPhone().get(0));
                                            }
                                            BasePopup.dismissPopup();
                                        }).build();
                                // Button colors are set on the built dialog's binding, so this has
                                // to happen after build and before show.
                                dialog.getDoubleUnfilledBtBinding().btBottomStart.setTextColor(ContextCompat.getColor(mContext, R.color.scaffold_color_cccccc));
                                dialog.getDoubleUnfilledBtBinding().btBottomEnd.setTextColor(ThemeUtils.getThemeColor(mContext, R.attr.colorPrimary));
                                dialog.show();
                            }
                        } else {
                            JgjCommonToast.instance().showShortToast(mContext, root.msg, -1);
                        }
                    }, e -> {
                        if (e instanceof ParamException) {
                            JgjCommonToast.instance().showShortToast(mContext, ((ParamException) e).getErrorMessage(), -1);
                        }
                    });
        });
    }

    /**
     * Disposes the shared subscription whenever any row detaches. A get-phone response still
     * pending at that moment is then never delivered.
     */
    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Opens the more-jobs screen with the uid as a string, under the key that
     * ContactRecordMoreJobActivity supplies.
     */
    private void moreClick(ContactRecordBean.ContactRecordDataBean item) {
        ARouter.getInstance().build("/contact/record/more_job").withString(ContactRecordMoreJobActivity.getLOAD_MORE_JOB_UID(), String.valueOf(item.getUid())).navigation(activity);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setContactHelper(IContactHelper contactHelper) {
        this.contactHelper = contactHelper;
    }
    /**
     * Does nothing without a contact helper. Otherwise it fills in pid, uid, contacted = true and
     * scene 1, and picks RECRUITMENT for identity 1 or RESUME otherwise. The contact type is CHAT
     * or CALL depending on isChat. It calls contactParams before process, so the helper has its
     * parameters before it runs.
     */
    private void onContactAction(ContactRecordBean.ContactRecordDataBean dataItem,boolean isChat) {
        if (contactHelper != null) {
            // 统一传入配置参数
            ContactConfigParamsBean paramsBean = new ContactConfigParamsBean();
            paramsBean.pid = dataItem.getPid();
            paramsBean.uid = dataItem.getUid();
            paramsBean.contacted = true;
            if (dataItem.getIdentity() == 1) {
                paramsBean.scene = 1;
            } else {
                paramsBean.scene = 1;
            }
            contactHelper.contactParams(dataItem.getIdentity() == 1 ? ContactCategoryEnum.RECRUITMENT : ContactCategoryEnum.RESUME,
                    isChat?ContactTypeEnum.CHAT:ContactTypeEnum.CALL,
                    paramsBean);
            contactHelper.process();
        }
    }
}
