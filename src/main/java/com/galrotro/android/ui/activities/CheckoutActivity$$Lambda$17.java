/*
 * Runnable that calls postAuthExpiration on the AuthController captured by lambdaFactory$, so the
 * call happens only when run() is invoked.
 */
package com.galrotro.android.ui.activities;

import com.galrotro.android.auth.AuthController;

final class CheckoutActivity$$Lambda$17 implements Runnable {
    private final AuthController arg$1;

    private CheckoutActivity$$Lambda$17(AuthController authController) {
        this.arg$1 = authController;
    }

    public static Runnable lambdaFactory$(AuthController authController) {
        return new CheckoutActivity$$Lambda$17(authController);
    }

    @Override
    public void run() {
        this.arg$1.postAuthExpiration();
    }
}
