/*
 * Process-wide token bus with a single DEFAULT instance; entries keep strong references to
 * recipients until unregister.
 */
package com.torlanex.library.network.messenger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * In-process message bus: recipients register an action under a token and run it when the token
 * is sent. Recipients unregister themselves, e.g. in onDestroy.
 */
public class Messenger {

    public interface Action {
        void call();
    }

    private static final Messenger DEFAULT = new Messenger();

    /**
     * Registration order is kept, so actions for one token run in that order; a duplicate
     * registration runs twice.
     */
    private final List<Entry> entries = new ArrayList<>();

    public static Messenger getDefault() {
        return DEFAULT;
    }

    public synchronized void register(Object recipient, String token, Action action) {
        entries.add(new Entry(recipient, token, action));
    }

    public synchronized void unregister(Object recipient) {
        Iterator<Entry> it = entries.iterator();
        while (it.hasNext()) {
            // Matches by identity, not equals, and removes every entry of the recipient across all
            // tokens.
            if (it.next().recipient == recipient) {
                it.remove();
            }
        }
    }

    /**
     * Runs every action registered under token, on the calling thread.
     */
    public void sendNoMsg(String token) {
        // Matches are copied under the lock and called after releasing it, so an action may
        // register or unregister without a ConcurrentModificationException and other threads are
        // not blocked during the calls.
        List<Entry> targets = new ArrayList<>();
        synchronized (this) {
            for (Entry e : entries) {
                if (e.token.equals(token)) {
                    targets.add(e);
                }
            }
        }
        for (Entry e : targets) {
            e.action.call();
        }
    }

    private static final class Entry {
        final Object recipient;
        final String token;
        final Action action;

        Entry(Object recipient, String token, Action action) {
            this.recipient = recipient;
            this.token = token;
            this.action = action;
        }
    }
}
