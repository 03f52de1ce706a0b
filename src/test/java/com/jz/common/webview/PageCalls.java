/*
 * Performs the page side of the JS bridge for tests. call uses the same two-URL handshake a page's
 * script does. reply searches the bridge's held startup messages for the answer with a matching
 * response id. A static counter keeps callback ids distinct across calls.
 */
package com.jz.common.webview;

import com.jz.common.webview.jsbridge.IWebViewJsBridge;
import com.jz.common.webview.jsbridge.Message;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowLooper;

import java.net.URLEncoder;
import java.util.List;

/** Test support: what a page does through the JS bridge — call a native function and read native's answer. */
public final class PageCalls {
    /**
     * Never reset, so ids keep rising across tests in one JVM: the first call gets "cb_1_1", the
     * second "cb_2_1".
     */
    private static int next;

    /** The page calls native function [name] with [data]; returns the callback id native answers to. */
    public static String call(IWebViewJsBridge bridge, String name, String data) throws Exception {
        String callbackId = "cb_" + (++next) + "_1";
        // data is stored as a string, so the handler receives JSON text that it parses again.
        JSONObject m = new JSONObject().put("handlerName", name).put("data", data).put("callbackId", callbackId);
        // the page signals queued messages, native fetches the queue, the page returns it
        bridge.handleUrl("yy://__QUEUE_MESSAGE__/");
        bridge.handleUrl("yy://return/_fetchQueue/" + URLEncoder.encode("[" + m + "]", "UTF-8"));
        // Runs the handler's posted work, so any dialog it opens already exists when call returns.
        ShadowLooper.idleMainLooper();
        return callbackId;
    }

    /** Native's answer to [callbackId], held for the page until it has loaded; null if none yet. */
    public static String reply(IWebViewJsBridge bridge, String callbackId) {
        List<Message> held = bridge.getStartupMessage();
        // No held list means nothing has been answered yet.
        if (held == null) return null;
        for (Message m : held) {
            // The first held message whose response id matches wins.
            if (callbackId.equals(m.getResponseId())) return m.getResponseData();
        }
        return null;
    }
}
