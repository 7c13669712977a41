/*
 * Reacts to system clipboard changes by recording one clipboard event on the shared tracker, using
 * the first clip item's text length and the last focused field id. A change within one second of a
 * multi-character deletion counts as kind 3, otherwise kind 1. Changes within one second of the
 * last recorded copy are dropped. Every failure, including a missing manager, is reported rather
 * than thrown into the system callback.
 */
package com.caltenor.ai.mdisdk;

import android.content.ClipData;
import android.content.ClipboardManager;

import mdi.sdk.signals.Logger2;

public final class ClipboardChangeListener implements ClipboardManager.OnPrimaryClipChangedListener {
    public final BehaviorTracker tracker;

    public ClipboardChangeListener(BehaviorTracker behaviorTracker) {
        this.tracker = behaviorTracker;
    }

    @Override
    public final void onPrimaryClipChanged() {
        BehaviorTracker behaviorTracker;
        try {
            behaviorTracker = this.tracker;
            if (!behaviorTracker.clipboardManager.hasPrimaryClip()) {
                return;
            }
            ClipData primaryClip = behaviorTracker.clipboardManager.getPrimaryClip();
            if (primaryClip.getItemCount() == 0) {
                Logger2.log("invalid clipboard status");
                return;
            }
            ClipData.Item itemAt = primaryClip.getItemAt(0);
            // a copy within a second of a deletion is recorded as kind 3, otherwise as kind 1
            int i = 3;
            // Example: a deletion at 10000 ms and a clip change at 10400 ms give a 400 ms gap, so
            // kind 3 is kept; at 11200 ms the 1200 ms gap selects kind 1.
            if (System.currentTimeMillis() - behaviorTracker.lastDeleteTime >= 1000) {
                i = 1;
            }
            // Checked after the kind is chosen, so a burst of changes inside one second of a copy
            // records nothing.
            if (System.currentTimeMillis() - behaviorTracker.lastCopyTime < 1000) {
                return;
            }
            CharSequence text = itemAt.getText();
            // Clips without text, such as URIs only, are not recorded.
            if (text != null) {
                behaviorTracker.recordClipboardEvent(i, text.length(), behaviorTracker.lastFieldId);
            }
        } catch (Throwable th) {
            MobileIntelligence.reportError(th);
        }
    }
}
