// Stand-in for the AMap search SDK: input tips for a typed keyword. Places are held in memory
// (addPlace); a request answers, on the main thread with code 1000, the places whose name holds the
// keyword and, when the query is limited to its city, whose district holds that city.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {
    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    private static final List<Tip> PLACES = new ArrayList<>();

    /** Adds a place that later tip requests can find. */
    public static synchronized void addPlace(Tip tip) {
        PLACES.add(tip);
    }

    public static synchronized void clearPlaces() {
        PLACES.clear();
    }

    private static synchronized List<Tip> find(InputtipsQuery q) {
        List<Tip> found = new ArrayList<>();
        for (Tip tip : PLACES) {
            if (q.keyword == null || tip.getName() == null || !tip.getName().contains(q.keyword)) continue;
            if (q.getCityLimit() && q.city != null && !q.city.isEmpty()
                    && (tip.getDistrict() == null || !tip.getDistrict().contains(q.city))) continue;
            found.add(tip);
        }
        return found;
    }

    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        new Handler(Looper.getMainLooper()).post(() -> {
            InputtipsListener l = listener;
            if (l != null) {
                l.onGetInputtips(find(query), 1000);
            }
        });
    }
}
