/*
 * Action1 that checks a verification code string for a saved payment method and shows the outcome
 * on the re-entry binding. Each string first clears any error on the input wrapper. A null string
 * hides the verification view and the keyboard. An empty string sets an error that names the card
 * type's verification code. Any other string leaves the field without an error.
 */
package com.galrotro.android.ui.activities;

import com.galrotro.android.checkout.payment.util.CardUtils;
import com.galrotro.android.databinding.VerificationCodeReentryBinding;
import com.galrotro.android.utilities.KeyboardUtils;
import com.galrotro.api.model.checkout.PaymentMethod;

import rx.functions.Action1;

final class CheckoutActivity$$Lambda$33 implements Action1 {
    private final CheckoutActivity arg$1;
    private final VerificationCodeReentryBinding arg$2;
    private final PaymentMethod arg$3;

    CheckoutActivity$$Lambda$33(CheckoutActivity checkoutActivity, VerificationCodeReentryBinding verificationCodeReentryBinding, PaymentMethod paymentMethod) {
        this.arg$1 = checkoutActivity;
        this.arg$2 = verificationCodeReentryBinding;
        this.arg$3 = paymentMethod;
    }

    @Override
    public final void call(Object obj) {
        String str;
        CheckoutActivity checkoutActivity = this.arg$1;
        VerificationCodeReentryBinding verificationCodeReentryBinding = this.arg$2;
        PaymentMethod paymentMethod = this.arg$3;
        String str2 = (String) obj;
        // Clearing first keeps an error from an earlier value from staying visible after a new
        // value arrives.
        verificationCodeReentryBinding.verificationCodeWrap.setError(null);
        // null is handled as leaving verification, not as invalid input, so no error is set in
        // that branch.
        if (str2 == null) {
            checkoutActivity.setStateVerifyNotVisible();
            KeyboardUtils.hideKeyboard(verificationCodeReentryBinding.verificationCode);
        } else if (str2.isEmpty()) {
            // The code name comes from the card type's string resource and is inserted as the only
            // format argument of the error message.
            str = checkoutActivity.getString(CardUtils.getVerificationCodeNameStringResource(paymentMethod.cardType));
            verificationCodeReentryBinding.verificationCodeWrap.setError(checkoutActivity.getString(2131296489, new Object[]{str}));
        }
    }
}
