// Stand-in for LiveEventBus (com.jeremyliao.liveeventbus), carried out with androidx LiveData.
// Written from this project's callers: get(key)/get(Class) give a channel; observe() receives
// events posted after subscribing, observeSticky() also the last one posted before; post() may be
// called from any thread and is delivered on the main thread.
package com.jeremyliao.liveeventbus;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

public final class LiveEventBus {
    private static final Map<String, Observable<?>> BUS = new HashMap<>();

    private LiveEventBus() {
    }

    public static Observable<Object> get(@NonNull String key) {
        return get(key, Object.class);
    }

    public static <T> Observable<T> get(@NonNull Class<T> eventType) {
        return get(eventType.getName(), eventType);
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> Observable<T> get(@NonNull String key, Class<T> type) {
        Observable<?> observable = BUS.get(key);
        if (observable == null) {
            observable = new Observable<T>();
            BUS.put(key, observable);
        }
        return (Observable<T>) observable;
    }

    public static final class Observable<T> {
        private static final Handler MAIN = new Handler(Looper.getMainLooper());
        private final MutableLiveData<T> liveData = new MutableLiveData<>();
        /** Counts posted events, so a new observer can tell old values from new ones. */
        private int version = 0;

        public void post(T value) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                setValue(value);
            } else {
                MAIN.post(() -> setValue(value));
            }
        }

        private void setValue(T value) {
            version++;
            liveData.setValue(value);
        }

        /** Receives only events posted after this call, while owner is at least STARTED. */
        public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<T> observer) {
            liveData.observe(owner, wrap(observer, false));
        }

        /** Also receives the last event posted before this call. */
        public void observeSticky(@NonNull LifecycleOwner owner, @NonNull Observer<T> observer) {
            liveData.observe(owner, wrap(observer, true));
        }

        /**
         * Delivery still follows LiveData here: nothing arrives while the owner is below STARTED,
         * and on its return only the latest missed event arrives. The library by default keeps
         * observers active in every state and delivers each event.
         */
        private Observer<T> wrap(Observer<T> observer, boolean sticky) {
            final int start = sticky ? -1 : version;
            return new Observer<T>() {
                @Override
                public void onChanged(T t) {
                    if (version > start) {
                        observer.onChanged(t);
                    }
                }
            };
        }
    }
}
