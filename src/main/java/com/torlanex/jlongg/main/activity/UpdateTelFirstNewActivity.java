package com.torlanex.jlongg.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.hcs.uclient.utils.SPUtils;
import com.jz.scaffold.navbar.NavbarView;
import com.jz.scaffold.popup.toast.JgjCommonToast;
import com.jz.userimpl.R;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.userimpl.ui.findbackaccount.AccountUpdatePhoneActivity;

/**
 * 更换手机号, opened from the account settings (SetActivity2): the new-phone step of account recovery, for the
 * signed-in user. The account moves to the new phone (checked by its SMS code) and the user stays signed in.
 */
public class UpdateTelFirstNewActivity extends AccountUpdatePhoneActivity {

    /** The request code the account settings screen starts it with. */
    public static final int REQUEST_CODE = 0X0005;

    public static void actionStart(Activity activity) {
        Intent intent = new Intent(activity, UpdateTelFirstNewActivity.class);
        intent.putExtra("telephone", UclientApplication.getTelephone());
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((NavbarView) findViewById(R.id.view_title_bar)).setNavbarTitleText("更换手机号");
    }

    @Override
    protected void submit(String phone, String code) {
        getMViewModel().updateTelephone(phone, code);
    }

    @Override
    protected void onPhoneChanged(String phone) {
        SPUtils.put(this, "TELEPHONE", phone, "jlongg");
        JgjCommonToast.instance().showShortToast(this, "手机号更换成功", -2);
        finish();
    }
}
