// Stand-in for the AMap search SDK: input tips for a typed keyword. No place search is wired yet,
// so every request answers an empty list (code 1000) on the main thread.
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
                l.onGetInputtips(new ArrayList<>(), 1000);
            }
        });
    }
}
