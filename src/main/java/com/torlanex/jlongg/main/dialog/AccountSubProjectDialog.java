/*
 * Shows the sub-projects of one parent project as a full-width popup list. Tapping a row hands
 * that ProList to the SelectProLisiner and closes the popup, but only while edit mode is off. The
 * adapter reads the shared jgjProList and isEditState fields each time it draws a row. For that
 * reason, toggling edit mode installs a fresh adapter so the delete and edit controls appear or
 * disappear. Adding, renaming and deleting go through DiaLogEditSubProject or mViewModel. New data
 * is pushed in through notifyAdapter.
 */
package com.torlanex.jlongg.main.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.torlanex.jlongg.R;
import com.torlanex.jlongg.account.common.viewModel.AccountModel;
import com.torlanex.jlongg.db.datacenter.entity.ProList;
import com.torlanex.jlongg.main.listener.DiaLogTitleListener;
import com.torlanex.jlongg.main.util.BackGroundUtil;
import com.torlanex.jongg.widget.DrawableLinerarLayout;
import com.torlanex.library.base.utils.LUtils;

import java.util.List;

/**
 * 
 * 项目切换改版
 */
public class AccountSubProjectDialog extends PopupWindow implements View.OnClickListener,PopupWindow.OnDismissListener{

	private View popView;
    private Activity context;
    private ListView listView;
    /**
     * When false, the edit toggle and its container are hidden, so isEditState can never become
     * true.
     */
    private boolean isEdit;
    private int role;
    private String parent_pro_id;
    /**
     * Holds only the add dialog opened from onClick. Per-row edit dialogs are not stored, so
     * dismissEditDialog does not close them.
     */
    private DiaLogEditSubProject diaLogEditSubProject;//编辑项目弹框
    private SelectProLisiner selectProLisiner;
    /**
     * Read directly by SubProjectAdapter and the item click handler, so replacing this field
     * changes what both see.
     */
    public List<ProList> jgjProList;//项目列表
    private SubProjectAdapter adapter;
    private boolean isEditState;//是否是编辑状态（点击编辑按钮）
    private AccountModel mViewModel;

	/**
     *
     * @param context
     * @param mViewModel
     * @param parent_pro_id
     * @param role
     * @param isEdit 是否在编辑中（编辑弹框中不可编辑）
     * @param jgjProList
     * @param selectProLisiner
     * */
	public AccountSubProjectDialog(Activity context, AccountModel mViewModel, String parent_pro_id, int role, boolean isEdit, List<ProList> jgjProList, SelectProLisiner selectProLisiner) {
        super(context);
        this.context = context;
		this.parent_pro_id = parent_pro_id;
		this.role = role;
		this.isEdit = isEdit;
		this.selectProLisiner = selectProLisiner;
		this.jgjProList = jgjProList;
		this.mViewModel = mViewModel;
        // Order matters: initView assigns listView, which initAdapter then uses. Calling them the
        // other way round would throw a NullPointerException.
        setPopView();
        initView();
		initAdapter();
	}

	private void setPopView() {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		popView = inflater.inflate(R.layout.layout_account_sub_project, null);
		setContentView(popView);
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		this.setFocusable(true);
		this.setAnimationStyle(R.style.ActionSheetDialogAnimation);
		// Fully transparent background. With outside touch enabled, tapping outside the content
		// dismisses the popup.
		ColorDrawable dw = new ColorDrawable(0x00000000);
		this.setBackgroundDrawable(dw);
		this.setOnDismissListener(this);
		this.setOutsideTouchable(true);
	}

    private void initView() {
		popView.findViewById(R.id.lin_send).setVisibility(isEdit ? View.VISIBLE : View.GONE);//编辑弹框不显示编辑按钮
		popView.findViewById(R.id.btn_confirm).setVisibility(isEdit ? View.VISIBLE : View.GONE);//编辑弹框不显示编辑按钮

		listView =  (ListView) popView.findViewById(R.id.listView);//子项目列表

		popView.findViewById(R.id.btn_confirm).setOnClickListener(this);//切换编辑
		popView.findViewById(R.id.btn_cancel).setOnClickListener(this);//取消
		popView.findViewById(R.id.rea_add_sub_projrct).setOnClickListener(this);//添加子项目

        ((TextView)popView.findViewById(R.id.btn_confirm)).setText(isEditState ? "取消编辑" : "编辑");

		// position indexes jgjProList directly because the adapter is backed by that same field.
		listView.setOnItemClickListener((parent, view, position, id) ->{
			if(!isEditState){//编辑状态下不可点击列表
				selectProLisiner.itemClickPro(jgjProList.get(position));
				dismiss();
			}
		});
    }

	@Override
	public void onDismiss() {
		// Resets the host window alpha to fully opaque whenever the popup closes, whatever the
		// cause.
		BackGroundUtil.backgroundAlpha(context, 1f);
	}

