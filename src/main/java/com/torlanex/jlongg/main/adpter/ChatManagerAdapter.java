/*
 * Binds ChatManagerItem rows to the item_chat_manager layout and reuses recycled rows. Flips of a
 * row's switch go to the SwithBtnListener along with the item's business type. getList returns the
 * same list object the adapter reads from.
 */
package com.torlanex.jlongg.main.adpter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.torlanex.jlongg.R;
import com.torlanex.jlongg.main.bean.ChatManagerItem;

import java.util.List;

/**
 * Rows of a settings list: a name, an optional value on the right, an arrow, and for item type 1 a
 * switch whose changes go to the SwithBtnListener with the row's business type.
 */
public class ChatManagerAdapter extends BaseAdapter {

    /** Item type of a row with a switch. */
    public static final int TYPE_SWITCH = 1;

    public interface SwithBtnListener {
        void toggle(int menu_type, boolean isOpen);
    }

    private final Activity activity;
    private final List<ChatManagerItem> list;
    private final SwithBtnListener listener;

    public ChatManagerAdapter(Activity activity, List<ChatManagerItem> list, SwithBtnListener listener) {
        this.activity = activity;
        this.list = list;
        this.listener = listener;
    }

    public List<ChatManagerItem> getList() {
        return list;
    }

    @Override
    public int getCount() {
        // A null list shows no rows instead of failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public ChatManagerItem getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_chat_manager, parent, false);
        }
        final ChatManagerItem item = getItem(position);
        TextView name = convertView.findViewById(R.id.tv_menu_name);
        TextView value = convertView.findViewById(R.id.tv_menu_value);
        SwitchCompat switchView = convertView.findViewById(R.id.sw_menu);
        View arrow = convertView.findViewById(R.id.tv_menu_arrow);
        name.setText(item.getMenuName());
        value.setText(item.getValue());
        // A value color of 0 means none was set, so the text keeps whatever color the view already
        // has.
        if (item.getValueColor() != 0) {
            value.setTextColor(item.getValueColor());
        }
        boolean isSwitch = item.getItemType() == TYPE_SWITCH;
        // The old listener is removed before setChecked, so restoring a recycled row's state does
        // not report a toggle for the item the row showed before.
        switchView.setOnCheckedChangeListener(null);
        switchView.setVisibility(isSwitch ? View.VISIBLE : View.GONE);
        switchView.setChecked(item.isSwitchState());
        if (isSwitch) {
            // Only switch rows get a listener. It reports the business type of the item bound now,
            // with isChecked as the new state.
            switchView.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (listener != null) {
                    listener.toggle(item.getBusinessType(), isChecked);
                }
            });
        }
        // Switch rows never show the arrow; other rows show it unless the item asks to hide it.
        arrow.setVisibility(isSwitch || item.isHideRightImage() ? View.GONE : View.VISIBLE);
        return convertView;
    }
}
