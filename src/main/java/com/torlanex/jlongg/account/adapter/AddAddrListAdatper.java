/*
 * Adapts a list of TaxJgjAddrList people to ListView rows. getView fills recycled rows with
 * avatar, name, optional phone and optional remark, shows a letter header on the first row of each
 * initial, and colours the filter text red. In multi-select mode a click toggles the bean's
 * is_select flag and reports addSingleObject or deleteSingleObject; otherwise it reports clickItem
 * with the row position. The list is held by reference and replaced or appended to by updateList;
 * the setters change state without refreshing.
 */
package com.torlanex.jlongg.account.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanex.jlongg.R;
import com.torlanex.jlongg.main.adpter.ContactsAdapter;
import com.torlanex.jlongg.tax.bean.TaxJgjAddrList;
import com.torlanex.jongg.widget.RoundeImageHashCodeTextLayout;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 记账人员列表(按首字母分段)。多选状态下点一行勾选或取消并告知 listener；否则告知 clickItem。
 */
public class AddAddrListAdatper extends BaseAdapter {

    private final Activity activity;
    private final LayoutInflater inflater;
    /**
     * Held by reference, not copied: appending in updateList changes the caller's list, and a null
     * list counts as empty.
     */
    private ArrayList<TaxJgjAddrList> list;
    /**
     * Receives every row click; when it is null, clicks do nothing.
     */
    private final ContactsAdapter.SingleSelectedListener listener;
    private boolean isMultipartPerson;
    private final boolean isShowCatalog;
    private final boolean isShowTelephone;
    private boolean isShowRemark;
    /**
     * Text to colour in names and phone numbers; it is applied at the next bind.
     */
    private String filterValue;

    /**
     * @param isMultipartPerson 多选(勾选)状态
     * @param isShowCatalog     每段首行显示首字母
     * @param isShowTelephone   显示手机号
     */
    public AddAddrListAdatper(Activity activity, ArrayList<TaxJgjAddrList> list, ContactsAdapter.SingleSelectedListener listener,
                              boolean isMultipartPerson, boolean isShowCatalog, boolean isShowTelephone) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.list = list;
        this.listener = listener;
        this.isMultipartPerson = isMultipartPerson;
        this.isShowCatalog = isShowCatalog;
        this.isShowTelephone = isShowTelephone;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public TaxJgjAddrList getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Rows are recycled: the holder is built once per inflated row and stored as its tag.
        // Every branch below must set visibility both ways, or an old row's state shows at a new
        // position.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.contacts_new_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final TaxJgjAddrList bean = getItem(position);
        String letters = bean.getSortLetters();
        // A header shows only on the first row of its initial. For example, with letters A, A, B,
        // the row at position 1 gets 0 back from getPositionForSection('A') and so hides its
        // header.
        if (isShowCatalog && letters != null && position == getPositionForSection(letters.toUpperCase().charAt(0))) {
            holder.catalog.setVisibility(View.VISIBLE);
            holder.background.setVisibility(View.GONE);
            holder.catalog.setText(letters);
        } else {
            holder.catalog.setVisibility(View.GONE);
            holder.background.setVisibility(View.VISIBLE);
        }
        if (isMultipartPerson) {
            holder.editorIcon.setVisibility(View.VISIBLE);
            // The checkbox image follows the bean's own is_select flag, so a selection stays shown
            // after scrolling.
            holder.editorIcon.setImageResource(bean.getIs_select() ? R.drawable.checkbox_pressed : R.drawable.checkbox_normal);
        } else {
            holder.editorIcon.setVisibility(View.GONE);
        }
        holder.head.setViewForRealName(bean.getHead_pic(), bean.getReal_name(), position);
        holder.name.setText(highlight(bean.getReal_name()));
        holder.unRegisterTips.setVisibility(View.GONE);
        holder.redBtn.setVisibility(View.GONE);
        if (isShowTelephone && !TextUtils.isEmpty(bean.getTelephone())) {
            holder.telephone.setVisibility(View.VISIBLE);
            holder.telephone.setText(highlight(bean.getTelephone()));
        } else {
            holder.telephone.setVisibility(View.GONE);
        }
        // The remark line shows only when remarks are on and the list is not in multi-select mode.
        holder.remark.setVisibility(isShowRemark && !isMultipartPerson ? View.VISIBLE : View.GONE);
        holder.remark.setText("设置备注");
        // A new listener is set on each bind and captures this position's bean, so a recycled row
        // never reports its earlier item.
        convertView.setOnClickListener(v -> {
            if (listener == null) {
                return;
            }
            if (isMultipartPerson) {
                // The flag is flipped first and then reported, so the listener sees the new state;
                // the checkbox image changes only on the next bind.
                bean.setIs_select(!bean.getIs_select());
                if (bean.getIs_select()) {
                    listener.addSingleObject(bean);
                } else {
                    listener.deleteSingleObject(bean);
                }
            } else {
                listener.clickItem(bean, position);
            }
        });
        return convertView;
    }

    /**
     * Returns the text unchanged when there is no filter or no text. Otherwise it colours every
     * literal match; for example, filter 138 in 13812341380 colours two spans.
     */
    private CharSequence highlight(String text) {
        if (TextUtils.isEmpty(filterValue) || TextUtils.isEmpty(text)) {
            return text;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // Pattern.quote makes the filter match literally, so characters such as + or . are not
        // read as regex syntax.
        Matcher m = Pattern.compile(Pattern.quote(filterValue)).matcher(text);
        while (m.find()) {
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#EF272F")), m.start(), m.end(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return builder;
    }

    /** 首字母为 section 的第一行，没有时 -1 */
    public int getPositionForSection(int section) {
        // Linear scan from the top that returns the first row whose upper-cased initial equals
        // section, or -1; getView treats that first match as the header row.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = list.get(i).getSortLetters();
            if (sortStr != null && sortStr.toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    /** isAppendEnd 时追加到末尾，否则换成 list；随后刷新 */
    public void updateList(ArrayList<TaxJgjAddrList> list, boolean isAppendEnd) {
        // Appends only when both lists exist; otherwise the list is replaced, so passing null
        // clears the adapter.
        if (isAppendEnd && this.list != null && list != null) {
            this.list.addAll(list);
        } else {
            this.list = list;
        }
        notifyDataSetChanged();
    }

    public void setFilterValue(String filterValue) {
        this.filterValue = filterValue;
    }

    /** 多选状态；不刷新，由调用方刷新 */
    public void setMultipartPerson(boolean multipartPerson) {
        isMultipartPerson = multipartPerson;
    }

    /** 非多选状态下每行显示"设置备注" */
    public void setShowRemark(boolean showRemark) {
        isShowRemark = showRemark;
    }

    public ArrayList<TaxJgjAddrList> getList() {
        return list;
    }

    static class ViewHolder {
        final TextView catalog;
        final View background;
        final ImageView editorIcon;
        final RoundeImageHashCodeTextLayout head;
        final TextView name;
        final TextView unRegisterTips;
        final TextView telephone;
        final TextView remark;
        final View redBtn;

        ViewHolder(View v) {
            catalog = v.findViewById(R.id.catalog);
            background = v.findViewById(R.id.background);
            editorIcon = v.findViewById(R.id.editor_icon);
            head = v.findViewById(R.id.layout_head);
            name = v.findViewById(R.id.name);
            unRegisterTips = v.findViewById(R.id.un_register_tips);
            telephone = v.findViewById(R.id.desc_content_first);
            remark = v.findViewById(R.id.desc_content_second);
            redBtn = v.findViewById(R.id.red_btn);
        }
    }
}
