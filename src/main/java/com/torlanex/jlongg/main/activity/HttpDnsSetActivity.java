/*
 * Lets the user turn the HttpDns service on or off and set an HttpDns id, both stored through the
 * JgjHttpDns singleton. onCreate loads the stored switch state into the SwitchView and labels it.
 * The listeners then write each change back to JgjHttpDns. After each write they show a long
 * notice telling the user to kill and reopen the app.
 */
package com.torlanex.jlongg.main.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.torlanex.jlongg.databinding.ActivityHttpdnsSetBinding;
import com.torlanex.jlongg.main.util.CommonMethod;
import com.jz.basic.network.dns.JgjHttpDns;
import com.jz.scaffold.switchview.SwitchView;

/**
 * @desc HttpDns设置页面
 */

public class HttpDnsSetActivity extends BaseActivity {

    private ActivityHttpdnsSetBinding viewBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewBinding = ActivityHttpdnsSetBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());

        // The switch starts from the stored state, so the label set next by setSwitchDesc matches
        // the state the user sees.
        boolean httpDnsServiceSwitch = JgjHttpDns.getInstance().getHttpDnsServiceSwitch();
        viewBinding.switchView.setOpened(httpDnsServiceSwitch);
        setSwitchDesc();

        viewBinding.navbarView.setOnNavbarLeftClickListener(navbarView -> finish());
        viewBinding.btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String httpDnsId = viewBinding.etHttpdnsId.getText().toString();
                // An empty id is rejected with a notice and the stored id is left unchanged. Any
                // non-empty text, even spaces, is passed through.
                if (TextUtils.isEmpty(httpDnsId)) {
                    CommonMethod.makeNoticeLong(HttpDnsSetActivity.this, "id不能为空", false);
                    return;
                }

                JgjHttpDns.getInstance().setHttpDnsId(httpDnsId);

                CommonMethod.makeNoticeLong(HttpDnsSetActivity.this, "杀掉程序在重新进", true);
            }
        });

        viewBinding.switchView.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                // Makes sure the view really reports opened before its state is read below. This
                // way the value saved is always true in toggleToOn and false in toggleToOff.
                if (!viewBinding.switchView.isOpened()) {
                    viewBinding.switchView.setOpened(true);
                }
                setSwitchDesc();

                JgjHttpDns.getInstance().setHttpDnsServiceSwitch(viewBinding.switchView.isOpened());
                CommonMethod.makeNoticeLong(HttpDnsSetActivity.this, "杀掉程序在重新进", true);
            }

            @Override
            public void toggleToOff(SwitchView view) {
                if (viewBinding.switchView.isOpened()) {
                    viewBinding.switchView.setOpened(false);
                }
                setSwitchDesc();

                JgjHttpDns.getInstance().setHttpDnsServiceSwitch(viewBinding.switchView.isOpened());
                CommonMethod.makeNoticeLong(HttpDnsSetActivity.this, "杀掉程序在重新进", true);
            }
        });

    }

    /**
     * The label names the action the switch would take: when closed it offers to enable HttpDns,
     * when open it offers to close it.
     */
    private void setSwitchDesc() {
        if (!viewBinding.switchView.isOpened()) {
            viewBinding.tvSwitchDesc.setText("开启HttpDns服务");
        } else {
            viewBinding.tvSwitchDesc.setText("关闭HttpDns服务");
        }
    }

}
