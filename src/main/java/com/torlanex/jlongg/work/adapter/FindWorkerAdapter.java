/*
 * Binds the rows of a worker-search list: each row is built from a FindWokerList entry and its
 * UserInfo, and it drives the click actions and voice playback on that row. handlerFindWorkerItem
 * fills the shared parts of a row, such as badges, avatar, introduction, place and salary, and
 * attaches one click listener that dispatches by view id. It then calls dealDifferentTypeLayout,
 * which shows one of five bottom sections chosen by the type passed to the constructor. Playback
 * state lives on each list entry's playing flag, and binding starts or stops the row's
 * VoicePlayerView to match that flag. getWorkData and contactCall open a chat or a call, and
 * toUserInfo opens the worker's card page.
 */
package com.torlanex.jlongg.work.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.Gson;
import com.hcs.uclient.utils.SPUtils;
import com.hcs.uclient.utils.Utils;
import com.torlanex.jlongg.R;
import com.torlanex.jlongg.db.datacenter.dataoperations.DBFactory;
import com.torlanex.jlongg.main.appMainV2.AppMainV2Activity;
import com.torlanex.jlongg.main.adpter.BaseAdAdapter;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.jlongg.main.bean.GroupDiscussionInfo;
import com.torlanex.jlongg.main.bean.UserInfo;
import com.torlanex.jlongg.main.custom.VoicePlayerView;
import com.torlanex.jlongg.main.mark.MarKatEventManager;
import com.torlanex.jlongg.main.msg.NewMsgActivity;
import com.torlanex.jlongg.main.util.ActionStartUtils;
import com.torlanex.jlongg.main.util.AppPermissionDialogUtil;
import com.torlanex.jlongg.main.util.DateUtil;
import com.torlanex.library.base.utils.StringUtil;
import com.torlanex.jlongg.mvvm.job.network.FindJobApiService;
import com.torlanex.jlongg.mvvm.job.routeutil.JobActionStartUtil;
import com.torlanex.workimpl.util.mark.ItemMarkUtils;
import com.torlanex.jlongg.network.HttpFactory;
import com.torlanex.jlongg.work.bean.FindWokerList;
import com.torlanex.jlongg.work.bean.IntroduceInfo;
import com.torlanex.workimpl.bean.mypublishrecruit.MyPublishRecruitBean;
import com.torlanex.jlongg.work.bean.WorkerDetailMessage;
import com.torlanex.jlongg.work.utils.AuthDialogUtils;
import com.torlanex.jlongg.work.widget.ExpectAddrTagView;
import com.torlanex.library.base.utils.AppTextUtils;
import com.torlanex.library.base.utils.ClassConvertUtil;
import com.torlanex.library.base.utils.DensityUtils;
import com.torlanex.library.base.utils.LUtils;
import com.torlanex.library.base.utils.NameUtil;
import com.torlanex.library.core.base.BaseResponse;
import com.torlanex.library.core.common.Transformer;
import com.torlanex.library.core.observer.DataObserver;
import com.torlanex.workimpl.ui.findworker.FindWorkerFragment;
import com.torlanex.workimpl.util.WorkHuntingBrowseUtil;
import com.torlanex.workimpl.util.WorkPublishWorkerCardUtil;
import com.jz.basic.imageloader.Callback;
import com.jz.basic.imageloader.ImageLoaderOption;
import com.jz.basic.imageloader.ImageLoaderProxy;
import com.jz.basic.tools.DisplayUtils;
import com.jz.basic.tools.StringUtils;
import com.jz.basic.tools.ThemeUtils;
import com.jz.common.contact.ContactHelper;
import com.jz.common.contact.bean.ContactCategoryEnum;
import com.jz.common.contact.bean.ContactConfigParamsBean;
import com.jz.common.contact.bean.ContactTypeEnum;
import com.jz.common.contact.interf.IContactHelper;
import com.jz.common.keel.model.dto.setupconfig.WechatCustomerConfigBean;
import com.jz.common.meerkat.event.AppMarKEventUtil;
import com.jz.common.utils.CommonH5NavigationUtil;
import com.jz.common.utils.HandleLoadImageUtils;
import com.jz.common.webview.H5Helper;
import com.jz.common.webview.H5ParamsBean;
import com.jz.scaffold.popup.toast.JgjCommonToast;
import com.jz.scaffold.roundimage.RadiusImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 找工人-列表适配器
 */
public class FindWorkerAdapter extends BaseAdAdapter {

    /**
     * List kinds passed to the constructor as type. CONTACT, COLLECT, BROWSE and FIT_PERSONA each
     * get their own bottom section and some changed behaviour. Every other value falls through to
     * the home layout in dealDifferentTypeLayout.
     */
    public static final int FIND_WORKER_HOME = 1;
    public static final int FIND_WORKER_LIST = 2;
    public static final int FIND_WORKER_DETAIL = 3;
    public static final int FIND_WORKER_SEARCH = 4;
    public static final int FIND_WORKER_CONTACT = 5;
    public static final int FIND_WORKER_COLLECT = 6;
    public static final int FIND_WORKER_BROWSE = 7;
    public static final int FIND_WORKER_FIT_PERSONA = 8;

    /**
     * One of the FIND_WORKER_* values. It is fixed at construction and read on every bind to
     * choose the layout, whether the contact icon shows, and whether browsed rows are greyed.
     */
    private int type;
    private Activity activity;
    /**
     * Project id that contactCall turns into a long. Only the four-argument constructor sets it.
     */
    private String pid;
    /**
     * Set by getWorkData when any of the user's own recruit projects has status 1 or 3. It is then
     * written into the chat record as 1 or 0.
     */
    boolean haveWork = false;


    /**
     * The ItemMarkUtils uid record is cleared so that markEvent reports each card again for this
     * new adapter.
     */
    public FindWorkerAdapter(Activity activity, List<FindWokerList> findWorkerList, int type) {
        super((List) findWorkerList, activity, 3, false);
        ItemMarkUtils.initialize().clearUidData();
        this.activity = activity;
        this.type = type;
    }

    public FindWorkerAdapter(Activity activity, List<FindWokerList> findWorkerList, int type, String pid) {
        super((List) findWorkerList, activity, 3, false);
        ItemMarkUtils.initialize().clearUidData();
        this.activity = activity;
        this.type = type;
        this.pid = pid;
    }

    /**
     * Gates display reporting only while the current activity page is "/find/worker". On other
     * pages cards are reported regardless.
     */
    private boolean enableMark = false;

    public void setEnableMark(boolean enable) {
        enableMark = enable;
    }


