/*
 * Collects behavioral signals for the process in one lazily created tracker: text edits, focus
 * changes and clipboard actions, each stored as strings in its own list. attachFieldListeners
 * walks an activity's view tree and hooks every new EditText with a FocusTrackingListener and a
 * TextTrackingWatcher, which call back into this tracker. Those hooks and ClipboardChangeListener
 * share its time stamps (last edit, delete, copy) and the last focused field id, which decide how
 * clipboard changes are classified. setClipboardTracking registers or removes the clipboard
 * listener from the current options.
 */
package com.caltenor.ai.mdisdk;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

import mdi.sdk.signals.SensorRegistry;
import mdi.sdk.signals.ViewIdentifier;

public final class BehaviorTracker {
    public static BehaviorTracker instance;
    public ClipboardManager clipboardManager;
    /**
     * Entries are "kind|time|field|length" strings built by recordClipboardEvent; the list is
     * never trimmed here.
     */
    public final ArrayList clipboardEvents = new ArrayList();
    public final ClipboardChangeListener clipboardListener = new ClipboardChangeListener(this);
    /**
     * Keeps setClipboardTracking from registering the same listener twice or removing it when it
     * was never added.
     */
    public boolean clipboardListening = false;
    /**
     * Filled by FocusTrackingListener: one absolute start time, then "delta,f|b,fieldId" entries.
     */
    public final ArrayList focusEvents = new ArrayList();
    /**
     * Updated only when a field gains focus, so a clipboard change is credited to the most
     * recently focused field.
     */
    public String lastFieldId = "";
    public long lastFocusTime;
    /**
     * Dedup key is the activity's full class name plus the field id; onActivityDestroyed removes
     * entries by the same class name.
     */
    public final ArrayList<MonitoredField> monitoredFields = new ArrayList<>();
    /**
     * Set once by TextTrackingWatcher when a field's whole text equals its literal and never reset
     * here.
     */
    public Boolean mdisigDetected = Boolean.FALSE;
    public final ArrayList textEvents = new ArrayList();
    /**
     * Delta base for text entries; lastDeleteTime and lastCopyTime feed the one-second windows in
     * ClipboardChangeListener.
     */
    public long lastEditTime = 0;
    public long lastDeleteTime = 0;
    public long lastCopyTime = 0;

    /**
     * The method modifier and the inner block lock the same class monitor, so creation happens at
     * most once across threads.
     */
    public static synchronized BehaviorTracker getInstance() {
        BehaviorTracker behaviorTracker;
        synchronized (BehaviorTracker.class) {
            if (instance == null) {
                instance = new BehaviorTracker();
            }
            behaviorTracker = instance;
        }
        return behaviorTracker;
    }

    /**
     * The int is the net length change passed in by TextTrackingWatcher. Example: a first call at
     * t=5000 adds "5000" and "0,1,id"; a call 250 ms later adds "250,-2,id" for a two-character
     * deletion.
     */
    public final void recordTextChange(int i, String str) {
        SensorRegistry.getInstance().update(true);
        ArrayList arrayList = this.textEvents;
        // the first entry holds the absolute start time, later ones hold deltas
        if (arrayList.isEmpty()) {
            arrayList.add("" + System.currentTimeMillis());
            this.lastEditTime = System.currentTimeMillis();
        }
        long currentTimeMillis = System.currentTimeMillis() - this.lastEditTime;
        arrayList.add(currentTimeMillis + "," + i + "," + str);
        this.lastEditTime = System.currentTimeMillis();
    }

    /**
     * Fields already in monitoredFields for this screen are skipped, so calling this on every
     * resume does not stack listeners.
     */
    public final void attachFieldListeners(Activity activity) {
        String name = activity.getClass().getName();
        View rootView = activity.getWindow().getDecorView().getRootView();
        if (!(rootView instanceof ViewGroup)) {
            // Field hooks need a ViewGroup root to walk, so this screen is left untracked.
            MobileIntelligence.reportError(new Error("root view is not viewgroup: " + rootView.getClass().getName()));
            return;
        }
        // breadth-first walk over the view tree
        LinkedList linkedList = new LinkedList();
        linkedList.add((ViewGroup) rootView);
        while (!linkedList.isEmpty()) {
            ViewGroup viewGroup = (ViewGroup) linkedList.poll();
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childAt = viewGroup.getChildAt(i);
                if (childAt instanceof EditText) {
                    String valueOf = ViewIdentifier.of(childAt);
                    EditText editText = (EditText) childAt;
                    boolean z = true;
                    Iterator it = this.monitoredFields.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        MonitoredField monitoredField = (MonitoredField) it.next();
                        if (monitoredField.screenName.equals(name) && monitoredField.fieldId.equals(valueOf)) {
                            z = false;
                            break;
                        }
                    }
                    if (!z) {
                        // Leaves the inner child loop's current pass and moves on to the next
                        // child; an already monitored field gets no second listener.
                        continue;
                    } else {
                        this.monitoredFields.add(new MonitoredField(name, valueOf, editText));
                        // The field's existing focus listener is wrapped and called first, so the
                        // app's own focus behavior keeps working.
                        editText.setOnFocusChangeListener(new FocusTrackingListener(this, editText.getOnFocusChangeListener()));
                        editText.addTextChangedListener(new TextTrackingWatcher(this, valueOf));
                    }
                } else if (childAt instanceof ViewGroup) {
                    // Only ViewGroups are queued; an EditText's own children are never searched.
                    linkedList.add((ViewGroup) childAt);
                }
            }
        }
    }

    // entries are "kind|time|field|length"; kind 1 is "cp", kind 3 is "mv", anything else "p"
    public final void recordClipboardEvent(int i, int i2, String str) {
        String str2;
        if (i == 1) {
            str2 = "cp";
        } else {
            str2 = i == 3 ? "mv" : "p";
        }
        this.clipboardEvents.add(str2 + "|" + System.currentTimeMillis() + "|" + str + "|" + i2);
        if (i == 0) {
            throw null;
        } else if (i == 1) {
            // Only copies set lastCopyTime, which ClipboardChangeListener uses to drop further
            // clip changes arriving within one second.
            this.lastCopyTime = System.currentTimeMillis();
        }
    }

    /**
     * Both options must be on to listen. Turning off keeps the manager reference; a later enable
     * fetches it again.
     */
    public final void setClipboardTracking(Context context, Options options) {
        if (options.enableBehaviorBiometrics && options.enableClipboardTracking) {
            if (!this.clipboardListening) {
                this.clipboardListening = true;
                ClipboardManager clipboardManager2 = (ClipboardManager) context.getSystemService("clipboard");
                this.clipboardManager = clipboardManager2;
                clipboardManager2.addPrimaryClipChangedListener(this.clipboardListener);
            }
        } else if (this.clipboardListening) {
            this.clipboardListening = false;
            ClipboardManager clipboardManager3 = this.clipboardManager;
            if (clipboardManager3 != null) {
                clipboardManager3.removePrimaryClipChangedListener(this.clipboardListener);
            }
        }
    }
}
