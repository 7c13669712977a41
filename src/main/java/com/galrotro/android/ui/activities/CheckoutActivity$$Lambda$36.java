/*
 * Func1 that chooses the next stream for a Tuple2 whose first element is a string. It returns an
 * empty Observable when that string is null or empty, and the purchaser's recache of the whole
 * tuple when the user is logged in. Otherwise it returns revaultCard with the string alone.
 */
package com.galrotro.android.ui.activities;

import android.text.TextUtils;

import com.galrotro.java.util.Tuple2;

import rx.Observable;
import rx.functions.Func1;

final class CheckoutActivity$$Lambda$36 implements Func1 {
    private final CheckoutActivity arg$1;

    CheckoutActivity$$Lambda$36(CheckoutActivity checkoutActivity) {
        this.arg$1 = checkoutActivity;
    }

    @Override
    public final Object call(Object obj) {
        CheckoutActivity checkoutActivity = this.arg$1;
        Tuple2 tuple2 = (Tuple2) obj;
        // TextUtils.isEmpty is true for null as well as "", so both cases complete without
        // emitting anything.
        if (TextUtils.isEmpty((CharSequence) tuple2.first)) {
            return Observable.empty();
        }
        if (checkoutActivity.authController.isLoggedIn()) {
            return checkoutActivity.purchaser.recache(tuple2);
        }
        String str = (String) tuple2.first;
        return checkoutActivity.revaultCard(str);
    }
}