    /**
     * Search text used to highlight matches in the introduction. Several terms may be joined with
     * "/".
     */
    private String keyWord;

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    /**
     * The last row view that bind started playing. stopCurrentPlayingVoice acts on it.
     */
    private VoicePlayerView currentPlayerView;

    /**
     * The same ViewHolder type serves every view type, because getResLayoutId always returns
     * item_find_worker.
     */
    @Override
    public AdViewHolder createViewHolder(View view, int type) {
        return new ViewHolder(view);
    }

    @Override
    public void bindData(AdViewHolder baseViewHolder, Object data, int i) {
        // Only worker entries bound into this adapter's own holder are filled. Any other pairing
        // is ignored here.
        if (baseViewHolder instanceof ViewHolder && data instanceof FindWokerList) {
            FindWokerList workInfoList = (FindWokerList) data;
            handlerFindWorkerItem(workInfoList, (ViewHolder) baseViewHolder, i);
        }
    }

    /**
     * Compared with "worker" when the stick label is tapped outside the main activity. That value
     * sends the user to their own card.
     */
    private String turn_type;

    public void setTurn_type(String turn_type) {
        this.turn_type = turn_type;
    }

    /**
     * isSticky and baseFieldOk are set from outside and read only by actionStartPublishWorker to
     * pick where the stick label leads.
     */
    private int isSticky = 0;
    private int baseFieldOk = 0;

