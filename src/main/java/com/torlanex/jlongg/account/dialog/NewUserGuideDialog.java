/*
 * Framework (android.app) DialogFragment that shows a close row, a gift title and two role rows,
 * all built in code. Each row gets a fixed resource id and one shared click handler: the dialog
 * dismisses itself and then passes the tapped view to the single OnClickListener set from outside.
 * Callers tell the choices apart by the view's id.
 */
package com.torlanex.jlongg.account.dialog;

import android.app.DialogFragment;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlanex.jlongg.R;

/**
 * New-user gift guide: the user picks 班组长/老板 (img_manager) or 工人 (img_worker), or closes
 * it (img_close). Every tap closes the dialog and is handed to the click listener.
 */
public class NewUserGuideDialog extends DialogFragment {

    private View.OnClickListener onClickListener;

    /**
     * Returns a new, independent dialog each time; nothing is shared between instances.
     */
    public static NewUserGuideDialog getInstance() {
        return new NewUserGuideDialog();
    }

    /**
     * Must be set before a tap for the choice to reach the caller; with none set, taps only close
     * the dialog.
     */
    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // The close row comes first, above the title, and reports R.id.img_close like the role
        // rows report theirs.
        root.addView(item("×", R.id.img_close, Color.parseColor("#999999")));
        TextView title = new TextView(getActivity());
        title.setText("超值记工礼包，免费送");
        title.setGravity(Gravity.CENTER);
        root.addView(title);
        root.addView(item("我是班组长/老板", R.id.img_manager, Color.parseColor("#2D7CF6")));
        root.addView(item("我是工人", R.id.img_worker, Color.parseColor("#EB4E4E")));
        return root;
    }

    /**
     * The id is what the listener uses to tell the rows apart, so each call must pass a distinct
     * one.
     */
    private TextView item(String text, int id, int color) {
        TextView view = new TextView(getActivity());
        view.setId(id);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        view.setGravity(Gravity.CENTER);
        view.setPadding(24, 24, 24, 24);
        view.setOnClickListener(v -> {
            // Dismisses before notifying, so the listener gets the tapped view after the dialog is
            // already closing.
            dismissAllowingStateLoss();
            if (onClickListener != null) {
                onClickListener.onClick(v);
            }
        });
        return view;
    }
}
