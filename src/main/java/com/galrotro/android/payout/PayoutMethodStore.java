/*
 * Contract for loading, adding, editing and awaiting activation of the payout method; each call
 * returns an RxJava 1 Observable of the API model.
 */
package com.galrotro.android.payout;

import com.galrotro.api.model.sales.PayoutMethod;
import com.galrotro.api.model.sales.PayoutMethodRequest;

import rx.Observable;

public interface PayoutMethodStore {
    Observable<PayoutMethod> activePayoutMethod();

    Observable<PayoutMethod> addPayoutMethod(PayoutMethodRequest request);

    Observable<PayoutMethod> editPayoutMethod(PayoutMethod original, PayoutMethodRequest updated);

    Observable<PayoutMethod> payoutMethod();
}
