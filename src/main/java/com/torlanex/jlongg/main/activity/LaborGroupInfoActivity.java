/*
 * Runs the settings screen of a labor group chat. A header holds the project-group name, avatar
 * grid and a collapsible member grid, above a ListView of setting rows. onCreate reads pro_id and
 * labor_group_id from the intent, then builds the rows and header. getGroupInfo then fetches the
 * group, refreshes the local discussion record and fills the header and rows. Switch changes come
 * back through toggle into setGroup, which sends the setting via BookRepo. On success setGroup
 * updates the local database and the row's switch. Pending requests are held in
 * mCompositeDisposable and disposed in onDestroy.
 */
package com.torlanex.jlongg.main.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.torlanex.jlongg.R;
import com.torlanex.jlongg.db.datacenter.dataoperations.DBFactory;
import com.torlanex.jlongg.groupimageviews.NineGroupChatGridImageView;
import com.torlanex.jlongg.main.adpter.ChatManagerAdapter;
import com.torlanex.jlongg.main.adpter.MembersManagerAdapter;
import com.torlanex.jlongg.main.bean.ChatManagerItem;
import com.torlanex.jlongg.main.bean.GroupDiscussionInfo;
import com.torlanex.jlongg.main.bean.GroupManager;
import com.torlanex.jlongg.main.bean.GroupMemberInfo;
import com.torlanex.jlongg.main.util.ChooseReportMemberUtil;
import com.torlanex.jlongg.main.util.DBMsgUtil;
import com.torlanex.jlongg.main.util.request.CommonHttpRequest;
import com.torlanex.jlongg.main.util.request.GroupHttpRequest;
import com.jz.basic.tools.BitmapUtils;
import com.jz.bookkeepingimpl.repo.BookRepo;
import com.jz.scaffold.keel.processor.ActivityLoadingCountProcessor;
import com.jz.scaffold.keel.processor.UnaidedTipsProcessor;
import com.jz.scaffold.keel.transformer.BusinessErrTipsProcessTransformer;
import com.jz.scaffold.keel.transformer.LoadingCountProcessTransformer;
import com.jz.scaffold.keel.transformer.SystemExceptionTipsProcessTransformer;
import com.lidroid.xutils.exception.HttpException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 劳务群详情
 */
public class LaborGroupInfoActivity extends BaseActivity implements View.OnClickListener, ChatManagerAdapter.SwithBtnListener {

    private final BookRepo mBookRepo = new BookRepo();
    /**
     * Collects the subscriptions made by setGroup so onDestroy can cancel them together.
     */
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    private String proId;
    private String laborGroupId;
    private MembersManagerAdapter memberAdapter;
    private View listViewHeadView;
    /**
     * Full member list from the last successful fetch, with the role-2 member moved to the front.
     * onClick slices it for the collapsed grid, and the report row passes it on.
     */
    private List<GroupMemberInfo> memberList;
    private ChatManagerAdapter adapter;
    private TextView txtMemberSize;
    private View groupFoldExpand;
    /**
     * True while the whole member list is shown. It is flipped only in onClick and read by
     * getGroupInfo and foldExpandStatus.
     */
    private boolean listExpand;
    private TextView txtImg;

    /**
     * Business type codes tie each row to its handling. 15 is project name, 1 is group name, 4 is
     * do-not-disturb, 5 is pin, 16 is report and 11 is clear history. The click listener,
     * getGroupInfo, toggle and setGroup all match on these numbers. Only the two switch rows get
     * item type 1.
     */
    private List<ChatManagerItem> getList() {
        List<ChatManagerItem> list = new ArrayList<>();
        list.add(new ChatManagerItem("项目名称", false, false, 15));
        list.add(new ChatManagerItem("班组名称", false, true, 1));
        ChatManagerItem disturb;
        list.add(disturb = new ChatManagerItem("消息免打扰", true, false, 4));
        ChatManagerItem stict;
        list.add(stict = new ChatManagerItem("置顶聊天", true, true, 5));
        disturb.setItemType(1);
        stict.setItemType(1);
        list.add(new ChatManagerItem("举报", true, false, 16));
        list.add(new ChatManagerItem("清空聊天记录", true, true, 11));
        return list;
    }

