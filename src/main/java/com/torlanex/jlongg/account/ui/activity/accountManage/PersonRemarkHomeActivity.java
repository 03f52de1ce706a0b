/*
 * Edits one member's remark name on the shared form layout and answers the calling list through an
 * activity result. The member arrives as a serialized extra and goes back, renamed, in the
 * RESULT_REMARK intent. A delete request carries only the list position. The caller must read
 * int_parameter to learn which row either result is about.
 */
package com.torlanex.jlongg.account.ui.activity.accountManage;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.torlanex.jlongg.R;
import com.torlanex.jlongg.account.util.BookPageUtil;
import com.torlanex.jlongg.main.util.CommonMethod;
import com.torlanex.jlongg.tax.bean.TaxJgjAddrList;

/**
 * Route /account/manage/person/remarkhome (BEAN the member, int_parameter its place in the list,
 * group_id), from the member list: the member's remark name. 保存 returns the member with the new
 * name (result 5), 删除该成员 asks the list to delete it (result 129); both with int_parameter.
 */
public class PersonRemarkHomeActivity extends AppCompatActivity {

    /**
     * Result codes set before finish; the caller tells save from delete by the code alone, since
     * both intents carry int_parameter.
     */
    public static final int RESULT_REMARK = 5;
    public static final int RESULT_DELETE = 129;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_form);
        BookPageUtil.title(this, "设置备注");
        // member is null when BEAN is missing; each use below checks for it, and the delete button
        // is hidden in that case.
        TaxJgjAddrList member = (TaxJgjAddrList) getIntent().getSerializableExtra("BEAN");
        // -1 when the extra is absent, and it is passed back unchanged in both results.
        int position = getIntent().getIntExtra("int_parameter", -1);
        ((TextView) findViewById(R.id.tv_form_head)).setText(member == null || member.getTelephone() == null ? "" : "电话：" + member.getTelephone());
        ((TextView) findViewById(R.id.tv_form_label)).setText("备注名");
        EditText name = findViewById(R.id.et_form_value);
        name.setText(member == null ? "" : member.getReal_name());
        findViewById(R.id.btn_form_save).setOnClickListener(v -> {
            String value = name.getText().toString().trim();
            // A null member also ends here, so saving without a member shows the same notice and
            // keeps the page open.
            if (value.isEmpty() || member == null) {
                CommonMethod.makeNoticeShort(this, "请输入备注名", false);
                return;
            }
            // The deserialized copy is renamed and sent back whole, so the caller gets every other
            // field as it arrived.
            member.setReal_name(value);
            setResult(RESULT_REMARK, new Intent().putExtra("BEAN", member).putExtra("int_parameter", position));
            finish();
        });
        TextView delete = findViewById(R.id.btn_form_delete);
        delete.setText("删除该成员");
        delete.setVisibility(member == null ? android.view.View.GONE : android.view.View.VISIBLE);
        delete.setOnClickListener(v -> {
            // Nothing is deleted on this page: only the position goes back, and removing the row
            // is left to the list.
            setResult(RESULT_DELETE, new Intent().putExtra("int_parameter", position));
            finish();
        });
    }
}
