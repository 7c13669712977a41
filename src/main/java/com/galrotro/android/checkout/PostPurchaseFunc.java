/*
 * Maps a Tuple2 to the Observable form of the postPurchase$6e7919ec API call. The tuple's first
 * value must be the Purchase and its second the AccessToken.
 */
package com.galrotro.android.checkout;

import com.galrotro.api.auth.AccessToken;
import com.galrotro.api.model.checkout.Purchase;
import com.galrotro.api.util.rx.CallMapper;
import com.galrotro.java.util.Tuple2;

import rx.Single;
import rx.functions.Func1;

public final class PostPurchaseFunc implements Func1 {
    private final PurchaserFactory.Purchaser purchaser;

    public final Object call(Object value) {
        PurchaserFactory.Purchaser purchaser = this.purchaser;
        // A value that is not a Tuple2, or that holds the wrong types, fails with a
        // ClassCastException here.
        Tuple2 purchaseAndToken = (Tuple2) value;
        return Single.asObservable(CallMapper.fromCallCompat(purchaser.api.postPurchase$6e7919ec(
                (AccessToken) purchaseAndToken.second, (Purchase) purchaseAndToken.first)));
    }

    public PostPurchaseFunc(PurchaserFactory.Purchaser purchaser) {
        this.purchaser = purchaser;
    }
}
