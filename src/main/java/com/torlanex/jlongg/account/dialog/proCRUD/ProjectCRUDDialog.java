/*
 * Base of the project dialogs. A subclass constructor calls build to lay out the title, either a
 * name input or a plain text, and cancel and confirm buttons; the subclass request supplies the
 * server call. Confirm checks the input, switches the host's loading UI on, runs the request and
 * handles the answer on the main thread: success dismisses and passes the project on, failure
 * keeps the dialog open with a notice. The request result is not kept, so closing the dialog does
 * not stop a running request.
 */
package com.torlanex.jlongg.account.dialog.proCRUD;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jz.scaffold.keel.bean.RespRoot;
import com.torlanex.jlongg.R;
import com.torlanex.jlongg.db.datacenter.entity.ProList;
import com.torlanex.jlongg.main.util.CommonMethod;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The project dialogs (create, rename, delete): a title, a name input or a text, cancel / confirm; confirm sends the
 * dialog's request and hands the project from the answer (or the dialog's own project) to the success listener.
 */
public abstract class ProjectCRUDDialog extends Dialog {

    /**
     * Final, so it can only be given at construction; it may be null.
     */
    private final ProjectCRUDSuccessListener listener;
    private InteractionListener interactionListener;
    /**
     * Null unless build was called with withInput; submit uses this to decide whether a name is
     * required.
     */
    private EditText input;
    protected final ProList proList;

    /**
     * Content appears only after build, so every subclass must call it from its constructor.
     */
    protected ProjectCRUDDialog(Context context, ProList proList, ProjectCRUDSuccessListener listener) {
        super(context);
        this.listener = listener;
        this.proList = proList;
    }

    /** The server call of this dialog; name is the input's text (null without an input). */
    protected abstract Observable<? extends RespRoot<?>> request(String name);

    public void setInteractionListener(InteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    /**
     * text fills the input when withInput is true, otherwise it becomes the message shown; the
     * padding values here are raw pixels, not dp.
     */
    protected final void build(String title, String text, boolean withInput) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(32, 32, 32, 32);
        TextView tvTitle = new TextView(getContext());
        // Fixed ids let code outside find the title, name input and confirm button.
        tvTitle.setId(R.id.dialog_project_title);
        tvTitle.setText(title);
        tvTitle.setGravity(Gravity.CENTER);
        root.addView(tvTitle);
        if (withInput) {
            input = new EditText(getContext());
            input.setId(R.id.dialog_project_name);
            input.setHint("请输入项目名称");
            input.setText(text);
            root.addView(input);
        } else {
            TextView content = new TextView(getContext());
            content.setText(text);
            root.addView(content);
        }
        LinearLayout buttons = new LinearLayout(getContext());
        TextView cancel = new TextView(getContext());
        cancel.setText("取消");
        cancel.setGravity(Gravity.CENTER);
        cancel.setPadding(16, 24, 16, 24);
        // Cancel only dismisses; it sends no request and calls no listener.
        cancel.setOnClickListener(v -> dismiss());
        TextView confirm = new TextView(getContext());
        confirm.setId(R.id.dialog_project_confirm);
        confirm.setText("确定");
        confirm.setGravity(Gravity.CENTER);
        confirm.setTextColor(Color.WHITE);
        confirm.setBackgroundColor(Color.parseColor("#EB4E4E"));
        confirm.setPadding(16, 24, 16, 24);
        confirm.setOnClickListener(v -> submit());
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        setContentView(root);
    }

    /**
     * No-op when no InteractionListener was set.
     */
    private void loading(boolean show) {
        if (interactionListener != null) {
            interactionListener.showLoadingUI(show);
        }
    }

    private void submit() {
        // The typed text is trimmed, so "  abc " is sent as "abc", and with no input the name is
        // null.
        String name = input == null ? null : input.getText().toString().trim();
        // A blank name such as "   " trims to "" and stops here with a notice; dialogs without an
        // input always reach the request.
        if (input != null && TextUtils.isEmpty(name)) {
            CommonMethod.makeNoticeShort(getContext(), "请输入项目名称", false);
            return;
        }
        // Switched off again in both the success and the error handler, so the loading UI never
        // stays on after an answer.
        loading(true);
        request(name)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    loading(false);
                    // On failure the dialog stays open with the server's msg shown, so the user
                    // can correct the input and confirm again.
                    if (resp.success()) {
                        dismiss();
                        if (listener != null) {
                            // Converts whatever type data has into a ProList through a JSON tree,
                            // matching fields by name; with no data the dialog's own proList is
                            // passed, which is null for the create dialogs.
                            listener.success(resp.data == null ? proList : new Gson().fromJson(new Gson().toJsonTree(resp.data), ProList.class));
                        }
                    } else {
                        CommonMethod.makeNoticeShort(getContext(), resp.msg, false);
                    }
                }, e -> {
                    loading(false);
                    // Any error, network or conversion, shows one generic notice, and the dialog
                    // stays open.
                    CommonMethod.makeNoticeShort(getContext(), "网络异常", false);
                });
    }
}
