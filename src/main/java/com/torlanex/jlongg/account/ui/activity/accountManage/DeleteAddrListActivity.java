/*
 * Shows a pinyin-sorted, searchable member list with a letter sidebar, and lets the user pick
 * members and delete them in bulk. The delete_type extra chooses the mode. With 0, it shows the
 * list passed in the Intent, deletes through a group del-members request and returns the picked
 * members to the caller. Otherwise it loads common members from AccountModel and has a
 * batch-delete toggle. A right-hand drawer can also switch it to one project's group members,
 * loaded from BookRepo. selectList holds the current picks, and the horizontal strip and the red
 * delete button mirror it. Every list load goes through setAdapter, which re-applies any active
 * search through filterData.
 */
package com.torlanex.jlongg.account.ui.activity.accountManage;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hcs.uclient.utils.Utils;
import com.torlanex.jlongg.R;
import com.torlanex.jlongg.account.adapter.AddAddrListAdatper;
import com.torlanex.jlongg.account.adapter.GroupMemberRecyclerViewAdapter;
import com.torlanex.jlongg.account.common.viewModel.AccountModel;
import com.torlanex.jlongg.account.widget.drawer.AccountSelectProInfoListener;
import com.torlanex.jlongg.databinding.DeleteAddrlistMemberBinding;
import com.torlanex.jlongg.databinding.EmptyViewBinding;
import com.torlanex.jlongg.databinding.SideLayoutBinding;
import com.torlanex.jlongg.db.datacenter.dataoperations.DataManager;
import com.torlanex.jlongg.db.datacenter.entity.ProList;
import com.torlanex.jlongg.main.adpter.ContactsAdapter;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.jlongg.main.bean.BaseNetNewBean;
import com.torlanex.jlongg.main.dialog.DialogOnlyTitle;
import com.torlanex.jlongg.main.util.CommonMethod;
import com.torlanex.jlongg.main.util.Constance;
import com.torlanex.jlongg.main.util.RequestParamsToken;
import com.torlanex.jlongg.main.util.SearchMatchingUtil;
import com.torlanex.jlongg.main.util.ThreadPoolUtils;
import com.torlanex.jlongg.main.util.request.CommonHttpRequest;
import com.torlanex.jlongg.tax.bean.TaxJgjAddrList;
import com.torlanex.jongg.widget.WrapLinearLayoutManager;
import com.torlanex.library.base.utils.LUtils;
import com.torlanex.library.core.base.BaseActivity;
import com.jz.basic.tools.StringUtils;
import com.jz.bookkeepingimpl.bean.GroupMemberBean;
import com.jz.bookkeepingimpl.repo.BookRepo;
import com.jz.scaffold.keel.bean.RespRoot;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

