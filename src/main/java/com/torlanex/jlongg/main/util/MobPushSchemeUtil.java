/*
 * Turns an app launch from a push notification or from a link into navigation to the right screen.
 * getPushInfo picks the path: a non-empty "payload" extra is parsed as push JSON, and anything
 * else is read as a link Uri. Both paths fill pushInfoMap, and the link path also fills
 * parameterInfoMap, before recording the source and type. The content is then either dispatched at
 * once through handlePushInfo, or left pending while AppMainV2Activity starts. All state sits in
 * one shared instance, and handlePushInfo clears the maps once it has acted, so each piece of
 * content is handled once.
 */
package com.torlanex.jlongg.main.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.igexin.sdk.PushManager;
import com.torlanex.jlongg.constans.MobPushHelper;
import com.torlanex.jlongg.db.datacenter.dataoperations.DBFactory;
import com.torlanex.jlongg.main.appMainV2.AppMainV2Activity;
import com.torlanex.jlongg.main.ad.util.HotStartUpHelper;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.jlongg.main.bean.GroupDiscussionInfo;
import com.torlanex.jlongg.main.bean.MobPushJsonBean;
import com.torlanex.jlongg.main.fragment.chat.CustomerServiceUtil;
import com.torlanex.jlongg.main.mark.MarKatEventManager;
import com.torlanex.jlongg.main.msg.HandleMsgUtils;
import com.torlanex.library.base.utils.LUtils;
import com.torlanex.workimpl.ui.activity.ChooseRolePlanBActivity;
import com.torlanex.workimpl.util.WorkARouterMappingHelper;
import com.torlanex.workimpl.util.recruit.WorkModifyRecruitUtil;
import com.torlanex.workimpl.util.recruit.WorkPublishRecruitUtil;
import com.jz.basic.tools.StringUtils;
import com.jz.common.compat.service.IAppFuncCompatService;
import com.jz.common.mamanger.LinkSkipSourceManager;
import com.jz.common.meerkat.event.MarkCompatUtil;
import com.jz.common.webview.H5Helper;
import com.jz.common.webview.H5ParamsBean;
import com.jz.scaffold.keel.service.ServiceHelper;
import com.jz.worki.aroute.WorkARouteNavigationUtil;
import com.library.signinretrosign.bean.LaborGroupInfo;

import java.lang.reflect.Field;
import java.math.BigInteger;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

public class MobPushSchemeUtil {
    /**
     * Marked volatile so the double-checked locking in initialize never hands out a partly built
     * instance.
     */
    private static volatile MobPushSchemeUtil mobPushSchemeUtil;
    /**
     * Set to "push" by markEvent or to "sms" by the link path; only read back through its getter.
     */
    private String openAppType;
    private String openAppSource;
    private String openPage;

    public String getOpenAppType() {
        return openAppType;
    }

    public void setOpenAppType(String openAppType) {
        this.openAppType = openAppType;
    }

    public String getOpenAppSource() {
        return openAppSource;
    }

    public void setOpenAppSource(String openAppSource) {
        this.openAppSource = openAppSource;
    }

    public String getOpenPage() {
        return openPage;
    }

    public void setOpenPage(String openPage) {
        this.openPage = openPage;
    }

    private MobPushSchemeUtil() {
    }

    /**
     * Lazily creates the single shared instance, so every caller works on the same pending maps
     * and open fields.
     */
    public static MobPushSchemeUtil initialize() {
        if (null == mobPushSchemeUtil) {
            synchronized (MobPushSchemeUtil.class) {
                if (null == mobPushSchemeUtil) {
                    mobPushSchemeUtil = new MobPushSchemeUtil();
                }
            }
        }
        return mobPushSchemeUtil;
    }


    /**
     * 获取推送内容
     */
    public void getPushInfo(Intent intent, Activity activity) {
        // Any exception from choosing or parsing is logged here. The two parse methods already
        // navigate in their own finally blocks, so the launching activity is finished even when
        // parsing fails.
        try {
            LUtils.e("--intentUri--" + "action" + "-" + intent.getAction());
            // A non-empty "payload" extra marks a push launch; an absent or empty one sends the
            // Intent's data Uri through the link parser.
            if (!TextUtils.isEmpty(intent.getStringExtra("payload"))) {
                parsePushData(intent, activity);
            } else {
                appLinkParseData(intent, activity);
            }
        } catch (Exception e) {
            LUtils.e("--intentUri--" + "解析错误-11--" + e.getMessage());
        }
    }