	/**
	 *
	 * 点击事件
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_confirm://切换编辑
				// Flips the mode and relabels the button. The mode only takes effect in rows once
				// they are redrawn.
				isEditState = !isEditState;
				((TextView)popView.findViewById(R.id.btn_confirm))
						.setText(isEditState ? "取消编辑" : "编辑");

				// Rebuilds the adapter so every visible row re-reads isEditState. The adapter
				// field still points to the earlier instance.
				SubProjectAdapter mAdapter = new SubProjectAdapter(context, jgjProList);

				// 再刷新adapter
				listView.setAdapter(mAdapter);
				break;
			case R.id.btn_cancel://取消
				dismiss();
				break;
			case R.id.rea_add_sub_projrct://添加子项目
				// Passes an empty name and id with mode 1. Row editing instead passes the row's
				// name and id with mode 2.
				diaLogEditSubProject = new DiaLogEditSubProject(context, mViewModel,"", parent_pro_id, "", role,1);
				diaLogEditSubProject.show();
				break;
		}
	}

	public void dismissEditDialog() {
		LUtils.e("--dismissEditDialog---11---");

		// Does nothing if the add dialog was never opened.
		if (diaLogEditSubProject!=null) {
			diaLogEditSubProject.dismiss();
		}

	}
	
	/**
	 * 隐藏键盘
	 */
	protected void hideSoftKeyboard() {
		// Skips the work when the soft input is already set to hidden. It also needs a focused
		// view to supply the window token.
		if (context.getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
			if (context.getCurrentFocus() != null) {
				((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(context.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
	}


	/**
	 *
	 * 初始化adapter
	 */
	public void initAdapter() {
		// Builds a new adapter each time instead of notifying the old one. This is enough because
		// the adapter reads jgjProList directly.
		adapter = new SubProjectAdapter(context,jgjProList);
		// 再刷新adapter
		listView.setAdapter(adapter);
	}

	/**
	 *
	 * adapter更新数据
	 */
	public void notifyAdapter(List<ProList> jgjProList)
	{
		// Swaps in the new list first so the rebuilt adapter reads it. A null list yields an empty
		// view, because getCount returns 0.
		this.jgjProList = jgjProList;
		initAdapter();//更新Listview
		LUtils.e("---notifyAdapter--1111-" + new Gson().toJson(jgjProList));

	}

	/**
	 * item点击
	 * */
	public interface SelectProLisiner {
		void itemClickPro(ProList proList);
	}

	/**
	 * The proLists constructor argument is not kept; every method reads the outer jgjProList.
	 */
	public class SubProjectAdapter extends BaseAdapter {
		private Context mContext;
		private LayoutInflater inflater;

		public SubProjectAdapter(Context mContext, List<ProList> proLists) {
			this.mContext = mContext;
			inflater = LayoutInflater.from(mContext);
			}

		@Override
		public int getCount() {
			// Treats a null list as empty, so a null list shows no rows instead of crashing.
			return jgjProList == null ? 0 : jgjProList.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the index rather than the ProList; callers must look the item up in
			// jgjProList themselves.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertview, ViewGroup parent) {
			final ProList list = jgjProList.get(position);
			ViewHolder holder = null;
			// Inflates and tags a holder only for new views. Recycled views reuse their holder, so
			// visibility and listeners are reset on every bind below.
			if (convertview == null) {
				convertview = inflater.inflate(R.layout.item_account_subproject,
						null);
				holder = new ViewHolder(convertview);
				convertview.setTag(holder);
			} else {
				holder = (ViewHolder) convertview.getTag();
			}
			holder.layout_del.setVisibility(isEditState ? View.VISIBLE : View.GONE);//仅编辑模式下显示删除
            holder.layout_edit.setVisibility(isEditState ? View.VISIBLE : View.GONE);//仅编辑模式下显示编辑
            // The name is parsed as HTML, so markup in a project name is rendered instead of shown
            // as text.
            holder.tv_subpro_name.setText(Html.fromHtml(list.getPro_name()));

            // Asks for confirmation, then deletes through the view model using the parent id and
            // the row's pro_id. Nothing here removes the row from jgjProList; notifyAdapter is the
            // way to replace the list.
            holder.layout_del.setOnClickListener(view -> {
				DialogOnlyTitle d = new DialogOnlyTitle(context, new DiaLogTitleListener() {
					@Override
					public void clickAccess(int p) {
						// The row is looked up when the user confirms, not when the view was
						// bound, so it uses whatever jgjProList holds at that moment.
						mViewModel.delSubProjectName(parent_pro_id, jgjProList.get(position).getPro_id());
					}
				}, -1, "确定要删除该分项吗？");
				d.setConfirmBtnName(context.getString(R.string.confirm_delete));
				d.show();
			});

			holder.layout_edit.setOnClickListener(view -> {
				// Opens a separate edit dialog that is not stored in diaLogEditSubProject.
				new DiaLogEditSubProject(context, mViewModel, list.getPro_name(), parent_pro_id, jgjProList.get(position).getPro_id(), role, 2).show();
			});
			return convertview;
		}

		/**
		 * Caches the three row views so recycled rows avoid repeated findViewById calls.
		 */
		class ViewHolder {
			DrawableLinerarLayout layout_del,layout_edit;
            TextView tv_subpro_name;

            public ViewHolder(View v) {
				tv_subpro_name = v.findViewById(R.id.tv_subpro_name);
                layout_del = v.findViewById(R.id.layout_del);
                layout_edit = v.findViewById(R.id.layout_edit);
			}
		}
	}

}
