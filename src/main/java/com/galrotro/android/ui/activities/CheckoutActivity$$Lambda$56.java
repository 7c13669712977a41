/*
 * Click listener for the verification purchase button. It passes the captured emitter together
 * with the code-entry binding to an activity helper, so the helper can reach the entry views.
 */
package com.galrotro.android.ui.activities;

import android.view.View;

import com.galrotro.android.databinding.VerificationCodeReentryBinding;

import rx.Emitter;

final class CheckoutActivity$$Lambda$56 implements View.OnClickListener {
    private final Emitter emitter;
    private final VerificationCodeReentryBinding binding;

    private CheckoutActivity$$Lambda$56(Emitter emitter, VerificationCodeReentryBinding verificationCodeReentryBinding) {
        this.emitter = emitter;
        this.binding = verificationCodeReentryBinding;
    }

    /**
     * Each factory call creates a new instance, tying every listener to the emitter and binding of
     * the prompt that created it.
     */
    public static View.OnClickListener lambdaFactory$(Emitter emitter, VerificationCodeReentryBinding verificationCodeReentryBinding) {
        return new CheckoutActivity$$Lambda$56(emitter, verificationCodeReentryBinding);
    }

    public void onClick(View view) {
        CheckoutActivity._lambda$null$317$309e978a(this.emitter, this.binding);
    }
}
