package com.caltenor.ai.mdisdk;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches one hooked field's text changes and, when behavior biometrics are on, records each
 * change's net length on the tracker. Multi-character insertions that match a clipboard item's
 * text are recorded as pastes, and multi-character deletions set the tracker's last delete time
 * used by ClipboardChangeListener. Errors are reported, never thrown into the text framework.
 */
public final class TextTrackingWatcher implements TextWatcher {
    public final String fieldId;
    public final BehaviorTracker tracker;

    public TextTrackingWatcher(BehaviorTracker behaviorTracker, String str) {
        this.tracker = behaviorTracker;
        this.fieldId = str;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        String str = this.fieldId;
        BehaviorTracker behaviorTracker = this.tracker;
        if (MobileIntelligence.getOptions().enableBehaviorBiometrics) {
            try {
                // Net change is inserted minus removed: typing one letter gives 1, replacing 2
                // characters with 5 gives 3.
                behaviorTracker.recordTextChange(i3 - i2, str);
                if (!behaviorTracker.mdisigDetected.booleanValue() && charSequence.toString().equals("mdisig")) {
                    behaviorTracker.mdisigDetected = Boolean.TRUE;
                }
                // Single-character edits are never treated as pastes or as deletions for the
                // clipboard window.
                if (i3 - i2 > 1) {
                    // several characters at once: record a paste if they match a clipboard item
                    ClipboardManager clipboardManager = behaviorTracker.clipboardManager;
                    if (clipboardManager != null && clipboardManager.hasPrimaryClip()) {
                        // The inserted text runs from start for count characters: start 4 and
                        // count 5 take characters 4 to 8.
                        CharSequence subSequence = charSequence.subSequence(i, i3 + i);
                        ClipData primaryClip = behaviorTracker.clipboardManager.getPrimaryClip();
                        if (primaryClip.getItemCount() > 0) {
                            for (int i4 = 0; i4 < primaryClip.getItemCount(); i4++) {
                                String charSequence2 = primaryClip.getItemAt(i4).getText().toString();
                                if (charSequence2.equals(subSequence.toString())) {
                                    // Each clip item whose text matches adds its own paste event,
                                    // so duplicate items give duplicate entries.
                                    behaviorTracker.recordClipboardEvent(2, charSequence2.length(), str);
                                }
                            }
                        }
                    }
                } else if (i3 - i2 < -1) {
                    behaviorTracker.lastDeleteTime = System.currentTimeMillis();
                }
            } catch (Throwable th) {
                MobileIntelligence.reportError(th);
            }
        }
    }
}
