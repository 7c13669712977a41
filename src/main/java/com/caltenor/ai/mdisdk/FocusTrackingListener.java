/*
 * Wraps a field's earlier focus listener and, when behavior biometrics are on, appends a focus or
 * blur entry to the tracker's focus list. The first entry records the absolute start time; each
 * later one holds the milliseconds since the previous focus event, "f" or "b", and the view id.
 * Gaining focus also sets the tracker's last field id, which ClipboardChangeListener attaches to
 * clipboard events.
 */
package com.caltenor.ai.mdisdk;

import android.view.View;

import java.util.ArrayList;

import mdi.sdk.signals.ViewIdentifier;

public final class FocusTrackingListener implements View.OnFocusChangeListener {
    public final View.OnFocusChangeListener previousListener;
    public final BehaviorTracker tracker;

    public FocusTrackingListener(BehaviorTracker behaviorTracker, View.OnFocusChangeListener onFocusChangeListener) {
        this.tracker = behaviorTracker;
        this.previousListener = onFocusChangeListener;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        View.OnFocusChangeListener onFocusChangeListener = this.previousListener;
        if (onFocusChangeListener != null) {
            // The earlier listener runs first and is still called when biometrics are off.
            onFocusChangeListener.onFocusChange(view, z);
        }
        if (MobileIntelligence.getOptions().enableBehaviorBiometrics) {
            String valueOf = String.valueOf(ViewIdentifier.of(view));
            BehaviorTracker behaviorTracker = this.tracker;
            ArrayList arrayList = behaviorTracker.focusEvents;
            // the first entry holds the absolute start time, later ones hold deltas
            if (arrayList.isEmpty()) {
                arrayList.add("" + System.currentTimeMillis());
                behaviorTracker.lastFocusTime = System.currentTimeMillis();
            }
            // Example: a start at 3000 ms and a blur at 3400 ms give "400,b,id"; the base then
            // moves to 3400.
            long currentTimeMillis = System.currentTimeMillis() - behaviorTracker.lastFocusTime;
            String valueOf2 = String.valueOf(currentTimeMillis);
            String str = z ? "f" : "b";
            StringBuilder sb = new StringBuilder();
            sb.append(valueOf2);
            sb.append(",");
            sb.append(str);
            sb.append(",");
            sb.append(valueOf);
            arrayList.add(sb.toString());
            behaviorTracker.lastFocusTime = System.currentTimeMillis();
            if (z) {
                behaviorTracker.lastFieldId = valueOf;
            }
        }
    }
}
