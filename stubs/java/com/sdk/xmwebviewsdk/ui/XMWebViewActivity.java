// Stand-in for xmwebviewsdk's host activity (com.sdk.xmwebviewsdk.ui.XMWebViewActivity). Written
// from this project's callers: subclasses hand over their XMWebView with setXmWebView; back goes
// back in the page history first, and the view is torn down with the activity.
package com.sdk.xmwebviewsdk.ui;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.sdk.xmwebviewsdk.view.XMWebView;

public class XMWebViewActivity extends FragmentActivity {
    private XMWebView xmWebView;

    public void setXmWebView(XMWebView webView) {
        this.xmWebView = webView;
    }

    public XMWebView getXmWebView() {
        return xmWebView;
    }

    @Override
    public void onBackPressed() {
        if (xmWebView != null && xmWebView.canGoBack()) {
            xmWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (xmWebView != null) xmWebView.onResume();
    }

    @Override
    protected void onPause() {
        if (xmWebView != null) xmWebView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (xmWebView != null) {
            if (xmWebView.getParent() instanceof ViewGroup) {
                ((ViewGroup) xmWebView.getParent()).removeView(xmWebView);
            }
            xmWebView.destroy();
            xmWebView = null;
        }
        super.onDestroy();
    }
}
