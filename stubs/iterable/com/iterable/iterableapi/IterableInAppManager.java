// Stand-in for the Iterable Android SDK (com.iterable.iterableapi), which no registry here serves: only what the app calls.
package com.iterable.iterableapi;

import java.util.ArrayList;
import java.util.List;

/** Offline: no message is ever fetched, so the inbox starts and stays empty. */
public final class IterableInAppManager {
    private final List<IterableInAppMessage> messages = new ArrayList<>();

    IterableInAppManager() {
    }

    /** A copy of the current inbox, in order. */
    public synchronized List<IterableInAppMessage> getInboxMessages() {
        return new ArrayList<>(messages);
    }

    /** Removes the message locally; the removal is not reported anywhere. */
    public synchronized void removeMessage(IterableInAppMessage message, IterableInAppDeleteActionType source, IterableInAppLocation clickLocation) {
        messages.remove(message);
    }

    /** Marks the message read locally; the read is not reported anywhere. */
    public synchronized void setRead(IterableInAppMessage message) {
        message.setRead(true);
    }

    /** Offline: there is no inbox to sync on returning to the foreground. */
    public void onSwitchToForeground() {
    }
}
