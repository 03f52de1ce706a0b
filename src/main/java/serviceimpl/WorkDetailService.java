/*
 * Turns JSON payloads and ids into app actions around job and worker details: opening a mini
 * program, sharing a job as a screenshot plus generated poster, opening a one-to-one chat with a
 * job publisher or a worker, starting customer service, and returning observables for job and
 * worker details. shareWork fills the tagList, shareTitle and resultAddress fields, and
 * showShareDialog and createPostersView later read them, so those fields always describe the most
 * recent share request. The chat entry points look up a local GroupDiscussionInfo by the other
 * user's uid, rebuild and insert or update it when it is missing or a stored flag asks for it,
 * then launch NewMsgActivity with it. Activities are taken from the top of the activity stack, so
 * these calls only act while a suitable activity is in front, and the context kept by init is
 * needed by the paths that make network requests or build a WebViewService.
 */
package serviceimpl;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.Gson;
import com.hcs.uclient.utils.SPUtils;
import com.torlanex.jlongg.db.datacenter.dataoperations.DBFactory;
import com.torlanex.jlongg.dialog.notify.NotificationHelper;
import com.torlanex.jlongg.dialog.notify.NotificationTask;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.jlongg.main.bean.GroupDiscussionInfo;
import com.torlanex.jlongg.main.bean.GroupWorkTypeInfo;
import com.torlanex.jlongg.main.bean.UserInfo;
import com.torlanex.jlongg.main.bean.WorkTypeListBean;
import com.torlanex.jlongg.main.fragment.chat.CustomerServiceUtil;
import com.torlanex.jlongg.main.fragment.chat.GroupBombMessageUtil;
import com.torlanex.jlongg.main.msg.NewMsgActivity;
import com.torlanex.jlongg.main.util.ShareUtil;
import com.torlanex.jlongg.main.util.request.GroupHttpRequest;
import com.torlanex.jlongg.new_base_ui.view.SharePostersView;
import com.torlanex.jlongg.work.bean.FindWokerList;
import com.torlanex.jlongg.work.bean.JobDetailMessage;
import com.torlanex.jlongg.work.bean.WorkInfo;
import com.torlanex.jlongg.work.bean.WorkerDetailMessage;
import com.torlanex.jlongg.work.utils.FindJobWorkerUtil;
import com.torlanex.jlongg.work.utils.WorkListDealUtil;
import com.torlanex.share.bean.H5Options;
import com.torlanex.share.bean.MiniProgramBean;
import com.torlanex.share.callback.ShareCallBack;
import com.torlanex.share.manager.ShareManager;
import com.torlanex.share.util.MiniProgramUtil;
import com.torlanex.share.util.SharePostersUtil;
import com.torlanex.workimpl.bean.workdetail.WorkDetailProject;
import com.torlanex.workimpl.bean.workdetail.WorkDetailRepo;
import com.torlanex.workimpl.bean.workdetail.WorkProperty;
import com.torlanex.workimpl.bean.workdetail.WorkType;
import com.torlanex.workimpl.bean.workdetail.WorkTypeProperty;
import com.torlanex.workimpl.bean.workerlist.WorkerDetailBean;
import com.torlanex.workimpl.repo.WorkRelatedRepository;
import com.torlanex.workimpl.repo.WorkerRepository;
import com.torlanex.workimpl.ui.workdetail.WorkDetailActivity;
import com.jz.basic.json.JsonProxy;
import com.jz.basic.tools.StringUtils;
import com.jz.common.AppGlobal;
import com.jz.common.compat.service.IWebViewService;
import com.jz.common.compat.service.IWorkDetailService;
import com.jz.common.compat.util.RxBus;
import com.jz.common.mamanger.UserManager;
import com.jz.scaffold.keel.bean.RespRoot;
import com.jz.scaffold.popup.toast.JgjCommonToast;

