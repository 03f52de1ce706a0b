/*
 * Feeds a contact list view from a list of Contacts, one row per entry, with a letter header above
 * the first row of each letter group. Each row is filled by bindData, which branches on whether
 * the contact is registered. Registered rows show name, role, hometown and description.
 * Unregistered rows show the phone number and an invite button. In editing mode a row click
 * toggles the contact's selection and reports it to the listener; otherwise it opens the chat
 * profile or dials the number.
 */
package com.torlanex.jlongg.main.adpter;

import android.app.Activity;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.hcs.uclient.utils.CallPhoneUtil;
import com.torlanex.jlongg.R;
import com.torlanex.jlongg.main.activity.ChatUserInfoActivity;
import com.torlanex.jlongg.main.bean.Contacts;
import com.torlanex.jlongg.main.bean.Share;
import com.torlanex.jlongg.main.dialog.InviteFriendDialog;
import com.torlanex.jlongg.main.util.BackGroundUtil;
import com.torlanex.jlongg.main.util.request.CommonHttpRequest;
import com.torlanex.jongg.widget.RoundeImageHashCodeTextLayout;
import com.lidroid.xutils.exception.HttpException;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ContactsAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	/**
	 * The list reference is shared with the caller, so appending in updateList changes that same
	 * object.
	 */
	private ArrayList<Contacts>list;
	private Activity activity;
	private SingleSelectedListener listener;
	/**
	 * Fixed at construction; it switches rows between checkbox selection and normal click
	 * behaviour.
	 */
	private boolean isEditor;
	/**
	 * Substring to highlight in names and phone numbers; null or empty turns highlighting off, and
	 * a change shows on the next bind.
	 */
	private String filterValue;
	
	public ContactsAdapter(Activity activity,ArrayList<Contacts>list,boolean isEditor,SingleSelectedListener listener){
		this.list=list;
		this.activity=activity;
		this.isEditor=isEditor;
		this.listener=listener;
		this.inflater=LayoutInflater.from(activity);
	}
	
	
	@Override
	public int getCount() {
		return list==null?0:list.size();
	}

	@Override
	public Contacts getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView( final int position, View convertView, ViewGroup parent) {
		 ViewHolder holder = null;
         if (convertView == null) {
        	 convertView=inflater.inflate(R.layout.contacts_new_item, null);
        	 holder = new ViewHolder(convertView);
        	 convertView.setTag(holder);
         }else {
        	 holder = (ViewHolder) convertView.getTag();  
         }
         bindData(holder, position,convertView);
		return convertView;
	}

	private void bindData(final ViewHolder holder,final int position,View convertView) {
		final Contacts bean=getItem(position);	
		//catalog
		int section = getSectionForPosition(position);
		if (position== getPositionForSection(section)) {
			holder.catalog.setVisibility(View.VISIBLE);
			holder.background.setVisibility(View.GONE);
			holder.catalog.setText(bean.getSortLetters());
		} else {
			holder.background.setVisibility(View.VISIBLE);
			holder.catalog.setVisibility(View.GONE);
		}
		//isEditor
			if(isEditor){
				holder.editorIcon.setVisibility(View.VISIBLE);
				holder.editorIcon.setImageResource(bean.isIs_select()?R.drawable.checkbox_pressed:R.drawable.checkbox_normal);
			}else{
				holder.editorIcon.setVisibility(View.GONE);
			}
		//head
		holder.head.setViewForDefault(bean.getHead_pic(), position);
		if(bean.getIs_register()==1){//已注册
			// The role is appended in parentheses only when present, giving e.g. "Name(Role)".
			String role_name=bean.getRole_info()==null||TextUtils.isEmpty(bean.getRole_info().getRole_name())?null:bean.getRole_info().getRole_name();
			setName(bean.getReal_name()+(TextUtils.isEmpty(role_name)?"":"("+role_name+")"),holder);
			holder.unRegisterTips.setVisibility(View.GONE);
			if(bean.getHome_town()==null||TextUtils.isEmpty(bean.getHome_town().getCity_name())){
				holder.descContentFirst.setVisibility(View.GONE);
			}else{
				holder.descContentFirst.setVisibility(View.VISIBLE);
				holder.descContentFirst.setText("家乡："+bean.getHome_town().getCity_name());
			}
			holder.descContentSecond.setVisibility(View.VISIBLE);
			holder.descContentSecond.setText(bean.getDesc());
			holder.redBtn.setVisibility(View.GONE);
		}else{//未注册
			setName(bean.getReal_name(),holder);
			// Unregistered rows reuse the first description line for the phone number.
			setTelephone(bean.getTelephone(),holder);
			holder.unRegisterTips.setVisibility(View.VISIBLE);
			holder.descContentFirst.setVisibility(View.VISIBLE);
			holder.descContentSecond.setVisibility(View.GONE);
			if(isEditor){//是否正在编辑
				holder.redBtn.setVisibility(View.GONE);
			}else{//非编辑状态
				holder.redBtn.setVisibility(View.VISIBLE);
				holder.redBtn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						openShareDialog(bean.getTelephone());
					}
				});
			}
		}
		// The listener is replaced on each bind so it captures the contact now at this position
		// rather than the one the recycled row showed before.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(isEditor){
					// Selection state lives on the Contacts object itself, so it survives
					// scrolling and row reuse.
					bean.setIs_select(!bean.isIs_select());
					if(bean.isIs_select()){
						if(listener!=null){
							listener.addSingleObject(bean);
						}
					}else{
						if(listener!=null){
							listener.deleteSingleObject(bean);
						}
					}
				 }else{
					 if(bean.getIs_register()==1){//已注册
						 ChatUserInfoActivity.actionStart(activity, bean.getUid());
					 }else{//未注册
						 CallPhoneUtil.callPhone(activity, bean.getTelephone());
					 }
				 }
			}
		});
	}
     
	/**
	 * Share info is fetched first; only on success does the invite dialog open at the bottom of
	 * the window, with the activity dimmed to half opacity. On failure nothing is shown.
	 */
	public void openShareDialog(final String telephone){
		CommonHttpRequest.getShareInfo(activity, new CommonHttpRequest.CommonRequestCallBack() {
			
			@Override
			public void onSuccess(Object object) {
				new InviteFriendDialog(activity, true, (Share)object, telephone).showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
				BackGroundUtil.backgroundAlpha(activity, 0.5f);
			}
			
			@Override
			public void onFailure(HttpException exception, String errormsg) {
				
			}
		});
	}
	
	@SuppressWarnings("unchecked")
	private void setName(String name,ViewHolder holder){
		// Pattern.quote makes the filter match literally, so characters like '+' or '.' are not
		// regex syntax. Each non-overlapping match gets its own span: filter "12" in "1381212"
		// colours indices 3 to 5 and 5 to 7.
		if(TextUtils.isEmpty(filterValue)||TextUtils.isEmpty(name)){
			holder.name.setText(name);
		}else{
			SpannableStringBuilder builder = new SpannableStringBuilder(name);
			Pattern p = Pattern.compile(Pattern.quote(filterValue));
			Matcher m = p.matcher(name);
			while (m.find()) {
				builder.setSpan(new ForegroundColorSpan(Color.parseColor("#EF272F")), m.start(), m.end(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
			}
			holder.name.setText(builder);
		}
	}
	
	@SuppressWarnings("unchecked")
	private void setTelephone(String telephone,ViewHolder holder){
		// Same highlighting as setName, applied to the phone line.
		if(TextUtils.isEmpty(filterValue)||TextUtils.isEmpty(telephone)){
			holder.descContentFirst.setText(telephone);
		}else{
			SpannableStringBuilder builder = new SpannableStringBuilder(telephone);
			Pattern p = Pattern.compile(Pattern.quote(filterValue));
			Matcher m = p.matcher(telephone);
			while (m.find()) {
				builder.setSpan(new ForegroundColorSpan(Color.parseColor("#EF272F")), m.start(), m.end(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
			}
			holder.descContentFirst.setText(builder);	
		}
	}
	
	public interface SingleSelectedListener<T>{	
		public void clickItem(T t,int position);
		public void addSingleObject(T t);
		public void deleteSingleObject(T t);
	}
	
	/**
	 * Appending adds to the list already held; otherwise the adapter switches to the new list.
	 * Neither path refreshes the view, so notifyDataSetChanged must follow.
	 */
	public void updateList(ArrayList<Contacts>list,boolean isAppendEnd){
		if (isAppendEnd) {// 数据值追加到末尾
			this.list.addAll(list);
		} else {// 更新数据
			this.list = list;
		}
	}
	
	/**
	 * Scans from the start for the first row whose uppercased first sort character equals the
	 * section code, skipping rows with null sort letters. It returns -1 when no row matches, and
	 * it runs once per bound row, so cost grows with list size.
	 */
	public int getPositionForSection(int section) {
		for (int i = 0; i < getCount(); i++) {
			String sortStr = list.get(i).getSortLetters();
			if (sortStr == null) {
				continue;
			}
			char firstChar = sortStr.toUpperCase().charAt(0);
			if (firstChar == section) {
				return i;
			}
		}
		return -1;
	}
	

	/**
	 * Returns the first sort character's code, e.g. 'B' gives 66. A null sort string maps to 1;
	 * getPositionForSection skips null entries, so such a row shows a header only if another sort
	 * string begins with character code 1.
	 */
	public int getSectionForPosition(int position) {
		if(list.get(position).getSortLetters()==null){
			return 1;
		}
		return list.get(position).getSortLetters().charAt(0);
	}
	
	public ArrayList<Contacts> getList() {
		return list;
	}

	public void setFilterValue(String filterValue) {
		this.filterValue = filterValue;
	}

	/**
	 * Holds the row's child views, looked up once when the row is inflated.
	 */
	class ViewHolder {
		
		TextView catalog;
		View background;
		ImageView editorIcon;
		RoundeImageHashCodeTextLayout head;
		TextView name;
		TextView unRegisterTips,descContentFirst,descContentSecond;
		Button redBtn;
		public ViewHolder(View convertView) {
			catalog = (TextView) convertView.findViewById(R.id.catalog);
			background=convertView.findViewById(R.id.background);
			editorIcon = (ImageView) convertView.findViewById(R.id.editor_icon);
			head =(RoundeImageHashCodeTextLayout) convertView.findViewById(R.id.layout_head);
			name = (TextView) convertView.findViewById(R.id.name);
			unRegisterTips=(TextView)convertView.findViewById(R.id.un_register_tips);
			descContentFirst=(TextView)convertView.findViewById(R.id.desc_content_first);
			descContentSecond=(TextView)convertView.findViewById(R.id.desc_content_second);
			redBtn=(Button)convertView.findViewById(R.id.red_btn);
		}
	}
}
