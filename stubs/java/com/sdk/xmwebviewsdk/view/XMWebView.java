// Stand-in for xmwebviewsdk's web view (com.sdk.xmwebviewsdk.view.XMWebView): an android WebView
// that opens links in itself. Written from this project's callers.
package com.sdk.xmwebviewsdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class XMWebView extends WebView {
    public XMWebView(Context context) {
        this(context, null);
    }

    public XMWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWebViewClient(new WebViewClient());
    }
}
