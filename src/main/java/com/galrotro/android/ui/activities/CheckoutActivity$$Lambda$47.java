/*
 * Turns purchase request params into an Observable. That Observable zips the advertising id with
 * the user id into a tuple, then has the activity combine the tuple with the params.
 */
package com.galrotro.android.ui.activities;

import com.galrotro.android.checkout.PurchaserFactory;
import com.galrotro.android.rx.Func2Tupler;
import com.galrotro.android.rx.Functions;
import com.galrotro.java.util.Tuple2;

import rx.Observable;
import rx.functions.Func1;

final class CheckoutActivity$$Lambda$47 implements Func1 {
    private final CheckoutActivity activity;

    CheckoutActivity$$Lambda$47(CheckoutActivity checkoutActivity) {
        this.activity = checkoutActivity;
    }

    public Object call(Object obj) {
        final CheckoutActivity checkoutActivity = this.activity;
        final PurchaserFactory.Purchaser.PurchaseRequestParams params = (PurchaserFactory.Purchaser.PurchaseRequestParams) obj;
        // Zip waits for both streams. The user-id stream replaces an error with a fallback value,
        // so a failed lookup does not end the zipped result.
        return Observable.zip(checkoutActivity.advertisingIdOrEmpty(),
                checkoutActivity.authController.sgUserId().onErrorReturn(Functions.THROWABLE_TO_NULL), new Func2Tupler())
                .map(ids -> checkoutActivity._lambda$null$326(params, (Tuple2) ids));
    }
}