    private void initView() {
        getTextView(R.id.title).setText(R.string.group_setting);
        ListView listView = (ListView) findViewById(R.id.listView);
        listViewHeadView = getLayoutInflater().inflate(R.layout.group_info_head, null);
        txtMemberSize = (TextView) listViewHeadView.findViewById(R.id.memberSize);
        groupFoldExpand = listViewHeadView.findViewById(R.id.group_fold_expand);
        txtImg = (TextView) listViewHeadView.findViewById(R.id.img);
        groupFoldExpand.setOnClickListener(this);
        List<ChatManagerItem> list = getList();
        // The header is added before setAdapter, which older ListView versions require. Passing
        // false makes it non-selectable, so taps on it never reach the item listener.
        listView.addHeaderView(listViewHeadView, null, false);
        adapter = new ChatManagerAdapter(this, list, this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((adapterView, view, i, l) -> {
            // The ListView position counts the header. With one header, a tap at i = 1 maps to
            // adapter position 0, the project-name row.
            int position = i - listView.getHeaderViewsCount();
            ChatManagerItem item = adapter.getItem(position);
            // Rows that are not clickable are ignored. Of the clickable rows, only clear history
            // (11) and report (16) act here; the switch rows report through toggle instead.
            if (!item.isClick()) return;
            switch (item.getBusinessType()) {
                case 11: // 清空聊天记录
                    DBMsgUtil.getInstance().clearMessage(this, getLaborGroupId(), "laborGroup");
                    break;
                case 16:
                    ChooseReportMemberUtil.skipToReportH5(memberList, this);
                    break;
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.team_manager);
        setStatusBarColor();
        // initData must run first because initView's click handler and getGroupInfo both use
        // laborGroupId. initView must run before getGroupInfo because the callback uses adapter,
        // listViewHeadView and the header views.
        initData();
        initView();
        getGroupInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ChooseReportMemberUtil.clearMemberList();
        // Disposing cancels any setGroup request still running, so its subscriber does not update
        // the adapter after the screen is gone.
        mCompositeDisposable.dispose();
    }

    private void getGroupInfo() {
        GroupHttpRequest.getGroupInfo(this, getLaborGroupId(), "laborGroup", new CommonHttpRequest.CommonRequestCallBack() {
            @Override
            public void onSuccess(Object object) {
                // Assumes the callback delivers a GroupManager; any other type would throw a
                // ClassCastException here.
                GroupManager manager = (GroupManager) object;
                GroupDiscussionInfo groupInfo = manager.getGroup_info();
                List<GroupMemberInfo> members = manager.getMember_list();
                GroupDiscussionInfo discussion = DBFactory.getGroupDiscussionDbHelper().
                        loadByGroupId(getLaborGroupId(), "laborGroup", false);
                // The cached discussion is updated only when it exists locally and the server
                // returned group info. The head-pic list is stored as a Gson JSON string and the
                // member count as a string.
                if (discussion != null && groupInfo != null) {
                    discussion.setGroup_name(groupInfo.getGroup_name());
                    discussion.setMembers_head_pic_json(new Gson().toJson(manager.getMembers_head_pic()));
                    discussion.setMembers_num("" + manager.getMembers_num());
                    discussion.setPro_name(groupInfo.getPro_name());
                    DBFactory.getGroupDiscussionDbHelper().update(discussion, false, true);
                }
                if (groupInfo != null) {
                    TextView tvProName = (TextView) listViewHeadView.findViewById(R.id.proName);
                    NineGroupChatGridImageView picContainer = (NineGroupChatGridImageView) listViewHeadView.findViewById(R.id.teamHeads);
                    tvProName.setText(String.format(getString(R.string.str_formate), groupInfo.getPro_name() + "-" + groupInfo.getGroup_name()));
                    // The avatar grid is hidden when the server returns no head pictures, null or
                    // empty.
                    if ((manager.getMembers_head_pic() != null && !manager.getMembers_head_pic().isEmpty())) {
                        picContainer.setImagesDataForRealName(manager.getMembers_head_pic());
                        picContainer.setVisibility(View.VISIBLE);
                    } else {
                        picContainer.setVisibility(View.GONE);
                    }
                }
                // Moves the first member with role 2 to the front and marks it as creator. For
                // example [A, B(role 2), C] becomes [B, A, C]. The break is needed because
                // changing the list inside a for-each would make the next iteration throw
                // ConcurrentModificationException.
                if (members != null && !members.isEmpty()) {
                    int index = 0;
                    for (GroupMemberInfo member : members) {
                        if (member.getRole() == 2) {
                            member.setIs_creater(1);
                            members.remove(index);
                            members.add(0, member);
                            break;
                        }
                        index++;
                    }
                }
                // Copies the fetched values into the matching rows. Names come from groupInfo, and
                // the pin and do-not-disturb switches are on when their flags are non-zero.
                for (ChatManagerItem item : adapter.getList()) {
                    switch (item.getBusinessType()) {
                        case 15:
                            if (groupInfo != null) {
                                item.setValue(groupInfo.getPro_name());
                            }
                            break;
                        case 1:
                            if (groupInfo != null) {
                                item.setValue(groupInfo.getGroup_name());
                            }
                            break;
                        case 5:
                            item.setSwitchState(manager.getIs_sticked() != 0);
                            break;
                        case 4:
                            item.setSwitchState(manager.getIs_no_disturbed() != 0);
                            break;
                    }
                }
                memberList = members;
                boolean flag = false;
                List<GroupMemberInfo> shownMembers = new ArrayList<>();
                // With more than getMaxMember (7) members and the list collapsed, flag is true and
                // only the first 7 are shown. For example, 10 members give subList(0, 7) and a
                // visible expand toggle. When expanded, flag is forced false so all members show,
                // and the toggle's state is left as it was.
                if (members != null && members.size() > 0) {
                    int max = getMaxMember();
                    flag = members.size() > max;
                    if (!listExpand) {
                        foldExpandStatus(members.size(), flag);
                    } else {
                        flag = false;
                    }
                    // subList returns a view backed by members, not a copy.
                    shownMembers = flag ? members.subList(0, max) : members;
                    groupFoldExpand.setVisibility(View.VISIBLE);
                    txtMemberSize.setText(String.format(getString(R.string.str_formate), "共" + members.size() + "人"));
                } else {
                    // With no members the fold/expand header is hidden and the grid gets an empty
                    // list.
                    groupFoldExpand.setVisibility(View.GONE);
                }
                // The member adapter is created on the first successful fetch and refreshed on
                // later ones.
                if (memberAdapter == null) {
                    memberAdapter = new MembersManagerAdapter(LaborGroupInfoActivity.this, shownMembers, getLaborGroupId(), "laborGroup", null, false);
                    memberAdapter.setHideAddOrDeleteIcon(true);
                    GridView gridView = (GridView) listViewHeadView.findViewById(R.id.memberGrid);
                    gridView.setAdapter(memberAdapter);
                } else {
                    memberAdapter.updateListView(shownMembers);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                // Any failure to load the group closes the screen.
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.group_fold_expand) {
            // The toggle reacts only while txtImg is visible, which foldExpandStatus sets only
            // when the member count exceeds the maximum.
            if (txtImg.getVisibility() == View.VISIBLE) {
                listExpand = !listExpand;
                int maxMember = getMaxMember();
                boolean min = memberList.size() > maxMember;
                foldExpandStatus(memberList.size(), min);
                // Expanded shows the whole memberList, collapsed shows its first 7 members.
                memberAdapter.updateListView(listExpand ? memberList : memberList.subList(0, maxMember));
            }
        }
    }

    // 收起展开状态设置
    private void foldExpandStatus(int size, boolean min) {
        // min means there are more members than fit collapsed. The icon and text follow
        // listExpand: when expanded they offer to shrink, otherwise to spread out.
        if (min) {
            txtImg.setVisibility(View.VISIBLE);
            Drawable drawable = BitmapUtils.getVectorDrawable(this, listExpand ? R.drawable.chat_vector_icon_account_people_close : R.drawable.chat_vector_icon_account_people_open);
            if (drawable != null) {
                // setCompoundDrawables draws using the drawable's own bounds, so they must be set
                // first or the icon would not show.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                txtImg.setCompoundDrawables(null, null, drawable, null);
            }
            txtImg.setText(listExpand ? R.string.desc_shrinkup : R.string.spread_out);
        } else {
            txtImg.setVisibility(View.GONE);
        }
        txtMemberSize.setText(String.format(getString(R.string.str_formate), "共" + size + "人"));
    }

    private void initData() {
        Intent intent = getIntent();
        proId = intent.getStringExtra("pro_id");
        laborGroupId = intent.getStringExtra("labor_group_id");
    }

    private int getMaxMember() {
        // Number of members shown in the collapsed grid; it also decides whether the fold/expand
        // toggle appears.
        return 7;
    }

    public String getProId() {
        return proId;
    }

    public void setProId(String proId) {
        this.proId = proId;
    }

    public String getLaborGroupId() {
        return laborGroupId;
    }

    @Override
    public void toggle(int menu_type, boolean isOpen) {
        switch (menu_type) {
            case 4: // 消息免打扰
                setGroup(getLaborGroupId(), 1, isOpen ? 1 : 0);
                break;
            case 5: // 置顶聊天
                setGroup(getLaborGroupId(), 0, isOpen ? 1 : 0);
                break;
        }
    }

    // 设置群组
    private void setGroup(String groupId, int type, int status) {
        // The type decides which nullable argument carries status. Type 0 fills the fourth
        // argument, whose success path updates the pinned state. Type 1 fills the sixth, whose
        // success path updates do-not-disturb. All other settings are sent as null.
        Disposable disposable = mBookRepo.putTallyGroupSetting(groupId,
                        null,
                        "groupChat",
                        type == 0 ? status : null,
                        null,
                        type == 1 ? status : null,
                        null,
                        null,
                        null)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new LoadingCountProcessTransformer<>(new ActivityLoadingCountProcessor(this, this)))
                .compose(new BusinessErrTipsProcessTransformer<>(new UnaidedTipsProcessor(this)))
                .compose(new SystemExceptionTipsProcessTransformer<>(new UnaidedTipsProcessor(this)))
                .subscribe(root -> {
                    // Only a successful response writes the new state to the local database and
                    // the matching row's switch. The loop stops after the first row with the
                    // matching code.
                    if (root.success()) {
                        switch (type) {
                            case 0:
                                DBFactory.getGroupDiscussionDbHelper().updateStickedInfo(getLaborGroupId(), "laborGroup", status);
                                for (ChatManagerItem item : adapter.getList()) {
                                    if (item.getBusinessType() == 5) {
                                        item.setSwitchState(status == 1);
                                        adapter.notifyDataSetChanged();
                                        break;
                                    }
                                }
                                break;
                            case 1:
                                DBFactory.getGroupDiscussionDbHelper().updateDisturbedInfo(getLaborGroupId(), "laborGroup", status);
                                for (ChatManagerItem item : adapter.getList()) {
                                    if (item.getBusinessType() == 4) {
                                        item.setSwitchState(status == 1);
                                        adapter.notifyDataSetChanged();
                                        break;
                                    }
                                }
                                break;
                        }
                    }
                });
        // Registering the subscription lets onDestroy cancel it.
        mCompositeDisposable.add(disposable);
    }
}
