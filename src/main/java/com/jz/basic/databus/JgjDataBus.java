/*
 * Keyed event bus built on LiveData: with(key) returns the single channel for that key, creating
 * it on first use, and each channel counts its setValue calls. observeIn and observeForeverIn wrap
 * the observer so it remembers the count at registration and ignores the value LiveData replays to
 * new observers. observeForeverIn also records the wrapper so removeObserver can find it from the
 * original observer.
 */
package com.jz.basic.databus;

import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * 基于 LiveData 的事件总线：with(key) 取得通道，postData/setData 发送，observeIn/observeForeverIn 观察。
 * 观察者只收到注册之后发送的事件。
 */
public class JgjDataBus {
    private static final JgjDataBus INSTANCE = new JgjDataBus();
    /**
     * One channel per key for the process's lifetime; nothing here removes a channel.
     */
    private final Map<String, BusLiveData<Object>> channels = new HashMap<>();

    private JgjDataBus() {
    }

    public static JgjDataBus instance() {
        return INSTANCE;
    }

    public BusLiveData<Object> with(String key) {
        // Locked so that two threads asking for a new key at the same time get the same channel.
        synchronized (channels) {
            BusLiveData<Object> channel = channels.get(key);
            if (channel == null) {
                channel = new BusLiveData<>();
                channels.put(key, channel);
            }
            return channel;
        }
    }

    /**
     * 指定数据类型的通道
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T> BusLiveData<T> with(String key, Class<T>... type) {
        // The type arguments only fix T for the caller; every call with the same key returns the
        // same underlying channel, whatever type is asked for.
        return (BusLiveData) with(key);
    }

    public static class BusLiveData<T> extends MutableLiveData<T> {
        /**
         * Counts the values set on this channel; each wrapper compares it with the count it saw
         * when registered.
         */
        private int version = 0;
        private final Map<Observer<?>, EventObserver<T>> foreverObservers = new HashMap<>();

        public void postData(T data) {
            super.postValue(data);
        }

        public void setData(T data) {
            // Sets the value at once on the main thread and posts it otherwise; postData always
            // posts, even from the main thread.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                setValue(data);
            } else {
                postValue(data);
            }
        }

        @Override
        public void setValue(T value) {
            // The count is raised before delivery so wrappers see the new count in onChanged.
            // postValue ends in setValue on the main thread, so posted values are counted too.
            version++;
            super.setValue(value);
        }

        public void observeIn(@NonNull LifecycleOwner owner, @NonNull Observer<T> observer) {
            // Wrapping here means the lifecycle-bound observer skips the value the channel already
            // holds when it registers.
            observe(owner, new EventObserver<>(this, observer));
        }

        @SuppressWarnings("unchecked")
        public <R> void observeForeverIn(@NonNull Observer<R> observer) {
            EventObserver<T> wrapper = new EventObserver<>(this, (Observer<T>) observer);
            // Keyed by the caller's observer so removeObserver can map it back to the wrapper that
            // is actually registered.
            foreverObservers.put(observer, wrapper);
            observeForever(wrapper);
        }

        @Override
        public void removeObserver(@NonNull Observer<? super T> observer) {
            // Looks up a recorded wrapper first; observers not registered through observeForeverIn
            // go through the normal removal.
            EventObserver<T> wrapper = foreverObservers.remove(observer);
            if (wrapper != null) {
                super.removeObserver(wrapper);
            } else {
                super.removeObserver(observer);
            }
        }
    }

    private static class EventObserver<T> implements Observer<T> {
        private final BusLiveData<T> liveData;
        private final Observer<T> observer;
        private final int startVersion;

        EventObserver(BusLiveData<T> liveData, Observer<T> observer) {
            this.liveData = liveData;
            this.observer = observer;
            // Snapshot of the count at registration, e.g. 3 after three values. LiveData replays
            // the current value at once, but the count is still 3, so it is skipped; the next
            // value raises the count to 4 and is delivered.
            this.startVersion = liveData.version;
        }

        @Override
        public void onChanged(T t) {
            if (liveData.version > startVersion) {
                observer.onChanged(t);
            }
        }
    }
}
