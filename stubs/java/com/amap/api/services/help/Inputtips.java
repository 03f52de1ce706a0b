// Stand-in for the AMap search SDK: input tips for a typed keyword. A request asks the backend stand-in (the
// base URL the app's hosts are pointed at, ApiManager.getBaseUrlOverride()) for amap/inputtips with the keyword,
// the city and whether the tips are limited to it, off the main thread, and answers on the main thread: code 1000
// with the places it returned, or 1804 (network unavailable) with none when there is no such server or it fails.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jz.basic.network.ApiManager;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class Inputtips {
    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    private static final int CODE_OK = 1000, CODE_NETWORK = 1804;

    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        Handler main = new Handler(Looper.getMainLooper());
        Thread t = new Thread(() -> {
            List<Tip> tips = new ArrayList<>();
            int code;
            try {
                tips = request(query);
                code = CODE_OK;
            } catch (Exception e) {
                code = CODE_NETWORK;
            }
            List<Tip> found = tips;
            int rCode = code;
            main.post(() -> {
                InputtipsListener l = listener;
                if (l != null) {
                    l.onGetInputtips(found, rCode);
                }
            });
        }, "amap-inputtips");
        t.setDaemon(true);
        t.start();
    }

    private static List<Tip> request(InputtipsQuery q) throws Exception {
        String base = ApiManager.getBaseUrlOverride();
        if (base == null || base.isEmpty()) throw new IllegalStateException("no tips server");
        String url = (base.endsWith("/") ? base : base + "/") + "amap/inputtips?keywords="
                + URLEncoder.encode(q.keyword == null ? "" : q.keyword, "UTF-8")
                + "&city=" + URLEncoder.encode(q.city == null ? "" : q.city, "UTF-8") + "&citylimit=" + q.getCityLimit();
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        JsonObject resp;
        try (InputStream in = c.getInputStream()) {
            resp = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } finally {
            c.disconnect();
        }
        if (resp.get("code").getAsInt() != 0) throw new IllegalStateException(resp.get("msg").getAsString());
        List<Tip> tips = new ArrayList<>();
        for (JsonElement e : resp.getAsJsonObject("data").getAsJsonArray("tips")) {
            JsonObject o = e.getAsJsonObject();
            String[] loc = o.has("location") && !o.get("location").isJsonNull() ? o.get("location").getAsString().split(",") : new String[0];
            LatLonPoint point = loc.length == 2 && loc[0].matches("[-\\d.]+") && loc[1].matches("[-\\d.]+")
                    ? new LatLonPoint(Double.parseDouble(loc[1]), Double.parseDouble(loc[0])) : null;
            tips.add(new Tip(text(o, "name"), text(o, "district"), text(o, "address"), point));
        }
        return tips;
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }
}