    /**
     * 个推推送
     */
    private void parsePushData(Intent intent, Activity activity) {
        try {
            // The payload extra holds URL-encoded JSON, which is decoded and mapped to
            // MobPushJsonBean further down.
            String taskId = intent.getStringExtra("payload");
            LUtils.e("--intentUri--payload--" + new Gson().toJson(taskId));
            // 查询参数
            String gttask = intent.getStringExtra("gttask");
            String action = intent.getStringExtra("gtaction");
            String clientId = PushManager.getInstance().getClientid(activity);
            // The seed joins the task extra, the push client id and a dash-free random UUID, so
            // each launch produces a different seed. A missing extra is joined as the text "null".
            String seed = gttask + clientId + UUID.randomUUID().toString().replaceAll("-", "");
            // The MD5 digest is read as a positive BigInteger and printed in hex. Leading zero
            // bits are dropped, so the id can be shorter than 32 characters.
            String feedback_id = new BigInteger(1, MessageDigest.getInstance("MD5").digest(seed.getBytes(StandardCharsets.UTF_8))).toString(16);
            // 发送消息回执
            MobPushHelper.initialize().sendFeedbackMessage(activity, gttask, feedback_id, action);
            if (!TextUtils.isEmpty(taskId)) {
                LUtils.e("--intentUri--payload--" + taskId);
                MobPushJsonBean mobPushJsonBean = new Gson().fromJson(URLDecoder.decode(taskId, "UTF-8"), MobPushJsonBean.class);
                markEvent(mobPushJsonBean, "push");
                // Replaces any pending map with one entry per bean field. If parsing fails, the
                // previous map is left in place.
                pushInfoMap = objectToMap(mobPushJsonBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs whether or not parsing succeeded. When the HotStartUpHelper flag is set, the
            // content is dispatched from this activity. Otherwise the main activity is started,
            // and pushInfoMap stays filled for a later handlePushInfo call.
            if (HotStartUpHelper.get().getIsExitMain().get()) {
                handlePushInfo(activity);
                activity.finish();
            } else {
                Intent mainIntent = new Intent(activity, AppMainV2Activity.class);
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(mainIntent);
                activity.finish();
            }
        }
    }

    /**
     * 是否已开启B计划界面
     *
     * @return true 已开启
     */
    private boolean isStaredRolePlanB() {
        // Asks the application for the activity currently on top; a null result counts as not
        // showing the role screen.
        Activity currentActivity = UclientApplication.getInstance().getTopActivity();
        return null != currentActivity && currentActivity instanceof ChooseRolePlanBActivity;
    }

    /**
     * 短信跳转APP
     */
    private void appLinkParseData(Intent intent, Activity activity) {
        try {
            // A missing Intent or data Uri leaves both maps exactly as they were.
            if (intent != null && intent.getData() != null) {
                setPushMap(intent.getData());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Also runs when setPushMap threw partway, so the source may come from a partly filled
            // map. The type is always "sms" here.
            if (pushInfoMap != null) {
                setOpenAppSource(pushInfoMap.get("source"));
                setOpenAppType("sms");
            }
            LUtils.e("--intentUri--" + "AppMainV2Activity--");
            if (HotStartUpHelper.get().getIsExitMain().get()) {
                handlePushInfo(activity);
                activity.finish();
            } else {
                Intent i = new Intent(activity, AppMainV2Activity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(i);
                activity.finish();
            }
        }
    }

    //存储非固定参数
    private Map<String, String> parameterInfoMap;

    /**
     * 获取传递的参数信息
     *
     * @param uri
     */
    public void setPushMap(Uri uri) {
        // Reuses an existing map, so keys not overwritten below, for example fields left by an
        // earlier push, survive.
        if (null == pushInfoMap) {
            pushInfoMap = new HashMap<>();
        }
        // getQueryParameter returns null for an absent key, and that null is stored, so later
        // lookups treat the key as empty.
        pushInfoMap.put("open_type", uri.getQueryParameter("open_type"));
        pushInfoMap.put("open_path", uri.getQueryParameter("open_path"));
        pushInfoMap.put("url", uri.getQueryParameter("url"));
        pushInfoMap.put("class_type", uri.getQueryParameter("class_type"));
        pushInfoMap.put("group_id", uri.getQueryParameter("group_id"));
        pushInfoMap.put("home_page_index", uri.getQueryParameter("home_page_index"));
        pushInfoMap.put("pid", uri.getQueryParameter("pid"));
        pushInfoMap.put("recommend_today", uri.getQueryParameter("recommend_today"));
        pushInfoMap.put("source", uri.getQueryParameter("source"));
        pushInfoMap.put("task_type", uri.getQueryParameter("task_type"));
        pushInfoMap.put("enterprise_id", uri.getQueryParameter("enterprise_id"));
        pushInfoMap.put("default_tab", uri.getQueryParameter("default_tab"));
        pushInfoMap.put("operation_source", uri.getQueryParameter("operation_source"));
        pushInfoMap.put("pub_type", uri.getQueryParameter("pub_type"));
        // Copies every other key, including ones already stored in pushInfoMap such as url or pid,
        // so the generic route can forward them.
        Set<String> queryParameterNames = uri.getQueryParameterNames();
        if (queryParameterNames != null && queryParameterNames.size() > 0) {
            for (String key : queryParameterNames) {
                if (!Objects.equals(key, "open_path") && !Objects.equals(key, "open_type")) {
                    if (null == parameterInfoMap) {
                        parameterInfoMap = new HashMap<>();
                    }
                    // A null value makes requireNonNull throw and stops the copy. In the link
                    // path, that exception is caught and navigation still proceeds.
                    parameterInfoMap.put(key, Objects.requireNonNull(uri.getQueryParameter(key)));
                }
            }
        }
    }

    //事件信息埋点
    public void markEvent(MobPushJsonBean mobPushJsonBean, String type) {
        // A null bean leaves the source, type and page from any earlier launch unchanged.
        if (null == mobPushJsonBean) {
            return;
        }
        setOpenAppSource(mobPushJsonBean.getSource());
        setOpenAppType(type);
        // Captures the analytics page that is current at the moment of the call, not the page that
        // will be opened.
        setOpenPage(MarKatEventManager.getInstance().getActivityPage());
    }

    /**
     * Object转Map
     *
     * @param object
     * @return
     */
    public Map<String, String> objectToMap(Object object) {
        // Reads only the fields declared on the object's own class, not inherited ones. A null
        // object gives an empty map.
        Map<String, String> map = new HashMap<>();
        if (null == object) {
            return map;
        }
        Class<?> clazz = object.getClass();
        Field[] fields = clazz.getDeclaredFields();
        try {
            for (Field field : fields) {
                field.setAccessible(true);
                String fieldName = field.getName();
                // Every field is cast to String. A field of any other type throws and ends the
                // loop, so only the fields read before it are returned, and pushInfoMap is set to
                // null.
                String value = (String) field.get(object);
                // URL-decodes each value again after the whole payload was already decoded once,
                // so "a%2Bb" becomes "a+b". Null or empty values are stored as "".
                map.put(fieldName, !TextUtils.isEmpty(value) ? URLDecoder.decode(value, "UTF-8") : "");
            }
        } catch (Exception e) {
            e.printStackTrace();
            pushInfoMap = null;
        }
        return map;
    }
    /**
     * Pending navigation content keyed by bean field name or query parameter name; null means
     * nothing to dispatch.
     */
    private Map<String, String> pushInfoMap;

    public void setPushInfoMap(Map<String, String> pushInfoMap) {
        this.pushInfoMap = pushInfoMap;
    }

    /**
     * 处理推送内容
     *
     * @return true 不需要跳转  false 需要跳转
     */
    public boolean handlePushInfo(Context context) {
        try {
            if (null == pushInfoMap) {
                return false;
            }
            String operationSource = pushInfoMap.get("operation_source");
            // The operation source is saved before any check, so it is recorded even when nothing
            // is opened.
            LinkSkipSourceManager.INSTANCE.saveSource(operationSource);
            String openType = pushInfoMap.get("open_type");//跳转类型
            String openPath = pushInfoMap.get("open_path");//跳转的路径
            if (TextUtils.isEmpty(openPath) || TextUtils.isEmpty(openType)) {
                // Both open_path and open_type are required; without them the call returns false
                // and leaves the maps untouched.
                return false;
            }
            if (!UclientApplication.isLogin()) {
                return true;
            }
            LUtils.e("--intentUri--" + "AppMainV2Activity--" + isStaredRolePlanB());
            // Returns false while the role-choosing screen is on top, keeping the content pending.
            if (isStaredRolePlanB()) {
                return false;
            }
            LUtils.e("--intentUri--" + openType + "--解析后的内容--000-" + openPath);
            // These fixed paths are handled before any router lookup. Each clears both maps and
            // returns true on its own.
            if (TextUtils.equals("/user/show/choose/avatar", openPath)) {
                //进入我的页面并显示选择头像
                Intent intent = new Intent(context, AppMainV2Activity.class);
                intent.putExtra("change_app_navigation_string", "to_my");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("showChooseAvatar", true);
                context.startActivity(intent);
                pushInfoMap = null;
                parameterInfoMap = null;
                return true;
            }
            if (TextUtils.equals("/work_impl/update/recruit", openPath)) {//修改招工信息
                // The pid is read before the map is cleared, because the clearing drops the only
                // copy.
                String pid = pushInfoMap.get("pid");
                pushInfoMap = null;
                parameterInfoMap = null;
                WorkModifyRecruitUtil.INSTANCE.navigationModifyRecruitment(pid, false);
                return true;
            }
            if (TextUtils.equals("/invite/beans", openPath)) {
                //定向到推荐有奖的页面
                IAppFuncCompatService appFuncService = ServiceHelper.Companion.getServiceProvider(IAppFuncCompatService.class);
                if (appFuncService != null) {
                    // The context must be an Activity. Any other context throws
                    // ClassCastException, which the catch turns into cleared maps and false.
                    appFuncService.handleShare((Activity) context);
                }
                pushInfoMap = null;
                parameterInfoMap = null;
                return true;
            }
            if (TextUtils.equals("/work_impl/update/recruit/tag", openPath)) {//招工标签编辑页面
                String pid = pushInfoMap.get("pid");
                pushInfoMap = null;
                parameterInfoMap = null;
                WorkModifyRecruitUtil.INSTANCE.navigationModifyRecruitment(pid, true);
                return true;
            }
            // Older path strings are mapped to current router paths. "/my/publish/newrecruit" maps
            // to the same target as "/my/publish/recruit".
            if (openPath.equals("/work/perfect_job")) {//完善求职信息
                openPath = WorkARouterMappingHelper.INSTANCE.getARouterPath("/work/perfect_job");
            } else if (openPath.equals("/my/publish/recruit") || openPath.equals("/my/publish/newrecruit")) {
                openPath = WorkARouterMappingHelper.INSTANCE.getARouterPath("/my/publish/recruit");
            } else if (openPath.equals("/work_impl/find_work_card")) {
                openPath = WorkARouterMappingHelper.INSTANCE.getARouterPath("/work_impl/find_work_card");
            } else if (openPath.equals("/work/find_work_detail")) {
                openPath = WorkARouterMappingHelper.INSTANCE.getARouterPath("/work/find_work_detail");
            } else if (openPath.equals("enterprise/home")) {
                openPath = WorkARouterMappingHelper.INSTANCE.getARouterPath("enterprise/home");
            }
            // The postcard is built for every open type, although only the native branch uses it.
            Postcard postcard = ARouter.getInstance().build(openPath);
            // Only "web", "native" and "browser" do anything; any other type falls through, clears
            // the maps and still returns true.
            if (openType.equals("web")) {
                String url = pushInfoMap.get("url");//跳转的地址
                if (TextUtils.isEmpty(url)) {
                    return false;
                }
                // The URL's host is rewritten by HandleMsgUtils before the H5 page opens.
                String newUrl = HandleMsgUtils.getNewHostUrl(url);
                H5ParamsBean bean = new H5ParamsBean(newUrl);
                H5Helper.openH5Page(context, bean, null);
            } else if (openType.equals("native")) {
                String task_type = pushInfoMap.get("task_type");//任务类型
                if (!TextUtils.isEmpty(task_type)) {//任务类型
                    postcard.withString("task_type", task_type);
                }
                String home_page_index = pushInfoMap.get("home_page_index");//跳转到的界面
                // The tab index is honoured only with "/apphome/main". That path with an empty
                // index drops through to the generic router navigation at the end.
                if (!TextUtils.isEmpty(home_page_index) && openPath.equals("/apphome/main")) {
                    String tag = "";
                    // Maps the index to a navigation tag, for example "record" gives
                    // "to_record_account". An unknown index leaves the tag empty, so nothing
                    // opens, yet the call still returns true.
                    if (home_page_index.equals("findjob")) {//求职
                        tag = "to_find_work";
                    } else if (home_page_index.equals("findworker")) {//招工
                        tag = "to_find_worker";
                    } else if (home_page_index.equals("record")) {//记工
                        tag = "to_record_account";
                    } else if (home_page_index.equals("chat")) {//消息
                        tag = "to_chat";
                    } else if (home_page_index.equals("userinfo")) {//我的
                        tag = "to_my";
                    }
                    if (!TextUtils.isEmpty(tag)) {
                        LUtils.e("--intentUri--" + "index---" + tag);
                        if (tag.equals("to_find_work")) {
                            String recommend_today = pushInfoMap.get("recommend_today");//今日推荐
                            if (!TextUtils.isEmpty(recommend_today)) {
                                // A non-numeric value makes parseInt throw, so the catch clears
                                // the maps and returns false.
                                UclientApplication.getInstance().recommend_today = Integer.parseInt(recommend_today);
                            }
                        }
                        Intent intent = new Intent(context, AppMainV2Activity.class);
                        intent.putExtra("change_app_navigation_string", tag);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        if (!TextUtils.isEmpty(task_type)) {//任务类型
                            intent.putExtra("task_type", task_type);
                        }
                        context.startActivity(intent);
                    }
                } else if (openPath.equals("/chat/message") || openPath.equals("/message/news")
                        || openPath.equals("/activity/message") || openPath.equals("/chat/system/message")) {//消息中心(通知中心)/聊天中心/活动消息
                    String class_type = pushInfoMap.get("class_type");//讨论组的分类
                    String group_id = pushInfoMap.get("group_id");
                    LUtils.e("--intentUri--" + "跳转聊天---" + new Gson().toJson(class_type) + ",,," + new Gson().toJson(group_id) + ",,,");
                    // A chat route needs both a class type and a group id. Without either one, it
                    // returns false and keeps the maps.
                    if (TextUtils.isEmpty(class_type) || TextUtils.isEmpty(group_id)) {
                        return false;
                    }
                    // The group must exist in the local database with a non-empty name before the
                    // chat screen opens; otherwise the call returns false.
                    GroupDiscussionInfo bean = DBFactory.getGroupDiscussionDbHelper().loadByGroupId(group_id, class_type, false);
                    if (bean != null && !TextUtils.isEmpty(bean.getGroup_name())) {
                        postcard.withSerializable("BEAN", bean);
                        postcard.navigation(context);
                    } else {
                        return false;
                    }
                } else if (openPath.equals("/work_impl/ui/work_detail/work_detail_activity")) {//工作详情
                    String pid = pushInfoMap.get("pid");
                    String from = pushInfoMap.get("from");
                    Bundle data = new Bundle();
                    // A "subscribe_job" source adds a back-to-subscription flag next to the pid.
                    if (!TextUtils.isEmpty(from) && from.equals("subscribe_job")) {//从求职信息订阅跳过来
                        data.putBoolean("is_back_subscribe", true);
                    }
                    data.putString("pid", pid);
                    postcard.with(data).navigation(context);
                } else if (openPath.equals("/user/authentication")) {//用户认证
                    MobPushHelper.initialize().handUserAuth(context);
                } else if (openPath.equals("/work_impl/ui/publish_recruit/publish_recruitment_activity") ||
                        openPath.equals("/work_impl/ui/publish_recruit/publish_recruitment_b")) {//发布招工(添加招工)
                    WorkPublishRecruitUtil.navigationPublishRecruitment(1, 0, null);
                } else if (openPath.equals("/jgb-sign/sign-in")) {//签到
                    LaborGroupInfo groupInfo = new LaborGroupInfo();
                    groupInfo.setGroup_id(pushInfoMap.get("group_id"));
                    groupInfo.setClass_type(pushInfoMap.get("class_type"));
                    groupInfo.setPro_id(pushInfoMap.get("pro_id"));
                    // Navigates from the application's top activity rather than from the passed
                    // context.
                    ARouter.getInstance().build("/signin_retrosign/sign_in_tab1").withSerializable("BEAN1", groupInfo).navigation(UclientApplication.getInstance().getTopActivity());
                } else if (openPath.equals("/work_impl/enter_prise_recruit")) {//专场招工
                    String specialId = pushInfoMap.get("special_id");
                    if (!TextUtils.isEmpty(specialId)) {
                        // Opens nothing when the special id is empty. A non-numeric id throws and
                        // is caught below.
                        WorkARouteNavigationUtil.navigationEnterPriseRecruit(1, Integer.parseInt(specialId), null, 0, null, null);
                    }
                } else if (openPath.equals("/contact/record")) {//通讯录记录
                    String fromPushIndex = pushInfoMap.get("fromPushIndex");
                    WorkARouteNavigationUtil.INSTANCE.navigationContactRecordActivity(false, true, StringUtils.stringToInt(fromPushIndex));
                } else if (openPath.equals("/customer/service/message")) {//在线客服
                    CustomerServiceUtil.startCustomerService(CustomerServiceUtil.getParameterData(MarkCompatUtil.getMarKatPage()));
                } else if (openPath.equals("/work_impl/enterprise/home/enterprise_zone_home_activity")) {//进入到专场的主页
                    String enterprise_id = pushInfoMap.get("enterprise_id");
                    if (!TextUtils.isEmpty(enterprise_id)) {
                        // A default_tab that converts to 0 selects "work", and any other value
                        // selects "worker".
                        String tab = StringUtils.stringToInt(pushInfoMap.get("default_tab")) == 0 ? "work" : "worker";
                        WorkARouteNavigationUtil.navigationEnterPriseSpecialHome(StringUtils.stringToLong(enterprise_id), tab, null);
                    }
                } else {
                    // The generic route forwards every stored link parameter as an extra, with its
                    // type chosen by setParameterType.
                    if (null != parameterInfoMap && parameterInfoMap.size() > 0) {
                        Bundle bundle = new Bundle();
                        for (Map.Entry<String, String> entry : parameterInfoMap.entrySet()) {
                            setParameterType(bundle, entry);
                        }
                        postcard.with(bundle).navigation(context);
                    } else {
                        postcard.navigation(context);
                    }
                }
            } else if (openType.equals("browser")) {//外部浏览器
                String url = pushInfoMap.get("url");
                LUtils.e("--intentUri--" + "url---" + new Gson().toJson(url));
                if (TextUtils.isEmpty(url)) {
                    return false;
                }
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                // Opens the URL with ACTION_VIEW. If nothing can handle it or starting fails, the
                // exception is caught below, so the maps are cleared and false is returned.
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                context.startActivity(intent);
            }
            // Clears both maps after a dispatch, so the same content is never opened twice.
            pushInfoMap = null;
            parameterInfoMap = null;
            return true;
        } catch (Exception e) {
            // 出错时清空推送内容
        }
        // Reached only through an exception: the content is dropped and the caller is told nothing
        // was opened.
        pushInfoMap = null;
        parameterInfoMap = null;
        return false;
    }

    //判断传递的参数类型
    private void setParameterType(Bundle bundle, Map.Entry<String, String> entry) {
        // Only the exact lowercase strings "true" and "false" become booleans, so "True" or "1"
        // stay as strings.
        if (entry.getValue().equals("true") || entry.getValue().equals("false")) {
            bundle.putBoolean(entry.getKey(), entry.getValue().equals("true"));
        } else {
            bundle.putString(entry.getKey(), entry.getValue());
        }
    }
}
