/*
 * Given an rx Emitter, this swaps the checkout overlay to the verification-code panel and wires
 * the cancel button, the purchase button and the keyboard action to that same emitter. It also
 * registers a cancellation hook, so the emitter's owner can tear the prompt down.
 */
package com.galrotro.android.ui.activities;

import android.view.View;

import com.galrotro.android.databinding.VerificationCodeReentryBinding;
import com.galrotro.android.utilities.KeyboardUtils;

import rx.Emitter;
import rx.functions.Action1;

final class CheckoutActivity$$Lambda$41 implements Action1 {
    private final CheckoutActivity activity;
    private final VerificationCodeReentryBinding binding;

    CheckoutActivity$$Lambda$41(CheckoutActivity checkoutActivity, VerificationCodeReentryBinding verificationCodeReentryBinding) {
        this.activity = checkoutActivity;
        this.binding = verificationCodeReentryBinding;
    }

    public void call(Object obj) {
        final VerificationCodeReentryBinding codeBinding = this.binding;
        Emitter emitter = (Emitter) obj;
        // Showing the overlay and verification panel while hiding the loading indicator leaves
        // only code entry on screen.
        this.activity.overlayContainer.setVisibility(View.VISIBLE);
        this.activity.layoutVerification.setVisibility(View.VISIBLE);
        this.activity.loading.setVisibility(View.GONE);
        codeBinding.setCancelClickListener(CheckoutActivity$$Lambda$55.lambdaFactory$(emitter));
        codeBinding.setPurchaseClickListener(CheckoutActivity$$Lambda$56.lambdaFactory$(emitter, codeBinding));
        // This binding is captured once and reused on each call, so clearing it drops any code
        // left from an earlier prompt.
        codeBinding.verificationCode.setText("");
        KeyboardUtils.showKeyboard(codeBinding.verificationCode);
        codeBinding.verificationCode.setOnEditorActionListener(CheckoutActivity$$Lambda$57.lambdaFactory$(emitter));
        // Cancellation runs when the subscription ends and hands the binding to the activity's
        // cleanup helper.
        emitter.setCancellation(() -> CheckoutActivity._lambda$null$319(codeBinding));
    }
}
