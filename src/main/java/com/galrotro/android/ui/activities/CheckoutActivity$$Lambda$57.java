/*
 * Editor-action listener for the verification code field. It forwards the emitter, the text view
 * and the action id to an activity helper.
 */
package com.galrotro.android.ui.activities;

import android.view.KeyEvent;
import android.widget.TextView;

import rx.Emitter;

final class CheckoutActivity$$Lambda$57 implements TextView.OnEditorActionListener {
    private final Emitter emitter;

    private CheckoutActivity$$Lambda$57(Emitter emitter) {
        this.emitter = emitter;
    }

    public static TextView.OnEditorActionListener lambdaFactory$(Emitter emitter) {
        return new CheckoutActivity$$Lambda$57(emitter);
    }

    /**
     * The key event is dropped, and the helper's boolean tells the text view whether the action
     * was consumed.
     */
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        return CheckoutActivity._lambda$null$318$ce862fe(this.emitter, textView, i);
    }
}