    /**
     * Fills one row in a fixed order. Badges and tags are set first, because the ll_tags
     * visibility near the end depends on them, and dealDifferentTypeLayout runs last. Holders are
     * recycled, so every branch sets both the shown and the hidden state.
     */
    private void handlerFindWorkerItem(FindWokerList workInfoList, final ViewHolder holder, final int position) {
        final UserInfo userInfo = workInfoList.getUser_info();
        // With no user info the row is left untouched, so the holder keeps whatever an earlier
        // bind put in it.
        if (userInfo == null) {
            return;
        }
        if (userInfo != null && !TextUtils.isEmpty(userInfo.uid)) {
            // Display reporting is gated by enableMark only on the "/find/worker" page. On any
            // other page, or when the page is empty, markEvent is always called, and it skips uids
            // it has already reported.
            String activityPage = MarKatEventManager.getInstance().getActivityPage();
            if (!TextUtils.isEmpty(activityPage) && activityPage.equals("/find/worker")) {
                if (enableMark) {
                    markEvent(userInfo.uid);
                }
            } else {
                markEvent(userInfo.uid);
            }
        }
        // Verified badge when is_verified is 1. The auth badge shows only when is_auth is 1 and
        // is_company_auth is 0.
        holder.imgIsVerified.setVisibility(1 == workInfoList.getIs_verified() ? View.VISIBLE : View.GONE);
        holder.imgIsAuth.setVisibility(1 == workInfoList.getIs_auth() && 0 == workInfoList.getIs_company_auth() ? View.VISIBLE : View.GONE);
        holder.txtSex.setVisibility(View.VISIBLE);
        // Gender 1 shows "男" and 2 shows "女". Any other value hides the label.
        if (userInfo.getGender() == 1) {
            holder.txtSex.setText("男");
        } else if (userInfo.getGender() == 2) {
            holder.txtSex.setText("女");
        } else {
            holder.txtSex.setVisibility(View.GONE);
        }
        if (workInfoList.getStick_info() != null && workInfoList.getStick_info().getStick_status() == 1) {
            holder.imgIsStick.setVisibility(View.VISIBLE);
        } else {
            holder.imgIsStick.setVisibility(View.GONE);
        }
        // The stick text copies the icon's visibility, so it must come after the icon is set.
        holder.txtStick.setVisibility(holder.imgIsStick.getVisibility());

        // Work years above zero are shown through the str_formate template. For example, 5 becomes
        // "5年工龄".
        if (userInfo.getWork_year() > 0) {
            holder.txtWorkAgeTag.setVisibility(View.VISIBLE);
            holder.txtWorkAgeTag.setText(String.format(activity.getString(R.string.str_formate), userInfo.getWork_year() + "年工龄"));
        } else {
            holder.txtWorkAgeTag.setVisibility(View.GONE);
        }
        AppTextUtils.setTextBold(holder.txtRoleTag);
        // Role types 1 to 3 get a label. For any other role type the default branch also hides the
        // work-age tag set just above, so such rows show no work age even when years are positive.
        switch (workInfoList.getRole_type()) {
            case 1:
                //个人
                holder.txtRoleTag.setVisibility(View.VISIBLE);
                holder.txtRoleTag.setText("个人");
                break;
            case 2:
                //班组
                holder.txtRoleTag.setVisibility(View.VISIBLE);
                holder.txtRoleTag.setText("班组");
                break;
            case 3:
                //突击队
                holder.txtRoleTag.setVisibility(View.VISIBLE);
                holder.txtRoleTag.setText("突击队");
                break;
            default:
                holder.txtRoleTag.setVisibility(View.GONE);
                holder.txtWorkAgeTag.setVisibility(View.GONE);
                break;
        }
        // A new tag adapter is built on every bind with 14 text size, colour 333333, bold, and
        // item clicks off. The whole work-type block is hidden when the list is null or empty.
        if (workInfoList.getWork_info() != null && !workInfoList.getWork_info().isEmpty()) {
            ExpectAddrTagAdapter expectAddrTagAdapter = new ExpectAddrTagAdapter(activity, workInfoList.getWork_info(), 14, ContextCompat.getColor(activity, R.color.color_333333));
            expectAddrTagAdapter.setBold(true);
            expectAddrTagAdapter.setSetItemClick(false);
            holder.workTypeExprect.setAdapter(expectAddrTagAdapter);
            holder.workTypeParentLayout.setVisibility(View.VISIBLE);
        } else {
            holder.workTypeParentLayout.setVisibility(View.GONE);
        }
        // Applies the greyed or normal colours from the entry's browse flag before any click can
        // change it.
        changeItemStatus(holder, workInfoList.isBrowse());

        final String headPicStr = userInfo.getHead_pic();
        // The URL is stored as a tag so that the load callback can check the holder still belongs
        // to this user when the image arrives.
        holder.imgHead.setTag(R.id.img_head, headPicStr);
        holder.imgHead.setContentRadius(DisplayUtils.dp2px(holder.imgHead.getContext(), 4));
        // An empty URL, or one carrying "nopic=1", gets the default head image without a network
        // load.
        if (!TextUtils.isEmpty(headPicStr) && !headPicStr.contains("nopic=1")) {
            ImageLoaderOption option = new ImageLoaderOption();
            option.setResFail(R.drawable.library_base_jgj_default_head_image);
            option.setResPlaceHolder(R.drawable.library_base_jgj_default_head_image);
            ImageLoaderProxy.instance().load(holder.imgHead.getContext(), HandleLoadImageUtils.INSTANCE.getLoadUrl(headPicStr), option, new Callback<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource) {
                    // If the holder was rebound to another user while loading, the tag no longer
                    // matches and the stale image is dropped. The placeholder and fail images come
                    // from the option.
                    if (holder.imgHead.getTag(R.id.img_head) != null && TextUtils.equals((String) holder.imgHead.getTag(R.id.img_head), headPicStr)) {
                        holder.imgHead.setImageDrawable(resource);
                    }
                }

                @Override
                public void onLoadStarted(Drawable placeholder) {

                }

                @Override
                public void onLoadFailed(Exception e) {

                }

                @Override
                public void onLoadCleared(Drawable placeholder) {

                }
            });

        } else {
            ImageLoaderProxy.instance().loadInto(R.drawable.library_base_jgj_default_head_image, holder.imgHead, new ImageLoaderOption());
        }

        // The real name is passed through NameUtil with a limit of 5 before it is shown.
        String userNameStr = NameUtil.setName(userInfo.getReal_name(), 5);
        holder.txtUserName.setText(userNameStr);
        holder.txtUserName.setLayerPaint(AppTextUtils.getTextPaint(holder.txtUserName));
        final IntroduceInfo introduceInfo = userInfo.getIntroduce_info();
        if (introduceInfo != null) {
            int isShow = introduceInfo.getIs_show();
            // The introduction shows only when is_show is 1 or 3 and the text is non-empty.
            holder.llIntroduce.setVisibility((isShow == 1 || isShow == 3) && !TextUtils.isEmpty(introduceInfo.getIntroduce()) ? View.VISIBLE : View.GONE);
            List<String> keyWords = null;
            if (!TextUtils.isEmpty(keyWord)) {
                // Keywords split on "/". For example, "A/B" highlights both "A" and "B" in the
                // theme primary colour. A keyword with no slash is highlighted as one term.
                if (keyWord.contains("/")) {
                    keyWords = Arrays.asList(keyWord.split("/").clone());
                } else {
                    keyWords = new ArrayList<>();
                    keyWords.add(keyWord);
                }
            }
            if (keyWords != null) {
                holder.txtIntroduce.setText(Utils.setSelectedFontChangeColor(String.format(activity.getString(R.string.str_formate), "" + introduceInfo.getIntroduce()), keyWords, ThemeUtils.getThemeColor(activity, R.attr.colorPrimary), false));
            } else {
                holder.txtIntroduce.setText(String.format(activity.getString(R.string.str_formate), "" + introduceInfo.getIntroduce()));
            }
            // The voice length sets the player width, with 60 passed for both bounds.
            holder.voice.setUrl(introduceInfo.getVoice_path());
            holder.voice.setVoiceViewWidth(introduceInfo.getVoice_long(), 60, 60);
        } else {
            holder.llIntroduce.setVisibility(View.GONE);
            holder.voice.setVisibility(View.GONE);
        }
        // Binding replays the voice when the entry is flagged as playing. On completion the flag
        // is cleared and the list refreshes, so this branch is not taken again. Otherwise the
        // player is stopped, so a recycled holder does not keep playing another row's audio.
        if (workInfoList.isPlaying()) {
            currentPlayerView = holder.voice;
            holder.voice.setWorkInfoList(workInfoList);
            holder.voice.playVoice(mediaPlayer -> {
                workInfoList.setPlaying(false);
                holder.voice.stopVoice();
                notifyDataSetChanged();
            });
        } else {
            holder.voice.stopVoice();
        }


        // The contacted icon is hidden on the contact, collect and browse lists. On the other
        // lists is_contact 1 shows it.
        if (type == FindWorkerAdapter.FIND_WORKER_CONTACT || type == FindWorkerAdapter.FIND_WORKER_COLLECT || type == FindWorkerAdapter.FIND_WORKER_BROWSE) {
            holder.tvContact.setVisibility(View.GONE);
        } else {
            //是否联系过该工人(0未联系过，1联系过)
            holder.tvContact.setVisibility(1 == workInfoList.getIs_contact() ? View.VISIBLE : View.GONE);
        }

        //期望工作地区，没有显示现所在地
        if ((userInfo.getExpect_addr_arr() == null || userInfo.getExpect_addr_arr().isEmpty()) && (userInfo.getCurrent_city() == null || TextUtils.isEmpty(userInfo.getCurrent_city().getCity_name()))) {
            // Hidden when there is neither an expected-address list nor a current city name.
            holder.txtExpectationPlace.setVisibility(View.GONE);
        } else {
            // The expected-address string is preferred, with "|" turned into "、". For example,
            // "X|Y" shows as "期望工作地：X、Y". The current city is the fallback. When the list is
            // non-empty but the string and the city are both empty, the else below hides the view
            // again.
            holder.txtExpectationPlace.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(userInfo.getExpect_addr_str())) {
                holder.txtExpectationPlace.setText("期望工作地：" + userInfo.getExpect_addr_str().replaceAll("\\|", "、"));
            } else if (userInfo.getCurrent_city() != null && !TextUtils.isEmpty(userInfo.getCurrent_city().getCity_name())) {
                holder.txtExpectationPlace.setText("期望工作地：" + userInfo.getCurrent_city().getCity_name());
            } else {
                holder.txtExpectationPlace.setVisibility(View.GONE);
            }
        }

        // Salary rules in order: no unit hides it; unit id 1 shows the unit text alone; otherwise
        // a positive amount shows bold amount plus unit; and a zero amount hides it.
        if (TextUtils.isEmpty(userInfo.getExpect_salary_unit())) {
            holder.tvExpectSalary.setVisibility(View.GONE);
        } else if (userInfo.getExpect_salary_unit_id() == 1) {
            holder.tvExpectSalary.setVisibility(View.VISIBLE);
            holder.tvExpectSalary.setText("期望工资: " + userInfo.getExpect_salary_unit());
        } else if (userInfo.getExpect_salary_amount() > 0) {
            holder.tvExpectSalary.setVisibility(View.VISIBLE);
            // For example, amount 300 with unit "元/天" renders "期望工资: 300元/天", with 300 in bold
            // 333333 through HTML.
            holder.tvExpectSalary.setText(Html.fromHtml("期望工资: " + Utils.getHtmlColor333333Bold(String.valueOf(userInfo.getExpect_salary_amount())) + userInfo.getExpect_salary_unit()));
        } else {
            holder.tvExpectSalary.setVisibility(View.GONE);
        }

        // One listener serves the row and dispatches by view id. It captures this bind's entry,
        // user and holder, and it is set on each bind so it never acts on a previous user.
        View.OnClickListener listener = view -> {
            switch (view.getId()) {
                case R.id.btn_auth_info:
                    // accessLogin returning false stops the action. The recruit-package page opens
                    // only for a user who passes the login check.
                    if (!AppPermissionDialogUtil.accessLogin(activity, 1)) {
                        return;
                    }
                    CommonH5NavigationUtil.jumpToRecruitPackagePage();
                    break;
                case R.id.img_is_verified:
                    AuthDialogUtils.showVerifiedDialog(activity);
                    break;
                case R.id.img_is_commando:
                    AuthDialogUtils.showAuthDialog(activity, 2);
                    break;
                case R.id.img_is_auth:
                    //平台认证
                    AuthDialogUtils.showAuthDialog(activity, 1);
                    break;
                case R.id.img_is_company_auth:
                    //企业认证
                    AuthDialogUtils.toCompanyAuth(activity, userInfo.getUid());
                    break;
                case R.id.txt_stick:
                    // After login, the main activity checks card and stick state in
                    // actionStartPublishWorker. Other screens go to the user's own card when
                    // turn_type is "worker", and to publishing a recruit otherwise.
                    if (AppPermissionDialogUtil.accessLogin(activity, 3)) {
                        if (activity instanceof AppMainV2Activity) {
                            actionStartPublishWorker();
                        } else if ("worker".equals(turn_type)) {
                            ActionStartUtils.actionStartToMyCard(activity);
                        } else {
                            JobActionStartUtil.jumpToPublishNewRecruit(activity);
                        }
                    }
                    break;
                case R.id.layout_root:
                    // When checkBrowsedUid reports false, the entry is flagged browsed and the row
                    // greys at once, without waiting for a rebind.
                    if (!WorkHuntingBrowseUtil.checkBrowsedUid(userInfo.getUid(), "list")) {
                        workInfoList.setBrowse(true);
                        changeItemStatus(holder, true);
                    }
                    String workTypeId = null;
                    // Tapping one's own card opens the my-card screen. Any other user's card opens
                    // the H5 card page through toUserInfo.
                    if (!StringUtil.isNullOrEmpty(userInfo.uid) && userInfo.uid.equals(UclientApplication.getUid())) {
                        AppMarKEventUtil.initialize().clickBusinessCard(MarKatEventManager.getInstance().getActivityPage(), Integer.parseInt(userInfo.uid));
                        ActionStartUtils.actionStartToMyCard(activity);
                    } else {
                        // An empty uid is reported as 0.
                        int param_uid = !StringUtil.isNullOrEmpty(userInfo.uid) ? Integer.parseInt(userInfo.uid) : 0;
                        AppMarKEventUtil.initialize().clickBusinessCard(MarKatEventManager.getInstance().getActivityPage(), param_uid);
                        if (activity instanceof AppMainV2Activity) {
                            // On the main activity the work type selected in the find-worker
                            // fragment is passed along, but only while that fragment is added.
                            // Otherwise workTypeId stays null and the URL carries no work_type.
                            FindWorkerFragment findWorkerFragment = ((AppMainV2Activity) activity).getFindWorkerFragment();
                            if (findWorkerFragment != null && findWorkerFragment.isAdded()) {
                                workTypeId = findWorkerFragment.getSelectWorkTypeId();
                            }
                        }
                        toUserInfo(workInfoList, workTypeId, userInfo);
                    }
                    break;
                case R.id.voice:
                    // Tapping toggles between pause and a restart from the beginning, keeping the
                    // entry's playing flag in step. A released player instead asks the
                    // playVoiceListener, when set, to start playback for this position.
                    if (holder.voice.isPlaying()) {
                        holder.voice.pauseVoice();
                        workInfoList.setPlaying(false);
                    } else if (holder.voice.isPause()) {
                        holder.voice.playVoiceFromStart();
                        workInfoList.setPlaying(true);
                    } else {
                        if (playVoiceListener != null && holder.voice.isRelease()) {
                            playVoiceListener.playVoice(position);
                            LUtils.e("ddddd1111:" + position);
                        }
                    }
                    break;
                default:

                    break;
            }
        };
        // Only these five views get the listener on every bind. The auth button gets it only when
        // the tip is shown.
        holder.imgIsVerified.setOnClickListener(listener);
        holder.imgIsAuth.setOnClickListener(listener);
        holder.txtStick.setOnClickListener(listener);
        holder.layoutRoot.setOnClickListener(listener);
        holder.voice.setOnClickListener(listener);

        // The tip shows only on the last row of a list with fewer than 10 items, with showAuthBtn
        // set and authTips non-empty. For example, with 4 items only position 3 shows it.
        if (showAuthBtn && !TextUtils.isEmpty(authTips) && getCount() < 10 && position == getCount() - 1) {
            //提示去认证
            holder.txtAuthTips.setVisibility(View.VISIBLE);
            holder.btnAuthInfo.setVisibility(View.VISIBLE);
            holder.txtAuthTips.setText(authTips);
            holder.btnAuthInfo.setOnClickListener(listener);
        } else {
            holder.txtAuthTips.setVisibility(View.GONE);
            holder.btnAuthInfo.setVisibility(View.GONE);
        }


        // An age of 0 is treated as unknown and hides the label. Otherwise the age shows as "N岁".
        if (userInfo.getAge() != 0) {
            holder.txtWorkYear.setText(String.format(activity.getString(R.string.str_formate), userInfo.getAge() + "岁"));
            holder.txtWorkYear.setVisibility(View.VISIBLE);
        } else {
            holder.txtWorkYear.setVisibility(View.GONE);
        }
        holder.txtNationality.setVisibility(View.GONE);
        // The tag row shows when any of these five views is visible, so it must run after all of
        // them are set.
        if (View.VISIBLE == holder.imgIsVerified.getVisibility() || View.VISIBLE == holder.imgIsAuth.getVisibility() || View.VISIBLE == holder.txtRoleTag.getVisibility() || View.VISIBLE == holder.txtWorkAgeTag.getVisibility() || View.VISIBLE == holder.voice.getVisibility()) {
            holder.ll_tags.setVisibility(View.VISIBLE);
        } else {
            holder.ll_tags.setVisibility(View.GONE);
        }

        // Runs last so that the type-specific section and texts override nothing set above.
        dealDifferentTypeLayout(workInfoList, holder, position);
    }

    /**
     * Reports each uid's card display at most once while the uid stays in the ItemMarkUtils
     * record. The uid is recorded before parsing, so a non-numeric uid is caught, printed and not
     * tried again.
     */
    private void markEvent(String uid) {
        try {
            if (!ItemMarkUtils.initialize().containsUid(uid)) {
                ItemMarkUtils.initialize().addUid(uid);
                // An empty activity page is reported as "/find/worker".
                String activityPage = !TextUtils.isEmpty(MarKatEventManager.getInstance().getActivityPage()) ? MarKatEventManager.getInstance().getActivityPage() : "/find/worker";
                AppMarKEventUtil.initialize().displayBusinessCard(activityPage, Integer.parseInt(uid));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the query for the H5 card page from role type, search=true, uid and the optional work
     * type, then adds WeChat and dialog flags. The result comes back to the activity under request
     * code 5.
     */
    private void toUserInfo(FindWokerList workInfoList, String workTypeId, UserInfo userInfo) {
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append("https://h5.worker-app.example/businessCard?");
        urlBuilder.append("role_type=").append(workInfoList.getRole_type());
        urlBuilder.append("&search=true");
        urlBuilder.append("&uid=").append(userInfo.getUid());
        if (!TextUtils.isEmpty(workTypeId)) {
            urlBuilder.append("&work_type=" + workTypeId);
        }
        // The WeChat config is a JSON string in shared preferences. An empty value adds no WeChat
        // parameters at all.
        String wechatConfigString = (String) SPUtils.get(UclientApplication.getInstance(), "wechat_customer_config", "", "jlongg");
        String wechatAccount = "";
        int isShowWechatBtn = 0;
        if (!TextUtils.isEmpty(wechatConfigString)) {
            WechatCustomerConfigBean wechatCustomerConfig = new Gson().fromJson(wechatConfigString, WechatCustomerConfigBean.class);
            if (wechatCustomerConfig != null) {
                // isSwitch is 1 only when the position config exists, the main switch is 1 and the
                // worker-detail switch is 1.
                isShowWechatBtn = wechatCustomerConfig.getWechat_customer_position_config() != null && wechatCustomerConfig.getWechat_customer_switch() == 1 && wechatCustomerConfig.getWechat_customer_position_config().getWechat_customer_worker_detail_switch() == 1 ? 1 : 0;
                // The account is read only when both nested objects exist. Otherwise it is empty
                // and no wechat_account parameter is added.
                wechatAccount = wechatCustomerConfig.getWechat_account_data() != null && wechatCustomerConfig.getWechat_account_data().getCommon_config() != null ? wechatCustomerConfig.getWechat_account_data().getCommon_config().getWechat_account() : "";
                //配置json中获取的值 是否显示微信联系方式
                if (isShowWechatBtn != 0 && !TextUtils.isEmpty(wechatAccount)) {
                    /** 微信号配置 */
                    urlBuilder.append("&wechat_account=").append(wechatAccount);
                }
                // isSwitch is added whenever the config parses to an object, even as 0.
                urlBuilder.append("&isSwitch=").append(isShowWechatBtn);
            }
        }
        /** 拨打电话弹窗状态 */
        boolean callPhoneWorkerDialogStatus = SPUtils.getCallPhoneWorkerDialogStatus(activity);
        // Sent as 1 or 0 from the stored call-dialog flag.
        urlBuilder.append("&dialogStatus=").append(callPhoneWorkerDialogStatus ? 1 : 0);
        LUtils.e(urlBuilder.toString());

        H5ParamsBean h5ParamsBean = new H5ParamsBean(urlBuilder.toString());
        h5ParamsBean.uid = userInfo.getUid();
        H5Helper.openH5PageForResult(activity, h5ParamsBean, 5);
    }

    /**
     * Greys a browsed row or restores normal colours. Both branches set every view, because a
     * recycled holder may carry the other state.
     */
    private void changeItemStatus(ViewHolder holder, boolean isBrowse) {
        // Contact, collect and browse lists always keep normal colours.
        if (type == FIND_WORKER_CONTACT || type == FIND_WORKER_COLLECT || type == FIND_WORKER_BROWSE) {
            return;
        }
        if (holder == null) {
            return;
        }
        // Browsed rows use 999999 text, 0.75 alpha for salary and 0.5 alpha for work types and
        // tags.
        if (isBrowse) {
            holder.txtUserName.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.color_999999));
            //性别
            holder.txtSex.setTextColor(ContextCompat.getColor(holder.txtSex.getContext(), R.color.color_999999));
            holder.txtWorkYear.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.color_999999));
            holder.txtIntroduce.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.color_999999));
            holder.txtActivityStatus.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.color_999999));
            holder.workStatus.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.color_999999));
            holder.txtExpectationPlace.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.color_999999));
            holder.tvExpectSalary.setAlpha(0.75f);
            holder.workTypeExprect.setAlpha(0.5f);
            holder.ll_tags.setAlpha(0.5f);
        } else {
            holder.txtSex.setTextColor(ContextCompat.getColor(holder.txtSex.getContext(), R.color.color_666666));
            holder.txtUserName.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.color_000000));
            holder.txtWorkYear.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.color_666666));
            holder.txtIntroduce.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.color_666666));
            holder.txtActivityStatus.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.color_333333));
            holder.workStatus.setTextColor(ThemeUtils.getThemeColor(activity, R.attr.colorPrimary));
            holder.txtExpectationPlace.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.color_666666));
            holder.tvExpectSalary.setAlpha(1f);
            holder.workTypeExprect.setAlpha(1f);
            holder.ll_tags.setAlpha(1f);
        }
    }


    /**
     * Shows one of five bottom sections by type and wires that section's buttons. Work and
     * activity status are written to all five copies, because only the visible one is seen.
     */
    private void dealDifferentTypeLayout(FindWokerList workInfoList, ViewHolder holder, int position) {
        if (workInfoList == null || holder == null) {
            return;
        }
        UserInfo userInfo = workInfoList.getUser_info();
        if (userInfo == null) {
            return;
        }
        holder.workStatus.setText(userInfo.getWork_status());
        holder.workStatusContact.setText(userInfo.getWork_status());
        holder.workStatusCollect.setText(userInfo.getWork_status());
        holder.workStatusBrowse.setText(userInfo.getWork_status());
        holder.workStatusFitPerson.setText(userInfo.getWork_status());
        // An empty activity status hides all five copies.
        if (!TextUtils.isEmpty(userInfo.getActive_status_str())) {
            holder.txtActivityStatus.setVisibility(View.VISIBLE);
            holder.txtActivityStatus.setText(userInfo.getActive_status_str());
            holder.txtActivityStatusContact.setVisibility(View.VISIBLE);
            holder.txtActivityStatusContact.setText(userInfo.getActive_status_str());
            holder.txtActivityStatusCollect.setVisibility(View.VISIBLE);
            holder.txtActivityStatusCollect.setText(userInfo.getActive_status_str());
            holder.txtActivityStatusBrowse.setVisibility(View.VISIBLE);
            holder.txtActivityStatusBrowse.setText(userInfo.getActive_status_str());
            holder.txtActivityStatusFitPerson.setVisibility(View.VISIBLE);
            holder.txtActivityStatusFitPerson.setText(userInfo.getActive_status_str());
        } else {
            holder.txtActivityStatus.setVisibility(View.GONE);
            holder.txtActivityStatusContact.setVisibility(View.GONE);
            holder.txtActivityStatusCollect.setVisibility(View.GONE);
            holder.txtActivityStatusBrowse.setVisibility(View.GONE);
            holder.txtActivityStatusFitPerson.setVisibility(View.GONE);
        }
        switch (type) {
            case FIND_WORKER_CONTACT:
                //最近联系过的工人
                holder.llHomeParent.setVisibility(View.GONE);
                holder.llContactParent.setVisibility(View.VISIBLE);
                holder.llCollectParent.setVisibility(View.GONE);
                holder.llBrowseParent.setVisibility(View.GONE);
                holder.llFitPersonParent.setVisibility(View.GONE);
                // The double-click guard drops rapid repeat taps. The uid string is converted to
                // int for the delete callback along with the row position.
                holder.tvDeleteContact.setOnClickListener(v -> {
                    if (Utils.isFastDoubleClick()) {
                        return;
                    }
                    if (onDeleteListener != null) {
                        onDeleteListener.onDelete(ClassConvertUtil.stringToInt(userInfo.getUid()), position);
                    }
                });
                // The contact time is shown as the server sent it.
                holder.tvTimeContact.setText("联系时间：" + workInfoList.getLast_contact_time());
                // The free-call button opens a phone contact for this user, not a chat.
                holder.free_call_phone.setOnClickListener(view -> {
                    contactCall(userInfo, false);
                });
                break;
            case FIND_WORKER_COLLECT:
                //收藏过的工人
                holder.llHomeParent.setVisibility(View.GONE);
                holder.llContactParent.setVisibility(View.GONE);
                holder.llCollectParent.setVisibility(View.VISIBLE);
                holder.llBrowseParent.setVisibility(View.GONE);
                holder.llFitPersonParent.setVisibility(View.GONE);
                holder.tvCancelCollect.setOnClickListener(v -> {
                    if (Utils.isFastDoubleClick()) {
                        return;
                    }
                    if (cancelCollectionListener != null) {
                        cancelCollectionListener.onCancel(ClassConvertUtil.stringToInt(userInfo.getUid()), workInfoList.getRole_type(), position);
                    }
                });
                break;
            case FIND_WORKER_BROWSE:
                //浏览过的工人
                holder.llHomeParent.setVisibility(View.GONE);
                holder.llContactParent.setVisibility(View.GONE);
                holder.llCollectParent.setVisibility(View.GONE);
                holder.llBrowseParent.setVisibility(View.VISIBLE);
                holder.llFitPersonParent.setVisibility(View.GONE);
                holder.tvDeleteBrowse.setOnClickListener(v -> {
                    if (Utils.isFastDoubleClick()) {
                        return;
                    }
                    if (onDeleteListener != null) {
                        onDeleteListener.onDelete(ClassConvertUtil.stringToInt(userInfo.getUid()), position);
                    }
                });
                // view_time is in seconds and is multiplied by 1000 for DateUtil. For example,
                // 1000 becomes 1000000 ms.
                holder.tvTimeBrowse.setText("浏览时间：" + DateUtil.getPublishTime(workInfoList.getView_time() * 1000L));
                break;
            case FIND_WORKER_FIT_PERSONA:
                holder.llHomeParent.setVisibility(View.GONE);
                holder.llContactParent.setVisibility(View.GONE);
                holder.llCollectParent.setVisibility(View.GONE);
                holder.llBrowseParent.setVisibility(View.GONE);
                holder.llFitPersonParent.setVisibility(View.VISIBLE);
                // Lifts the contact icon 60dp, so that it sits above this section's call and chat
                // buttons. The change is applied only when the icon lives in a ConstraintLayout.
                ViewGroup.LayoutParams layoutParams = holder.tvContact.getLayoutParams();
                if (layoutParams instanceof ConstraintLayout.LayoutParams) {
                    ((ConstraintLayout.LayoutParams) layoutParams).bottomMargin = DensityUtils.dp2px(activity, 60.0F);
                    holder.tvContact.setLayoutParams(layoutParams);
                }
                // The call button and the chat button both go through contactCall, differing only
                // in the chat flag.
                holder.tvCallPhone.setOnClickListener(v -> {
                    contactCall(userInfo, false);
                });
                holder.chatWithHe.setOnClickListener(v -> {
                    contactCall(userInfo, true);
                });
                break;
            // The home layout is used for FIND_WORKER_HOME and for every type not matched above.
            case FIND_WORKER_HOME:
            default:
                holder.llHomeParent.setVisibility(View.VISIBLE);
                holder.llContactParent.setVisibility(View.GONE);
                holder.llCollectParent.setVisibility(View.GONE);
                holder.llBrowseParent.setVisibility(View.GONE);
                holder.llFitPersonParent.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Called when a row is removed from the contact or browse list. When it is null, taps do
     * nothing.
     */
    private OnDeleteListener onDeleteListener;

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    /**
     * Called when a collected worker is removed from the collect list. When it is null, taps do
     * nothing.
     */
    private OnCancelCollectionListener cancelCollectionListener;

    public void setCancelCollectionListener(OnCancelCollectionListener cancelCollectionListener) {
        this.cancelCollectionListener = cancelCollectionListener;
    }

    /**
     * Receives the worker uid as int and the row position.
     */
    public interface OnDeleteListener {
        void onDelete(int uid, int position);
    }

    /**
     * Receives the worker uid as int, the role type and the row position.
     */
    public interface OnCancelCollectionListener {
        void onCancel(int uid, int roleType, int position);
    }

    /**
     * Holds the views of item_find_worker, looked up once per inflated row so that binds only set
     * values.
     */
    static class ViewHolder extends AdViewHolder {
        TextView txtSex, txtRoleTag, txtWorkAgeTag, txtNationality, txtWorkYear, txtActivityStatus, txtActivityStatusContact, txtActivityStatusCollect, txtActivityStatusBrowse, txtActivityStatusFitPerson, tvDeleteContact, tvDeleteBrowse, tvCancelCollect, tvTimeContact, tvTimeBrowse, tvCallPhone, chatWithHe;
        ConstraintLayout layoutRoot;
        ViewGroup ll_tags;
        TextView txtExpectationPlace;
        TextView tvExpectSalary;
        TextView txtUserName, txtStick;
        TextView txtIntroduce, workStatus, workStatusContact, workStatusCollect, workStatusBrowse, workStatusFitPerson;
        View imgIsVerified;
        View imgIsAuth;
        TextView txtAuthTips;
        TextView btnAuthInfo;
        ImageView imgIsStick;
        VoicePlayerView voice;
        ExpectAddrTagView workTypeExprect;
        View workTypeParentLayout;
        View llIntroduce;
        ImageView tvContact;
        View llHomeParent, llContactParent, llCollectParent, llBrowseParent, llFitPersonParent;
        RadiusImageView imgHead;
        TextView free_call_phone;

        /**
         * Every listed id is expected in item_find_worker. The per-type copies of status, activity
         * and buttons each sit inside one of the five parent sections.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            txtSex = itemView.findViewById(R.id.txt_sex);
            txtRoleTag = itemView.findViewById(R.id.txt_role_tag);
            txtWorkAgeTag = itemView.findViewById(R.id.txt_work_age_tag);
            txtNationality = itemView.findViewById(R.id.txt_nationality);
            txtWorkYear = itemView.findViewById(R.id.txt_work_year);
            txtUserName = itemView.findViewById(R.id.txt_user_name);
            txtExpectationPlace = itemView.findViewById(R.id.txt_expectation_place);
            tvExpectSalary = itemView.findViewById(R.id.tv_expect_salary);
            txtStick = itemView.findViewById(R.id.txt_stick);
            imgIsStick = itemView.findViewById(R.id.img_is_stick);
            workTypeExprect = itemView.findViewById(R.id.work_type_exprect);
            workTypeParentLayout = itemView.findViewById(R.id.work_type_parent_layout);
            imgIsVerified = itemView.findViewById(R.id.img_is_verified);
            imgIsAuth = itemView.findViewById(R.id.img_is_auth);
            txtIntroduce = itemView.findViewById(R.id.txt_introduce);
            llIntroduce = itemView.findViewById(R.id.ll_introduce);
            voice = itemView.findViewById(R.id.voice);
            txtAuthTips = itemView.findViewById(R.id.txt_auth_tips);
            btnAuthInfo = itemView.findViewById(R.id.btn_auth_info);
            layoutRoot = itemView.findViewById(R.id.layout_root);
            ll_tags = itemView.findViewById(R.id.ll_tags);
            tvContact = itemView.findViewById(R.id.tv_contact);
            workStatus = itemView.findViewById(R.id.txt_work_status);
            workStatusContact = itemView.findViewById(R.id.txt_work_status_contact);
            workStatusCollect = itemView.findViewById(R.id.txt_work_status_collect);
            workStatusBrowse = itemView.findViewById(R.id.txt_work_status_browse);
            workStatusFitPerson = itemView.findViewById(R.id.txt_work_status_fit_person);
            txtActivityStatus = itemView.findViewById(R.id.txt_activity_status);
            txtActivityStatusContact = itemView.findViewById(R.id.txt_activity_status_contact);
            txtActivityStatusCollect = itemView.findViewById(R.id.txt_activity_status_collect);
            txtActivityStatusBrowse = itemView.findViewById(R.id.txt_activity_status_browse);
            txtActivityStatusFitPerson = itemView.findViewById(R.id.txt_activity_status_fit_person);
            tvDeleteContact = itemView.findViewById(R.id.tv_delete_contact);
            tvDeleteBrowse = itemView.findViewById(R.id.tv_delete_browse);
            tvCancelCollect = itemView.findViewById(R.id.tv_cancel_collect);
            tvTimeContact = itemView.findViewById(R.id.tv_time_contact);
            tvTimeBrowse = itemView.findViewById(R.id.tv_time_browse);
            tvCallPhone = itemView.findViewById(R.id.tv_call_phone);
            chatWithHe = itemView.findViewById(R.id.chat_with_he);
            llHomeParent = itemView.findViewById(R.id.ll_home_parent);
            llContactParent = itemView.findViewById(R.id.ll_contact_parent);
            llCollectParent = itemView.findViewById(R.id.ll_collect_parent);
            llBrowseParent = itemView.findViewById(R.id.ll_browse_parent);
            llFitPersonParent = itemView.findViewById(R.id.ll_fit_person_parent);
            imgHead = itemView.findViewById(R.id.img_head);
            free_call_phone = itemView.findViewById(R.id.free_call_phone);
        }
    }

    /**
     * Stops only the player recorded when a row last started playing, and only if it is still
     * playing.
     */
    public void stopCurrentPlayingVoice() {
        if (null != currentPlayerView && currentPlayerView.isPlaying()) {
            currentPlayerView.stopVoice();
        }
    }

    /**
     * 获取我发布的招工信息，判断是否有招工中的订单，然后进入单聊
     */
    public void getWorkData(WorkerDetailMessage workerDetailMessage, final UserInfo userInfo) {
        // Chat opens only after this request succeeds. On failure nothing happens. An absent
        // result or project list leaves haveWork as it was.
        HttpFactory.get().createApi(FindJobApiService.class).getMyPublishRecruit("https://mapi.worker-app.example/service/jobs/self-list", null, null)
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<MyPublishRecruitBean>(null) {
                    @Override
                    protected void onFailure(Throwable e) {

                    }

                    @Override
                    protected void onSuccess(BaseResponse<MyPublishRecruitBean> baseResponse) {
                        if (baseResponse != null && baseResponse.getResult() != null) {
                            {
                                MyPublishRecruitBean data = baseResponse.getResult();
                                if (data.getProject_list() != null) {
                                    for (MyPublishRecruitBean.ProjectListBean projectListBean : data.getProject_list()) {
                                        // Any project with status 1 or 3 sets haveWork, and the
                                        // scan stops at the first match.
                                        if (projectListBean.getStatus() == 1 || projectListBean.getStatus() == 3) {
                                            haveWork = true;
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        // Looks up the local single-chat record keyed by the worker's uid.
                        GroupDiscussionInfo groupDiscussionInfo = DBFactory.getGroupDiscussionDbHelper().loadByGroupId(userInfo.getUid(), "singleChat", true);
                        // With no record, a new single chat is created with role type 8, the
                        // worker's name and avatar, and the serialized detail message, then
                        // inserted. The local group id copies the group id.
                        if (groupDiscussionInfo == null) {
                            groupDiscussionInfo = DBFactory.getGroupDiscussionDbHelper().loadEmptyGroup();
                            groupDiscussionInfo.setGroup_name(userInfo.getReal_name());
                            groupDiscussionInfo.setGroup_id(userInfo.getUid());
                            groupDiscussionInfo.setLocal_group_id(groupDiscussionInfo.getGroup_id());
                            groupDiscussionInfo.setSort_time(System.currentTimeMillis() / 1000);
                            groupDiscussionInfo.setUnread_msg_count(0);
                            groupDiscussionInfo.setIs_find_job(1);
                            groupDiscussionInfo.setMsg_sender(UclientApplication.getUid());
                            groupDiscussionInfo.setCuid(UclientApplication.getUid());
                            groupDiscussionInfo.setReal_name(UclientApplication.getRealName());
                            groupDiscussionInfo.setClass_type("singleChat");
                            groupDiscussionInfo.setIs_active(1);
                            groupDiscussionInfo.setHaveWork(haveWork ? 1 : 0);
                            groupDiscussionInfo.setRole_type(8);
                            groupDiscussionInfo.setDetailMessage(new Gson().toJson(workerDetailMessage));
                            List<String> head_pic = new ArrayList<>();
                            head_pic.add(userInfo.getHead_pic());
                            groupDiscussionInfo.setMembers_head_pic(head_pic);
                            groupDiscussionInfo.setMembers_head_pic_json(GsonUtils.toJson(head_pic));
                            DBFactory.getGroupDiscussionDbHelper().insert(groupDiscussionInfo);
                        } else {
                            /** 每次判断一下标记的状态 */
                            boolean callChatFindWorkerDialogStatus = SPUtils.getCallChatFindWorkerDialogStatus(activity, UclientApplication.getUid() + userInfo.getUid());
                            // An existing record is refreshed only when the stored dialog flag is
                            // set. The flag's key joins the current uid and the worker uid, so
                            // "12" and "34" give "1234". Otherwise the stored record is opened
                            // unchanged.
                            if (callChatFindWorkerDialogStatus) {
                                groupDiscussionInfo.setGroup_name(userInfo.getReal_name());
                                groupDiscussionInfo.setGroup_id(userInfo.getUid());
                                groupDiscussionInfo.setLocal_group_id(groupDiscussionInfo.getGroup_id());
                                groupDiscussionInfo.setSort_time(System.currentTimeMillis() / 1000);
                                groupDiscussionInfo.setUnread_msg_count(0);
                                groupDiscussionInfo.setIs_find_job(1);
                                groupDiscussionInfo.setMsg_sender(UclientApplication.getUid());
                                groupDiscussionInfo.setCuid(UclientApplication.getUid());
                                groupDiscussionInfo.setReal_name(UclientApplication.getRealName());
                                groupDiscussionInfo.setClass_type("singleChat");
                                groupDiscussionInfo.setIs_active(1);
                                groupDiscussionInfo.setHaveWork(haveWork ? 1 : 0);
                                List<String> head_pic = new ArrayList<>();
                                head_pic.add(userInfo.getHead_pic());
                                groupDiscussionInfo.setMembers_head_pic(head_pic);
                                groupDiscussionInfo.setMembers_head_pic_json(GsonUtils.toJson(head_pic));
                                groupDiscussionInfo.setRole_type(8);
                                groupDiscussionInfo.setDetailMessage(new Gson().toJson(workerDetailMessage));
                                DBFactory.getGroupDiscussionDbHelper().update(groupDiscussionInfo, true, false);
                            }
                        }
                        // The chat opens with either the new, refreshed or unchanged record.
                        NewMsgActivity.actionJobOrWorkerStart(activity, groupDiscussionInfo);
                    }

                });
    }

    /**
     * Starts a call or a chat about this worker's resume through the contact helper, passing the
     * worker uid and pid as longs.
     */
    private void contactCall(UserInfo userInfo, boolean isChat) {
        // The helper is created on first use and reused for later contacts from this adapter.
        if (mContactHelper == null) {
            mContactHelper = ContactHelper.with(activity);
        }
        ContactConfigParamsBean configParamsBean = new ContactConfigParamsBean();
        configParamsBean.uid = StringUtils.stringToLong(userInfo.getUid());
        configParamsBean.pid = StringUtils.stringToLong(pid);
        ContactTypeEnum contactType = isChat ? ContactTypeEnum.CHAT : ContactTypeEnum.CALL;
        mContactHelper.contactParams(ContactCategoryEnum.RESUME, contactType, configParamsBean).process();
    }

    /**
     * Together with authTips and the row count, it controls the auth tip on the last row.
     */
    private boolean showAuthBtn;

    public void setShowAuthBtn(boolean show) {
        this.showAuthBtn = show;
    }

    private String authTips;

    public void setAuthTips(String authTips) {
        this.authTips = authTips;
    }

    /**
     * Read by actionStartPublishWorker. The values 0, 1 and 4 open the stick screen, and any other
     * value opens the user's card.
     */
    public void setStickyStatus(int isSticky) {
        this.isSticky = isSticky;
    }

    public void setBaseFieldOk(int baseFieldOk) {
        this.baseFieldOk = baseFieldOk;
    }

    /**
     * Handles the stick label on the main activity. It checks the card fields first, then the
     * stick status.
     */
    private void actionStartPublishWorker() {
        // Any value but 1 shows a toast and opens card publishing instead of sticking.
        if (baseFieldOk != 1) {
            JgjCommonToast.instance().showShortToast(activity, "发布找活名片后才可置顶哦", 0);
            WorkPublishWorkerCardUtil.navigationPublishWorkerCard(activity, 0, 0);
        } else if (isSticky == 0 || isSticky == 4 || isSticky == 1) {
            ActionStartUtils.actionStartToDelayStick(activity, 2, null, null, null,
                    isSticky == 1, false, 0);
        } else {
            ActionStartUtils.actionStartToMyCard(activity);
        }
    }

    /**
     * Every row, whatever its type, inflates item_find_worker. The type differences are handled by
     * showing and hiding sections.
     */
    @Override
    public int getResLayoutId(int position) {
        return R.layout.item_find_worker;
    }

    /**
     * Created lazily by contactCall and kept for the adapter's lifetime.
     */
    private IContactHelper mContactHelper;

}
