/*
 * Click listener for the verification cancel button. It hands its captured emitter to an activity
 * helper, and the clicked view is not used.
 */
package com.galrotro.android.ui.activities;

import android.view.View;

import rx.Emitter;

final class CheckoutActivity$$Lambda$55 implements View.OnClickListener {
    private final Emitter emitter;

    private CheckoutActivity$$Lambda$55(Emitter emitter) {
        this.emitter = emitter;
    }

    public static View.OnClickListener lambdaFactory$(Emitter emitter) {
        return new CheckoutActivity$$Lambda$55(emitter);
    }

    public void onClick(View view) {
        CheckoutActivity._lambda$null$316$6468e30d(this.emitter);
    }
}