//批量删除工人、班组长或者分项工人业务
public class DeleteAddrListActivity extends BaseActivity<DeleteAddrlistMemberBinding, AccountModel>
        implements View.OnClickListener, AccountSelectProInfoListener {

    /**
     * Horizontal strip of the picked members; items are added and removed in step with selectList.
     */
    private GroupMemberRecyclerViewAdapter<TaxJgjAddrList> horizontalAdapter;

    /**
     * The members picked for deletion. The list callbacks, the strip, the red button and both
     * delete paths all read or change it.
     */
    private ArrayList<TaxJgjAddrList> selectList = new ArrayList<>();
    public AddAddrListAdatper adapter;
    /**
     * Full sorted source list, before any search filter; filterData matches against it and the
     * remark page receives indexes into it.
     */
    private List<TaxJgjAddrList> list;
    /**
     * True while batch-delete mode is on; changeStatus turns it into row checkboxes and red-button
     * visibility.
     */
    private boolean isEditor;
    private String pro_id;
    /**
     * Latest search text; a pending filter task only runs if its text still equals this, and
     * setAdapter re-filters with it when it is non-empty.
     */
    private String matchString;//搜索的匹配数据源
    /**
     * 0 is the worker-removal screen fed from Intent data; any other value is the management
     * screen that loads common members and offers the project drawer.
     */
    private int deleteType;
    /**
     * Uid from the "uid" extra; members with this uid are removed from the list in mode 0, and it
     * is null when the shorter actionStart overload is used.
     */
    private String creatorUid;
    private SideLayoutBinding sideBarViewBinding;
    private EmptyViewBinding emptyViewBinding;

    //传递数据源，不需要重复请求数据
    public static void actionStart(Activity activity, int addrListType, String groupId, int role, ArrayList<TaxJgjAddrList> addrLists) {
        Intent intent = new Intent(activity, DeleteAddrListActivity.class);
        intent.putExtra("delete_type", addrListType);
        intent.putExtra("data_type", role);
        intent.putExtra("group_id", groupId);
        intent.putExtra("tax_array_data", addrLists);
        activity.startActivityForResult(intent, 5);
    }

    /**
     * Same as the shorter overload, but also passes pro_id, which is echoed back in the result
     * after a delete, and the creator uid, which is hidden from the list.
     */
    public static void actionStart(Activity activity, int addrListType, String groupId, String pro_id, int role, String creatorUid, ArrayList<TaxJgjAddrList> addrLists) {
        Intent intent = new Intent(activity, DeleteAddrListActivity.class);
        intent.putExtra("delete_type", addrListType);
        intent.putExtra("data_type", role);
        intent.putExtra("group_id", groupId);
        intent.putExtra("pro_id", pro_id);
        intent.putExtra("uid", creatorUid);
        intent.putExtra("tax_array_data", addrLists);
        activity.startActivityForResult(intent, 5);
    }

    @Override
    protected void preActive() {
        // The sidebar and empty-view bindings are bound onto the existing root view; initView and
        // setAdapter use them, so this binding must happen first.
        sideBarViewBinding = SideLayoutBinding.bind(mViewBinding.getRoot());
        emptyViewBinding = EmptyViewBinding.bind(sideBarViewBinding.getRoot());
        initView();
        initRecyleListView();
    }

    private void initView() {
        Intent intent = getIntent();
        creatorUid = intent.getStringExtra("uid");
        deleteType = intent.getIntExtra("delete_type", 0);
        initDrawerLayout();

        // Mode 0 only sets a title chosen from data_type (default 7); an unmatched type leaves the
        // title empty.
        if (deleteType == 0) { //清除工人界面
            int type = intent.getIntExtra("data_type", 7);
            String title = "";
            switch (type) {
                case 1:
                    title = getString(R.string.remove_team_person);
                    break;
                case 9:
                    title = "删除付款人";
                    break;
                case 10:
                    title = "删除收款人";
                    break;
                case 7:
                    title = "删除工人";
                    break;
                case 8:
                    title = "删除班组长";
                    break;
            }
            mViewBinding.headBar.title.setText(title);
        } else {
            // Management mode hides the red button until batch mode is on, and shows the project
            // picker row and its clear icon.
            mViewBinding.headBar.title.setText(getString(R.string.account_people_manage));
            mViewBinding.headBar.rightTitle.setText("批量删除");
            mViewBinding.redBtn.setVisibility(View.GONE);
            mViewBinding.layoutProLook.setVisibility(View.VISIBLE);

            mViewBinding.imgGroupname.setOnClickListener(this);
            mViewBinding.layoutProLook.setOnClickListener(this);
        }

        sideBarViewBinding.sidrbar.setTextView(sideBarViewBinding.centerText);
        // Jumps the list to the first row of the touched letter; -1 means no row starts with that
        // letter, so the list stays put.
        sideBarViewBinding.sidrbar.setOnTouchingLetterChangedListener(s -> {
            if (adapter != null) {
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    sideBarViewBinding.listView.setSelection(position);
                }
            }
        });

        mViewBinding.inputLayout.clearEditText.setHint("请输入姓名或手机号查找");
        // Besides the 20-character cap, the punctuation filter rejects any inserted text that
        // contains a listed symbol.
        mViewBinding.inputLayout.clearEditText.setFilters(new InputFilter[]{featuredCharsInputFilter, new InputFilter.LengthFilter(20)});
        mViewBinding.inputLayout.clearEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke re-filters the list; empty text also resets matchString, so the
                // next setAdapter shows the full list.
                filterData(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Runs once here so the red button starts disabled with the plain confirm text while
        // nothing is picked.
        initRedBtnText();
        ImmersionBar.with(this).navigationBarColor(Constance.STATUS_BAR_BG_COLOR_CUSTOM_white)
                .statusBarColor(Constance.STATUS_BAR_BG_COLOR_CUSTOM_fafafa)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * Works on each inserted chunk as a whole: if the chunk contains any listed symbol it returns
     * "" and the whole chunk is dropped, otherwise null keeps it. A paste of "ab#c" therefore
     * inserts nothing.
     */
    private InputFilter featuredCharsInputFilter = new InputFilter() {
        Pattern pattern = Pattern.compile("[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]");

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher matcher = pattern.matcher(source.toString());
            if (matcher.find()) {
                return "";
            }
            return null;
        }
    };

    private void initDrawerLayout() {
        // The left drawer is locked closed; only the end-side drawer is opened, through
        // drawerSwitch.
        mViewBinding.layoutDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.LEFT);
        mViewBinding.layoutDrawerChild.setRole(UclientApplication.getRolerInt());
        // Passes this activity as the AccountSelectProInfoListener, so picking a project in the
        // drawer calls selectProInfo.
        mViewBinding.layoutDrawerChild.setModel(this, mViewModel, this);
        mViewBinding.layoutDrawerChild.closeCreateOperation();
        mViewBinding.layoutDrawerChild.closeEditOperation();
        mViewBinding.layoutDrawer.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
            }

            @Override
            public void onDrawerClosed(View drawerView) {
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
    }

    @Override
    protected void subscribeObserver() {
        // The soft keyboard is hidden before the drawer opens or closes; on open the drawer
        // content is reset to its default state.
        mViewModel.drawerSwitch.observe(this, open -> {
            hideSoftKeyboard();
            if (open) {
                mViewBinding.layoutDrawerChild.setDefault();
                mViewBinding.layoutDrawer.openDrawer(Gravity.END);
            } else {
                mViewBinding.layoutDrawer.closeDrawer(Gravity.END);
            }
        });
        // Common members for management mode arrive here; a null list is ignored and the current
        // rows are kept.
        mViewModel.getCommonMembersLiveData().observe(this, new Observer<List<TaxJgjAddrList>>() {
            @Override
            public void onChanged(List<TaxJgjAddrList> list) {
                if (list != null) {
                    setAdapter((ArrayList<TaxJgjAddrList>) list, true);
                }
            }
        });
        // After the common-member delete, the screen leaves batch mode, clears the search so the
        // reload is not filtered by old text, and fetches the list again.
        mViewModel.getDeleteCommonMembersLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean result) {
                isEditor = false;
                changeStatus();
                CommonMethod.makeNoticeLong(getApplicationContext(), "删除成功！", true);
                if (!TextUtils.isEmpty(mViewBinding.inputLayout.clearEditText.getText().toString())) {
                    mViewBinding.inputLayout.clearEditText.setText("");
                }
                loadData();
            }
        });
    }

    @Override
    protected void dataObserve() {
        mViewBinding.layoutDrawerChild.loadData();
        loadData();
    }

    /**
     * Mode 0 re-reads the list from the Intent each time. It drops the creator, any member with
     * is_agent == 1 and the logged-in user. For members with uids creator, agent, self and 42,
     * only 42 remains.
     */
    private void loadData() {
        if (deleteType == 0) {
            ArrayList<TaxJgjAddrList> lsdata = (ArrayList<TaxJgjAddrList>) getIntent().getSerializableExtra("tax_array_data");

            if (lsdata != null && lsdata.size() > 0) {
                Iterator<TaxJgjAddrList> iterator = lsdata.iterator();
                while (iterator.hasNext()) {
                    TaxJgjAddrList member = iterator.next();
                    if (!TextUtils.isEmpty(creatorUid) && TextUtils.equals(creatorUid, member.getUid())) {
                        iterator.remove();
                    } else if (member.is_agent == 1) {
                        iterator.remove();
                    } else if (UclientApplication.getUid().equals(member.getUid())) {
                        iterator.remove();
                    }
                }
            }
            setAdapter(lsdata, true);
        } else {
            // Management mode refetches common members; the result comes back through
            // getCommonMembersLiveData.
            getOftenSelectWork();
        }
    }

    //获取常用人员
    private void getOftenSelectWork() {
        mViewModel.getCommonMembers();
    }

    public void setAdapter(ArrayList<TaxJgjAddrList> lsdata, boolean isFilterGroup) {
        // Sorts by pinyin before storing, so list, section lookups and indexes all use the sorted
        // order.
        Utils.setPinYinAndSortContacts(lsdata);
        this.list = lsdata;
        // While a search is active the new data is shown through filterData, not in full. An empty
        // result goes straight to the adapter, because filterData returns early on an empty list.
        if (!TextUtils.isEmpty(matchString)) {
            if (lsdata == null || lsdata.size() == 0) {
                adapter.updateList(lsdata, false);
                return;
            }
            filterData(matchString);
            return;
        }

        if (!isFilterGroup) {
            // Callers in the shown code pass true, so the search box is always shown; with false
            // it would hide when there is no data.
            mViewBinding.inputLayout.setVisibility(lsdata != null && lsdata.size() > 0 ? View.VISIBLE : View.GONE);
        } else {
            mViewBinding.inputLayout.setVisibility(View.VISIBLE);
        }

        // "Batch delete" is offered only in mode 1 and only when there are members to pick.
        mViewBinding.headBar.rightTitle.setVisibility(deleteType != 1 || lsdata == null || lsdata.size() <= 0 ? View.GONE : View.VISIBLE);

        // The adapter is created once, on the first data; later loads only swap its list.
        if (adapter == null) {
            sideBarViewBinding.listView.setEmptyView(emptyViewBinding.defaultLayout);
            adapter = new AddAddrListAdatper(this, lsdata, new ContactsAdapter.SingleSelectedListener() {
                @Override
                public void addSingleObject(Object object) {
                    // A newly checked row is added to selectList and to the strip, then the rows
                    // and the button count refresh.
                    TaxJgjAddrList singleObject = (TaxJgjAddrList) object;
                    selectList.add(singleObject);
                    horizontalAdapter.addSingleData(singleObject, mViewBinding.recyclerview);
                    adapter.notifyDataSetChanged();
                    initRedBtnText();
                }

                @Override
                public void deleteSingleObject(Object object) {
                    // Unchecking depends on the adapter having already cleared the row's is_select
                    // flag, because removeUnSelectedHorizontalAdapter finds the entry by that
                    // flag.
                    TaxJgjAddrList singleObject = (TaxJgjAddrList) object;
                    removeUnSelectedHorizontalAdapter(singleObject);
                    adapter.notifyDataSetChanged();
                    initRedBtnText();
                }

                @Override
                public void clickItem(Object object, int position) {
                    // Row taps do nothing in mode 0. Otherwise a uid shorter than 20 characters
                    // opens the remark page with request code 5 and the row's index in list. That
                    // index comes back in onActivityResult.
                    if (deleteType != 0) { //如果不是清除工人界面，则跳转到设置备注、分享详情
                        TaxJgjAddrList singleObject = (TaxJgjAddrList) object;
                        if (!TextUtils.isEmpty(singleObject.getUid()) && singleObject.getUid().length() < 20) {
                            LUtils.e("------AAAAAAAAA---11---" + new Gson().toJson(singleObject));
                            ARouter.getInstance().build("/account/manage/person/remarkhome")
                                    .withSerializable("BEAN", singleObject)
                                    .withInt("int_parameter", list.indexOf(singleObject))
                                    .withString("group_id", getIntent().getStringExtra("group_id"))
                                    .navigation(DeleteAddrListActivity.this, 5);
                        } else {
                            LUtils.e("------AAAAAAAAA---22---" + singleObject.getUid());
                            DataManager.initialize().pushAll();
                        }
                    }
                }
            }, deleteType == 0, true, false);

            adapter.setShowRemark(deleteType != 0);
            sideBarViewBinding.listView.setAdapter(adapter);
        } else {
            adapter.setShowRemark(deleteType != 0);
            adapter.updateList(lsdata, false);
        }
    }


    /**
     * Sets up the strip of picked members; tapping a strip item unchecks that member and removes
     * it from selectList and the strip.
     */
    private void initRecyleListView() {
        WrapLinearLayoutManager linearLayoutManager = new WrapLinearLayoutManager(this);
        linearLayoutManager.setOrientation(WrapLinearLayoutManager.HORIZONTAL);
        mViewBinding.recyclerview.setLayoutManager(linearLayoutManager);
        mViewBinding.recyclerview.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        horizontalAdapter = new GroupMemberRecyclerViewAdapter<>(this);
        mViewBinding.recyclerview.setAdapter(horizontalAdapter);
        horizontalAdapter.setOnItemClickLitener((view, position) -> {
            TaxJgjAddrList removeBean = (TaxJgjAddrList) horizontalAdapter.getList().get(position);
            // The flag is cleared before removeUnSelectedHorizontalAdapter runs, because that
            // method looks for the entry whose flag is false.
            removeBean.setIs_select(false);
            adapter.notifyDataSetChanged();
            removeUnSelectedHorizontalAdapter(removeBean);
            initRedBtnText();
        });
    }

    /**
     * The button text and clickability follow selectList. With 3 picks the text is
     * confirm_delete_formate filled with 3, and the button is clickable with the active
     * background. With 0 picks it is disabled.
     */
    private void initRedBtnText() {
        int selectSize = selectList.size();
        if (selectSize == 0) {
            mViewBinding.redBtn.setText(R.string.confirm_delete);
            mViewBinding.redBtn.setClickable(false);
            Utils.setBackGround(mViewBinding.redBtn, ContextCompat.getDrawable(this, R.drawable.draw_dis_app_btncolor_5radius));
        } else {
            mViewBinding.redBtn.setText(String.format(getString(R.string.confirm_delete_formate), selectSize));
            mViewBinding.redBtn.setClickable(true);
            Utils.setBackGround(mViewBinding.redBtn, ContextCompat.getDrawable(this, R.drawable.draw_app_btncolor_r4));
        }
    }

    /**
     * Removes the first selectList entry whose is_select is false and stops. Callers clear the
     * flag first, so this is normally the member just unchecked. The strip then drops removeBean.
     */
    private void removeUnSelectedHorizontalAdapter(TaxJgjAddrList removeBean) {
        int i = 0;
        for (TaxJgjAddrList addrList : selectList) {
            if (!addrList.getIs_select()) {
                selectList.remove(i);
                break;
            }
            i++;
        }
        horizontalAdapter.removeUnSelectedData(removeBean);
    }

    /**
     * Sets matchString at once and then queues a task. The task only runs if no newer text has
     * arrived. Typing "a" then "ab" quickly skips the "a" task, because matchString is already
     * "ab". Matching runs on the UI thread against the full list.
     */
    private synchronized void filterData(final String filterStr) {
        if (adapter == null || list == null || list.size() == 0) {
            return;
        }
        matchString = filterStr;
        ThreadPoolUtils.fixedThreadPool.execute(() -> {
            if (filterStr.equals(matchString)) {
                runOnUiThread(() -> {
                    ArrayList<TaxJgjAddrList> filterDateList = (ArrayList<TaxJgjAddrList>) SearchMatchingUtil.match(TaxJgjAddrList.class, list, matchString);
                    adapter.setFilterValue(filterStr);
                    adapter.updateList(filterDateList, false);
                    // Keeps the batch-delete title in step with the filtered result: it shows only
                    // in mode 1 with at least one match.
                    mViewBinding.headBar.rightTitle.setVisibility(deleteType != 1 || filterDateList == null || filterDateList.size() <= 0 ? View.GONE : View.VISIBLE);
                });
            }
        });
    }

    /**
     * True after a project is picked in the drawer; it switches management-mode deletes from
     * common members to that group's members.
     */
    private boolean groupMember = false; //是否进入分项工人

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.redBtn:
                deleteMember();
                break;
            case R.id.right_title:
                // Toggles batch mode; leaving it clears every pick.
                isEditor = !isEditor;
                changeStatus();
                break;
            // Clears the chosen project by blanking the group_id and classType extras, then
            // reloads the default list for the current mode.
            case R.id.img_groupname: //点击放弃选中分项
                mViewBinding.txtGroupname.setText("按项目查看人员");
                mViewBinding.imgGroupname.setVisibility(View.GONE);
                getIntent().putExtra("group_id", "");
                getIntent().putExtra("classType", "");
                groupMember = false;
                loadData();
                break;
            case R.id.layout_pro_look:
                mViewModel.drawerSwitch.setValue(true);
                break;
            default:
                break;
        }
    }

    /**
     * The prompt shows the pick count at the time the dialog is built; the confirm handler checks
     * again and does nothing if no picks remain.
     */
    public void deleteMember() {
        DialogOnlyTitle dialogOnlyTitle = new DialogOnlyTitle(this, which -> {
            if (selectList.size() > 0) {
                if (deleteType == 0) {
                    deleteSelectMemberForAccount();
                } else {
                    deleteSelectMemberForManage();
                }
            }
        }, -1, " 确定删除选择的" + selectList.size() + "人吗？");
        dialogOnlyTitle.setConfirmBtnName(getString(R.string.confirm));
        dialogOnlyTitle.show();
    }

    //清除人员操作-账号清单页面
    public void deleteSelectMemberForAccount() {
        // Builds a comma-joined uid list with a trailing comma, e.g. uids 12 and 34 give "12,34,".
        StringBuilder uids = new StringBuilder();
        for (TaxJgjAddrList taxJgjAddrList : selectList) {
            uids.append(taxJgjAddrList.getUid());
            uids.append(",");
        }
        String classType = "group";
        String groupId = getLocalGroupId();
        deleteMember(uids.toString(), classType, groupId, false);
    }

    /**
     * Sends the group, class type and uid list in one request. isGroup chooses what happens next:
     * return to the caller, or stay and reload the project's members.
     */
    private void deleteMember(String uids, String classType, String groupId, boolean isGroup) {
        RequestParams expandRequestParams = RequestParamsToken.getExpandRequestParams(getApplicationContext());
        expandRequestParams.addBodyParameter("group_id", groupId);
        expandRequestParams.addBodyParameter("class_type", classType);
        expandRequestParams.addBodyParameter("uid", uids);

        CommonHttpRequest.commonRequest(this, "https://napi.example/group/del-members", BaseNetNewBean.class, false, expandRequestParams, true, new CommonHttpRequest.CommonRequestCallBack() {

            @Override
            public void onSuccess(Object object) {
                if (!isGroup) {
                    CommonMethod.makeNoticeShort(getApplicationContext(), "删除成功", true);
                } else {
                    CommonMethod.makeNoticeLong(getApplicationContext(), "删除成功！", true);
                }
                resultCall();
            }


            @Override
            public void onFailure(HttpException exception, String errormsg) {
                // A failure whose exception code is 0 is handled the same way as success.
                if (exception != null && exception.getExceptionCode() == 0) {
                    resultCall();
                }
            }

            // Without isGroup it returns result code 290 with the deleted members, a delete flag
            // and pro_id, then finishes. With isGroup it leaves batch mode, clears the search and
            // reloads the members of the project in pro_id.
            private void resultCall() {
                if (!isGroup) {
                    LUtils.e("-----RESULTCODE_DELETE_ACCOUNT_MULTI----22---" + getIntent().getStringExtra("pro_id"));
                    Intent intent = getIntent();
                    intent.putExtra("ARRAY", selectList);
                    intent.putExtra("delete", true);
                    intent.putExtra("pro_id", getIntent().getStringExtra("pro_id"));
                    setResult(290, intent);
                    finish();
                } else {
                    isEditor = false;
                    changeStatus();
                    if (!TextUtils.isEmpty(mViewBinding.inputLayout.clearEditText.getText().toString())) {
                        mViewBinding.inputLayout.clearEditText.setText("");
                    }
                    getGroupMemberList(pro_id, 1, UclientApplication.getRolerInt(), 0);
                }
            }
        });
    }


    /**
     * Project members are deleted through the group request. Common members go through
     * AccountModel, which reports back through getDeleteCommonMembersLiveData.
     */
    public void deleteSelectMemberForManage() {
        if (groupMember) { //删除分项工人
            StringBuilder uids = new StringBuilder();
            for (TaxJgjAddrList taxJgjAddrList : selectList) {
                uids.append(taxJgjAddrList.getUid());
                uids.append(",");
            }
            String classType = "group";
            String groupId = getLocalGroupId();
            deleteMember(uids.toString(), classType, groupId, true);
        } else { //删除权限人员
            List<Integer> uidList = new ArrayList<Integer>();
            for (TaxJgjAddrList taxJgjAddrList : selectList) {
                // Each uid must parse as an int; Integer.valueOf throws NumberFormatException on
                // any other text.
                uidList.add(Integer.valueOf(taxJgjAddrList.getUid()));
            }
            mViewModel.deleteCommonMember(uidList);
        }
    }

    /**
     * Entering batch mode clears every row's is_select in list and shows the red button. Leaving
     * it clears selectList and the strip. Both run only when the adapter has rows, but the title
     * text always updates.
     */
    private void changeStatus() {
        mViewBinding.headBar.rightTitle.setText(isEditor ? getString(R.string.cancel) : "批量删除");
        if (adapter != null && adapter.getCount() > 0) {
            if (isEditor) {
                for (TaxJgjAddrList taxJgjAddrList : list) {
                    taxJgjAddrList.setIs_select(false);
                }
                mViewBinding.redBtn.setVisibility(View.VISIBLE);
                initRedBtnText();
            } else {
                if (selectList.size() > 0) {
                    selectList.clear();
                    horizontalAdapter.getList().clear();
                    horizontalAdapter.notifyDataSetChanged();
                }
                mViewBinding.redBtn.setVisibility(View.GONE);
            }
            adapter.setMultipartPerson(isEditor);
            adapter.notifyDataSetChanged();
        }
        if (deleteType != 0) {
            // In management mode the project picker row is hidden during batch mode, so the list
            // cannot change while members are picked.
            mViewBinding.layoutProLook.setVisibility(isEditor ? View.GONE : View.VISIBLE);
        }
    }

    public String getLocalGroupId() {
        return getIntent().getStringExtra("group_id");
    }

    public int getLocalProId() {
        return getIntent().getIntExtra("role", 0);
    }

    public String getClassType() {
        return getIntent().getStringExtra("classType");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 5 from the remark page replaces the member at the returned index and
        // re-sorts; -1 means no index was sent and nothing changes.
        if (requestCode == 5 && resultCode == 5) {
            TaxJgjAddrList contact = (TaxJgjAddrList) data.getSerializableExtra("BEAN");
            int position = data.getIntExtra("int_parameter", -1);
            if (position == -1) {
                return;
            }
            list.set(position, contact);
            Utils.setPinYinAndSortContacts(list);
            adapter.notifyDataSetChanged();
        } else if (requestCode == 5 && resultCode == 129) {
            int i = data.getIntExtra("int_parameter", -1);
            LUtils.e(i + "--onActivityResult---删除---");
            if (i == -1) {
                return;
            }
            if (selectList == null) {
                selectList = new ArrayList<>();
            }
            selectList.clear();
            selectList.add(list.get(i));
            deleteSelectMemberForManage();

            list.remove(i);
            adapter.notifyDataSetChanged();
            if (selectList.size() > 0) {
                selectList.clear();
            }
            initRedBtnText();
        }
    }

    @Override
    public void openWageTemplateDialog(ProList proList, int position) {
    }

    @Override
    public void selectProInfo(ProList proList) {
        // Picking a project stores its pro_id and group_id and labels the row as "project-group",
        // or just the project name when there is no group. It then loads that group's members.
        if (proList != null) {
            pro_id = proList.getPro_id();
            getIntent().putExtra("group_id", proList.getGroup_id());
            mViewBinding.imgGroupname.setVisibility(View.VISIBLE);
            final String proName = proList.getPro_name();
            String groupName = proList.getGroup_name();
            String groupListText;
            if (!TextUtils.isEmpty(groupName)) {
                groupListText = proName + "-" + groupName;
            } else {
                groupListText = proName;
            }
            mViewBinding.txtGroupname.setText(groupListText);
            groupMember = true;
            getGroupMemberList(proList.getPro_id(), 1, UclientApplication.getRolerInt(), 0);
        }
    }

    @Override
    public void closeActivity() {
    }

    @Override
    public void modifyPro(ProList proList) {
    }

    @Override
    public void afterDelete(ProList proList) {
    }

    @Override
    public void loadDataCallback(List<ProList> proLists) {
    }

    @Override
    public void gotoGroupManagePage(boolean isMyCreate, ProList proList) {
    }

    private Disposable disposable;

    /**
     * Shows the loading UI and requests the members for the numeric pro_id, with results delivered
     * on the main thread. The subscription is kept so onDestroy can dispose it. account_type is
     * only logged.
     */
    public void getGroupMemberList(String pro_id, int is_tpl, int role, int account_type) {
        mViewModel.showLoadingUI(true);
        BookRepo bookRepo = new BookRepo();
        bookRepo.getGroupMember(role, StringUtils.stringToInt(pro_id), null, null, null, null, is_tpl, null, null, null, null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<RespRoot<GroupMemberBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(RespRoot<GroupMemberBean> responseBean) {
                        mViewModel.showLoadingUI(false);
                        LUtils.e("--分项信息--aa--" + account_type);
                        // Only a successful response with data updates the list; otherwise the
                        // loading UI hides and the current rows stay.
                        if (responseBean.success() && responseBean.data != null) {
                            GroupMemberBean memberBean = responseBean.data;
                            ArrayList<TaxJgjAddrList> memberList = TaxJgjAddrList.getTaxJgjAddrList(memberBean.getMemberList());
                            // In mode 0 the creator and agent members are removed, as in loadData,
                            // but the logged-in user is kept.
                            if (deleteType == 0) {
                                Iterator<TaxJgjAddrList> iterator = memberList.iterator();
                                while (iterator.hasNext()) {
                                    TaxJgjAddrList member = iterator.next();
                                    if (!TextUtils.isEmpty(creatorUid) && TextUtils.equals(creatorUid, member.getUid())) {
                                        iterator.remove();
                                    } else if (member.is_agent == 1) {
                                        iterator.remove();
                                    }
                                }
                            }
                            setAdapter(memberList, true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        CommonMethod.makeNoticeLong(DeleteAddrListActivity.this, "数据请求失败", true);
                        mViewModel.showLoadingUI(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing the member request here stops its callbacks after the activity is gone.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }


}