import io.reactivex.Observable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkDetailService implements IWorkDetailService {

    /**
     * Poster tag labels from the first full_properties entry; null when the JSON has none, in
     * which case createPostersView does not call setPostersTag.
     */
    private List<WorkInfo.PropertiesLabel> tagList;
    /**
     * Set only by init and null until then; read by the contact fallback in performSendToNewMsg
     * and by sendWorkerDetailChat.
     */
    private Context context;

    @Override
    public void init(Context context) {
        // Stored as given, so whatever lifetime the caller's context has is kept by this service.
        this.context = context;
    }

    @Override
    public void startMiniProgram(String json) {
        // Parsing happens only after a foreground activity is found, so with no activity the JSON
        // is never read.
        Activity activity = UclientApplication.getInstance().getTopActivity();
        if (activity != null) {
            MiniProgramBean bean = new Gson().fromJson(json, MiniProgramBean.class);
            MiniProgramUtil.getInstance().openMiniProgram(activity, bean);
        }
    }

    /**
     * Rebuilt on every shareWork call and read later by createPostersView.
     */
    private String resultAddress; //拼接的地址
    private String shareTitle; //分享标题（城市+工种）
    @Override
    public void shareWork(String json) {
        if (!TextUtils.isEmpty(json)) {
            // A blank JSON string skips everything; a null parse result returns before any field
            // is reset, leaving the previous share's values.
            WorkDetailProject workInfo = JsonProxy.instance().fromJson(json, WorkDetailProject.class);
            if (workInfo == null) {
                return;
            }
            // tagList and shareTitle are filled only when the JSON holds the matching data.
            // Otherwise they stay empty for this poster.
            tagList = null;
            shareTitle = null;
            // Only the first WorkTypeProperty is used; if it has no properties, tagList ends up as
            // an empty list rather than null, so the poster gets an empty tag list.
            if (workInfo.getFull_properties() != null && !workInfo.getFull_properties().isEmpty()) {
                tagList = new ArrayList<>();
                WorkTypeProperty workTypeProperty = workInfo.getFull_properties().get(0);
                List<WorkProperty> properties = workTypeProperty.getProperties();
                if (properties != null && !properties.isEmpty()) {
                    for (WorkProperty property : properties) {
                        tagList.add(new WorkInfo.PropertiesLabel(property.getName()));
                    }
                }
            }
            if (workInfo.getWork_types() != null) {
                if (!workInfo.getWork_types().isEmpty()) {
                    // Example: work types "Mason" and "Plumber" with city "Chengdu" build
                    // "Mason/Plumber/", lose the last slash, then get the city prepended as
                    // "ChengduMason/Plumber" with no separator between city and types.
                    StringBuilder builder = new StringBuilder();
                    for (WorkType type : workInfo.getWork_types()) {
                        builder.append(type.getName()).append("/");
                    }
                    // The list is non-empty here, so at least one slash was appended and this
                    // removes the trailing one.
                    builder.deleteCharAt(builder.length() - 1);
                    if (workInfo.getCity() != null) {
                        builder.insert(0, workInfo.getCity().getCity_name());
                    }
                    shareTitle = builder.toString();
                } else if (workInfo.getCity() != null) {
                    shareTitle = workInfo.getCity().getCity_name();
                }
            }
            // Computed whether or not a dialog is shown below.
            resultAddress = WorkListDealUtil.jointAddress(workInfo.getCity(), workInfo.getPro_location(), workInfo.getAddress(), workInfo.getPro_address());
            // The dialog opens only when the top activity is a WorkDetailActivity; otherwise the
            // fields are updated and nothing is displayed.
            if (getActivity() != null) {
                showShareDialog(getActivity(), workInfo);
            }
        }
    }

    private WorkDetailActivity getActivity() {
        // The weak reference is created and read at once, so it adds nothing over the direct
        // lookup; the result is null unless the top activity is a WorkDetailActivity.
        WeakReference<Activity> currentActivity = new WeakReference<>(AppGlobal.getInstance().getTopActivityOfStack());
        if (currentActivity.get() instanceof WorkDetailActivity) {
            return (WorkDetailActivity) currentActivity.get();
        }
        return null;
    }

    private Activity getCurrentActivity() {
        // May return any activity type, or null when the stack is empty.
        WeakReference<Activity> currentActivity = new WeakReference<>(AppGlobal.getInstance().getTopActivityOfStack());
        return currentActivity.get();
    }

    /**
     * 显示分享弹框
     */
    private void showShareDialog(final WorkDetailActivity workDetailActivity, final WorkDetailProject workInfo) {
        // Share parameters for the "job-detail" scene: pid, the first work type code as a string
        // (or "" when there are none), city_code only when a city exists, and a fixed from value
        // of 1.
        Map<String, Object> map = new HashMap<>();
        map.put("pid", workInfo.getPid());
        map.put("work_type", (workInfo.getWork_types() != null && workInfo.getWork_types().size() > 0) ? workInfo.getWork_types().get(0).getCode() + "" : "");
        if (workInfo.getCity() != null) {
            map.put("city_code", workInfo.getCity().getCity_no());
        }
        map.put("from", 1);
        // Everything in the lambda runs only once share info arrives, carrying the QR code and the
        // per-channel entries.
        ShareUtil.getInstance().shareWxCallBack(workDetailActivity, "job-detail", map, bean -> {
            //获取分享活动的截屏
            View shareWorkView = workDetailActivity.displayFragment.getScreenshotView();
            Bitmap screenshot = null;
            if (shareWorkView != null) {
                screenshot = SharePostersUtil.convertViewToBitmap(shareWorkView);
            }
            //生成海报图片
            View postersView = createPostersView(workDetailActivity, bean.getQrcode(), workInfo);
            Bitmap sharePostersView = SharePostersUtil.convertMeasuredViewToBitmap(postersView);

            H5Options options = new H5Options();
            // Reads back the value put at the start of this method, an Integer 1, so setFrom
            // receives 1.
            Object fromValue = map.get("from");
            if (fromValue instanceof Integer) {
                options.setFrom((Integer) fromValue);
            }
            // Both channel entries are required; if either is missing the share is abandoned with
            // a toast.
            if (bean.getWechat_users() != null && bean.getWechat_moments() != null) {
                // The users entry carries the project title and the detail screenshot, the moments
                // entry carries the generated poster.
                bean.getWechat_users().setTitle(workInfo.getPro_title());
                if (screenshot != null) {
                    bean.getWechat_users().setShare_pic_bitmap(screenshot);
                }
                bean.getWechat_users().setShare_pic_bitmap(screenshot);
                bean.getWechat_users().setShare_pic_type(1);
                bean.getWechat_moments().setShare_pic_bitmap(sharePostersView);
                bean.getWechat_moments().setShare_pic_type(1);
                bean.setH5Options(options);
                // A final copy is needed because screenshot is reassigned above and the anonymous
                // callback can only capture effectively final locals.
                Bitmap finalScreenshot = screenshot;
                // Both callbacks recycle the bitmaps, so they cannot be drawn again after the
                // share ends; only success posts a ShareBean on RxBus for its subscribers.
                ShareManager.getInstance().share(workDetailActivity, bean, new ShareCallBack() {
                    @Override
                    public void shareSuccess() {
                        if (finalScreenshot != null) {
                            finalScreenshot.recycle();
                        }
                        sharePostersView.recycle();
                        RxBus.getDefault().post(new com.torlanex.workimpl.bean.ShareBean());
                    }

                    @Override
                    public void shareFail() {
                        if (finalScreenshot != null) {
                            finalScreenshot.recycle();
                        }
                        sharePostersView.recycle();
                    }
                }, null);
            } else {
                //不应该会出现这种情况
                JgjCommonToast.instance().showShortToast(workDetailActivity, "分享失败", -2);
            }

        });

    }

    /**
     * 创建海报视图
     */
    private View createPostersView(WorkDetailActivity workDetailActivity, String qrcodeUrl, WorkDetailProject workInfo) {
        // Builds the poster as an unattached view; the caller turns it into a bitmap with
        // convertMeasuredViewToBitmap.
        SharePostersView postersView = new SharePostersView(workDetailActivity);
        postersView.setPostersTitle(shareTitle);
        postersView.setPostersContent(workInfo.getPro_description());
        postersView.setPostersAddress(resultAddress);
        postersView.setPostersCode(qrcodeUrl);
        if (tagList != null) {
            postersView.setPostersTag(tagList);
        }
        return postersView;
    }

    @Override
    public void showShareNotification() {
        //显示分享通知
        NotificationTask task = new NotificationTask();
        // The type, page type, layout type and display time values are passed through to
        // NotificationHelper as-is; the task is aimed at WorkDetailActivity and flagged as a
        // work-detail notification.
        task.setType(100);
        task.setPage_type(2);
        task.setDisplay_time(8);
        task.setWork_detail(true);
        task.setLayoutType(2);
        task.setTarget("WorkDetailActivity");
        NotificationHelper.INSTANCE.addTask(task);
    }

    @Override
    public void sendToNewMsg(String json) {
        // Passing null keeps the is_contact value from the JSON unchanged.
        performSendToNewMsg(json, null);
    }

    @Override
    public void sendToNewMsg(String json, boolean isContact) {
        // Only false changes behaviour: it forces is_contact to 0 so the non-contact path below
        // runs; true keeps the JSON value.
        performSendToNewMsg(json, isContact);
    }

    /**
     * The whole body sits in one try block, so parse failures and runtime exceptions are printed
     * and swallowed, and the user sees no chat open.
     */
    private void performSendToNewMsg(String json, Boolean isContact) {
        if (!TextUtils.isEmpty(json)) {
            try {
                WorkDetailRepo workInfo = JsonProxy.instance().fromJson(json, WorkDetailRepo.class);
                Activity currentActivity = getCurrentActivity();
                if (currentActivity == null) {
                    return;
                }
                // Project, publisher and the caller's own info are all needed below; missing any
                // of them ends the call silently.
                if (workInfo.getProject() == null || workInfo.getPublish_user() == null || workInfo.getMy_info() == null) {
                    return;
                }
                if (isContact != null && !isContact) {
                    workInfo.getProject().set_contact(0);
                }
                // The publisher's uid doubles as the single-chat group id used for the lookup and
                // for any new record.
                String groupId = workInfo.getPublish_user().getUid();
                GroupDiscussionInfo discussionInfo = DBFactory.getGroupDiscussionDbHelper().loadByGroupId(groupId, "singleChat", true);
                boolean isExist = false;
                GroupWorkTypeInfo groupWorkTypeInfo = new GroupWorkTypeInfo();
                groupWorkTypeInfo.setRole(2);
                // Contact path: with a stored chat, work type info is filled only if none is
                // stored, the record is marked as find-job and the chat opens; without one, a
                // server request for the chat list is made and no chat opens.
                if (workInfo.getProject().is_contact() == 1) {
                    if (discussionInfo != null) {
                        if (TextUtils.isEmpty(discussionInfo.getWork_type_info_json())) {
                            //组装工种信息
                            if (workInfo.getProject().getTags() != null) {
                                List<WorkInfo.WorkTypeTagData> workTypes = new ArrayList<>();
                                for (WorkProperty property : workInfo.getProject().getTags()) {
                                    // Tags below level 4 are treated as work types; for example
                                    // tags at levels 1, 2 and 4 give two work types here, and the
                                    // level 4 tag is left out.
                                    if (property.getLevel() < 4) {
                                        WorkInfo.WorkTypeTagData data = new WorkInfo.WorkTypeTagData();
                                        data.setCode(property.getId() + "");
                                        data.setName(property.getName());
                                        data.setLevel(property.getLevel());
                                        workTypes.add(data);
                                    }
                                }
                                if (!workTypes.isEmpty()) {
                                    int[] dataArr = new int[workTypes.size()];
                                    for (int i = 0; i < workTypes.size(); i++) {
                                        // Codes were built from numeric ids a few lines above, so
                                        // each converts back to the same int.
                                        dataArr[i] = StringUtils.stringToInt(workTypes.get(i).getCode());
                                    }
                                    groupWorkTypeInfo.setWork_type_ids(dataArr);
                                    groupWorkTypeInfo.setExpression_work_type(dataArr);
                                }
                            }
                            // These changes are made to the loaded object only; this branch does
                            // not write them back to the database before opening the chat.
                            discussionInfo.setWork_type_info(groupWorkTypeInfo);
                            discussionInfo.setWork_type_info_json(JsonProxy.instance().toJson(groupWorkTypeInfo));
                        }
                        discussionInfo.setIs_find_job(1);
                        //有询问内容时进入聊天并发送该内容
                        if (!TextUtils.isEmpty(workInfo.getClickInquire())) {
                            NewMsgActivity.actionJobOrWorkerStartAndSendMsg(currentActivity, discussionInfo, workInfo.getClickInquire());
                        } else {
                            NewMsgActivity.actionJobOrWorkerStart(currentActivity, discussionInfo);
                        }

                    } else {
                        // Uses the context stored by init; nothing is opened in this case.
                        GroupHttpRequest.getSingleChatListData(context, groupId, "singleChat");
                    }

                    return;
                }
                // Non-contact path: the record is (re)built when it is missing or when the stored
                // flag for this project and the current user is set; otherwise the existing record
                // is opened unchanged.
                if (discussionInfo == null || SPUtils.getCallChatFindJobDialogStatus(currentActivity, workInfo.getProject().getPid() + UclientApplication.getUid())) {
                    if (discussionInfo == null) {
                        // A new empty record is filled below and later inserted, since isExist
                        // stays false.
                        discussionInfo = DBFactory.getGroupDiscussionDbHelper().loadEmptyGroup();
                    } else {
                        isExist = true;
                    }
                    List<String> headPic = new ArrayList<>();
                    headPic.add(workInfo.getPublish_user().getHead_pic());
                    discussionInfo.setMembers_head_pic(headPic);
                    discussionInfo.setMembers_head_pic_json(GsonUtils.toJson(headPic));
                    String realNameFm = FindJobWorkerUtil.getName(workInfo.getPublish_user().getLinkman_name(), workInfo.getPublish_user().getFmname(), workInfo.getPublish_user().getGender());
                    discussionInfo.setGroup_name(realNameFm);
                    discussionInfo.setGroup_id(groupId);
                    discussionInfo.setLocal_group_id(groupId);
                    // Sort time is stored in whole seconds, not milliseconds.
                    discussionInfo.setSort_time(System.currentTimeMillis() / 1000);
                    discussionInfo.setUnread_msg_count(0);
                    discussionInfo.setIs_find_job(1);

                    if (workInfo.getPublish_user() != null && workInfo.getPublish_user().getCompany_info() != null) {
                        discussionInfo.setCompany_name(workInfo.getPublish_user().getCompany_info().getName());
                    }
                    discussionInfo.setPid(workInfo.getProject().getPid() + "");
                    discussionInfo.setMsg_sender(UclientApplication.getUid());//设置当前群聊最后一条消息是自己发的
                    discussionInfo.setCuid(UclientApplication.getUid());//设置自己的id
                    discussionInfo.setReal_name(UclientApplication.getRealName());
                    discussionInfo.setClass_type("singleChat");
                    discussionInfo.setIs_active(1);
                    discussionInfo.setRole_type(7);
                    JobDetailMessage jobDetailMessage = new JobDetailMessage();
                    jobDetailMessage.setSenderPhone(UclientApplication.getTelephone());
                    jobDetailMessage.setPid(workInfo.getProject().getPid() + "");
                    jobDetailMessage.setPro_title(workInfo.getProject().getPro_title());
                    jobDetailMessage.setPro_description(workInfo.getProject().getPro_description());
                    if (workInfo.getProject().getCity() != null) {
                        jobDetailMessage.setCity_code(workInfo.getProject().getCity().getCity_no());
                    }
                    if (workInfo.getProject().getTags() != null) {
                        //组装工种信息
                        List<WorkInfo.WorkTypeTagData> workTypes = new ArrayList<>();
                        for (WorkProperty property : workInfo.getProject().getTags()) {
                            if (property.getLevel() < 4) {
                                WorkInfo.WorkTypeTagData data = new WorkInfo.WorkTypeTagData();
                                data.setCode(property.getId() + "");
                                data.setName(property.getName());
                                data.setLevel(property.getLevel());
                                workTypes.add(data);
                            }
                        }
                        // Set even when empty, so the message always carries a work type list when
                        // tags exist.
                        jobDetailMessage.setWorktype_tag(workTypes);
                        if (!workTypes.isEmpty()) {
                            int[] dataArr = new int[workTypes.size()];
                            for (int i = 0; i < workTypes.size(); i++) {
                                dataArr[i] = StringUtils.stringToInt(workTypes.get(i).getCode());
                            }
                            groupWorkTypeInfo.setWork_type_ids(dataArr);
                            groupWorkTypeInfo.setExpression_work_type(dataArr);
                        }
                        List<String> tagWelfare = new ArrayList<>();
                        // Second pass over the same tags: level 4 tags of any type but 3 become
                        // welfare names, while a type 3 tag sets the salary, e.g. note "300" with
                        // unit "/day" gives "300/day", and a note equal to "面议" is used alone;
                        // with several type 3 tags the last one wins.
                        for (WorkProperty property : workInfo.getProject().getTags()) {
                            if (property.getLevel() == 4) {
                                if (property.getType() != 3) {
                                    tagWelfare.add(property.getName());
                                } else {
                                    if (TextUtils.equals(property.getNote(), "面议")) {
                                        jobDetailMessage.setSalary(property.getNote());
                                    } else {
                                        jobDetailMessage.setSalary(property.getNote() + property.getUnit());
                                    }
                                }
                            }
                        }
                        jobDetailMessage.setWorktype_tag_welfare(tagWelfare);
                    }
                    // A verified publisher (value 1) is stored as 3, anything else as 0.
                    discussionInfo.setVerified(workInfo.getPublish_user().is_verified() == 1 ? 3 : 0);
                    // Without tags, groupWorkTypeInfo holds only its role, and that is what gets
                    // stored.
                    discussionInfo.setWork_type_info(groupWorkTypeInfo);
                    discussionInfo.setWork_type_info_json(JsonProxy.instance().toJson(groupWorkTypeInfo));
                    jobDetailMessage.setIs_evaluate(workInfo.getMy_info().is_evaluate() + "");
                    jobDetailMessage.setPro_address(workInfo.getProject().getPro_address());
                    jobDetailMessage.setStickStatus(workInfo.getProject().getStick_status());
                    jobDetailMessage.setSenderPhone(UclientApplication.getTelephone());
                    // The job summary is stored as JSON text so the chat page can show it.
                    discussionInfo.setDetailMessage(new Gson().toJson(jobDetailMessage));
                    // Update keeps the existing row for a rebuilt record; insert is used only for
                    // the record from loadEmptyGroup.
                    if (isExist) {
                        DBFactory.getGroupDiscussionDbHelper().update(discussionInfo, true, false);
                    } else {
                        DBFactory.getGroupDiscussionDbHelper().insert(discussionInfo);
                    }
                }

                //有询问内容时进入聊天并发送该内容
                if (!TextUtils.isEmpty(workInfo.getClickInquire())) {
                    // In the non-contact path the chat always opens here, whether or not the
                    // record was rebuilt above.
                    NewMsgActivity.actionJobOrWorkerStartAndSendMsg(currentActivity, discussionInfo, workInfo.getClickInquire());
                } else {
                    NewMsgActivity.actionJobOrWorkerStart(currentActivity, discussionInfo);
                }


            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void startWorkerChat(String json) {
        // Unlike performSendToNewMsg, the activity is checked before the JSON is parsed.
        Activity currentActivity = getCurrentActivity();
        if (currentActivity == null) {
            return;
        }
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            FindWokerList workerList = JsonProxy.instance().fromJson(json, FindWokerList.class);
            if (workerList == null) {
                return;
            }
            UserInfo userInfo = workerList.getUser_info();
            if (userInfo == null) {
                return;
            }
            // The worker's uid is the single-chat group id; the stored-flag key below uses the
            // current uid followed by the worker's uid.
            GroupDiscussionInfo discussionInfo = DBFactory.getGroupDiscussionDbHelper().loadByGroupId(userInfo.uid, "singleChat", true);
            boolean isExist = false;
            if (discussionInfo == null
                    || SPUtils.getCallChatFindWorkerDialogStatus(currentActivity, UclientApplication.getUid() + userInfo.uid)) {
                if (discussionInfo == null) {
                    discussionInfo = DBFactory.getGroupDiscussionDbHelper().loadEmptyGroup();
                } else {
                    isExist = true;
                }
                List<String> headPic = new ArrayList<>();
                headPic.add(userInfo.getHead_pic());
                discussionInfo.setMembers_head_pic(headPic);
                discussionInfo.setMembers_head_pic_json(GsonUtils.toJson(headPic));
                discussionInfo.setGroup_name(userInfo.getReal_name());
                discussionInfo.setGroup_id(userInfo.getUid());
                discussionInfo.setLocal_group_id(userInfo.getUid());
                discussionInfo.setSort_time(System.currentTimeMillis() / 1000);
                discussionInfo.setUnread_msg_count(0);
                discussionInfo.setIs_find_job(1);
                // The pid field here gets the uid from the list entry, not a project id.
                discussionInfo.setPid(workerList.getUid());
                discussionInfo.setMsg_sender(UclientApplication.getUid());//设置当前群聊最后一条消息是自己发的
                discussionInfo.setCuid(UclientApplication.getUid());//设置自己的id
                discussionInfo.setReal_name(UclientApplication.getRealName());
                discussionInfo.setClass_type("singleChat");
                discussionInfo.setIs_active(1);
                discussionInfo.setHaveWork(1);
                discussionInfo.setRole_type(8);

                WorkerDetailMessage workerDetailMessage = new WorkerDetailMessage();
                // Each expected city name becomes a bean carrying only city_name.
                if (userInfo.getExpect_addr_arr() != null) {
                    List<WorkerDetailMessage.ExpectAddrBean> list = new ArrayList<>();
                    for (String cityName : userInfo.getExpect_addr_arr()) {
                        WorkerDetailMessage.ExpectAddrBean bean = new WorkerDetailMessage.ExpectAddrBean();
                        bean.setCity_name(cityName);
                        list.add(bean);
                    }
                    workerDetailMessage.setExpect_addr(list);
                }
                if (userInfo.getIntroduce_info() != null) {
                    // An empty introduction is stored as "" instead of null.
                    workerDetailMessage.setIntroduce(TextUtils.isEmpty(userInfo.getIntroduce_info().getIntroduce()) ? "" : userInfo.getIntroduce_info().getIntroduce());
                }
                workerDetailMessage.setTelephone(userInfo.getTelephone());

                GroupWorkTypeInfo groupWorkTypeInfo = new GroupWorkTypeInfo();
                // The role comes from UserManager rather than the fixed value used in the job chat
                // path.
                groupWorkTypeInfo.setRole(UserManager.getUserRole(1));

                if (workerList.getWork_info() != null) {
                    List<WorkerDetailMessage.WorkTypeBean> workTypeBeans = new ArrayList<>();
                    for (WorkTypeListBean temp : workerList.getWork_info()) {
                        WorkerDetailMessage.WorkTypeBean bean = new WorkerDetailMessage.WorkTypeBean();
                        bean.setCode(temp.getCode());
                        bean.setName(temp.getName());
                        workTypeBeans.add(bean);
                    }
                    workerDetailMessage.setWork_type(workTypeBeans);
                    // Codes are already ints here, so no parsing is needed; only work_type_ids is
                    // set, not expression_work_type.
                    if (workTypeBeans.size() > 0) {
                        int[] dataArr = new int[workTypeBeans.size()];
                        for (int i = 0; i < workTypeBeans.size(); i++) {
                            dataArr[i] = workTypeBeans.get(i).getCode();
                        }
                        groupWorkTypeInfo.setWork_type_ids(dataArr);
                    }
                }
                discussionInfo.setWork_type_info(groupWorkTypeInfo);
                discussionInfo.setWork_type_info_json(JsonProxy.instance().toJson(groupWorkTypeInfo));

                workerDetailMessage.setRole_type(1);
                workerDetailMessage.setReal_name(userInfo.getReal_name());
                workerDetailMessage.setShow_name(userInfo.getShow_name());
                workerDetailMessage.setUid(userInfo.uid);
                workerDetailMessage.setHead_pic(userInfo.getHead_pic());
                discussionInfo.setDetailMessage(new Gson().toJson(workerDetailMessage));
                if (isExist) {
                    DBFactory.getGroupDiscussionDbHelper().update(discussionInfo, true, false);
                } else {
                    DBFactory.getGroupDiscussionDbHelper().insert(discussionInfo);
                }
            }
            // Reached for both fresh and reused records, so the chat opens whenever parsing and
            // lookup succeed.
            NewMsgActivity.actionJobOrWorkerStart(currentActivity, discussionInfo);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startService(String fromType, String pid) {
        // The activity is only checked for presence; customer service starts from the parameter
        // map alone.
        Activity currentActivity = getCurrentActivity();
        if (currentActivity == null) {
            return;
        }
        // The map comes from the fromType lookup; pid is added only when non-empty, replacing any
        // pid already in it.
        HashMap<String, String> data = CustomerServiceUtil.getParameterData(fromType);
        if (!TextUtils.isEmpty(pid)) {
            data.put("pid", pid);
        }
        CustomerServiceUtil.startCustomerService(data);
    }


    @Override
    public void goToChatGroupMassBombPage(int pct_num) {
        //跳转群发页面
        ARouter.getInstance().build("/message/chat/group_bomb")
                .withInt("bean_object", pct_num)
                .navigation();
        GroupBombMessageUtil.INSTANCE.getGroupBombMessageInfo();
    }

    @Override
    public void sendWorkerDetailChat(Object param, boolean isContact) {
        //向工人发起聊天
        IWebViewService iWebViewService = new WebViewService();
        iWebViewService.init(context);
        iWebViewService.sendWorkerDetailChat(param, isContact);
    }

    //获取招工详情
    @Override
    public Observable<RespRoot<WorkDetailRepo>> getWorkDetail(long pid) {
        // Only the pid is sent; every other filter is null or false.
        return WorkRelatedRepository.getRecruitmentDetail(String.valueOf(pid), null, null,
                null, false, false, null, null, null
        );
    }

    //获取工人详情
    @Override
    public Observable<RespRoot<WorkerDetailBean>> getWorkerDetail(long uid, String sourceJobWorkType, Long sourceJobPid) {
        // A missing source pid stays null rather than becoming the text "null".
        String pidStr = null;
        if (sourceJobPid != null) {
            pidStr = String.valueOf(sourceJobPid);
        }

        return new WorkerRepository().getWorkerDetail(String.valueOf(uid), sourceJobWorkType, pidStr);
    }

    /**
     * 请求信息列表数据
     */
    @Override
    public void getSingleChatList(Context context, String uid) {
        if (!TextUtils.isEmpty(uid)) {
            // A blank uid is ignored; otherwise the five-argument request is used with 0 and "" as
            // the extra values.
            GroupHttpRequest.getSingleChatListData(context, uid, "singleChat", 0, "");
        }
    }

    /**
     * 请求信息列表数据
     */
    @Override
    public void getSingleChatListToChat(Context context, String uid) {
        if (!TextUtils.isEmpty(uid)) {
            // Same three-argument request as the contact fallback in performSendToNewMsg; a blank
            // uid is ignored.
            GroupHttpRequest.getSingleChatListData(context, uid, "singleChat");
        }
    }

}
