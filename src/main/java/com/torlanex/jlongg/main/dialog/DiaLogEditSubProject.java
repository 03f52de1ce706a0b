package com.torlanex.jlongg.main.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.torlanex.jlongg.R;
import com.torlanex.jlongg.account.common.viewModel.AccountModel;
import com.torlanex.jlongg.main.util.CommonMethod;

/**
 * 添加(type 1)或修改(type 2)项目分项名称。确认后提交，成功后由宿主关闭（AccountSubProjectDialog.dismissEditDialog）。
 */
public class DiaLogEditSubProject extends Dialog {

    public DiaLogEditSubProject(Activity context, AccountModel model, String proName, String parentProId, String proId, int role, int type) {
        super(context);
        setContentView(R.layout.dialog_edit_sub_project);
        ((TextView) findViewById(R.id.tv_sub_pro_title)).setText(type == 2 ? "修改分项" : "添加分项");
        EditText editText = findViewById(R.id.et_sub_pro_name);
        editText.setText(proName);
        findViewById(R.id.tv_sub_pro_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_sub_pro_confirm).setOnClickListener(v -> {
            String name = editText.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                CommonMethod.makeNoticeShort(context, "请输入分项名称", false);
                return;
            }
            if (type == 2) {
                model.editSubProjectName(parentProId, proId, name);
            } else {
                model.addSubProjectName(parentProId, name, role);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }
}
