/*
 * Rx step that takes an access token paired with a payment method, sends the method to the API's
 * update call and emits the resulting payment methods response once; errors pass through to the
 * subscriber.
 */
package com.galrotro.android.checkout.payment;

import com.galrotro.api.auth.AccessToken;
import com.galrotro.api.model.checkout.PaymentMethod;
import com.galrotro.api.model.response.PaymentMethodsResponse;
import com.galrotro.api.util.rx.CallMapper;
import com.galrotro.java.util.Tuple2;

import rx.Observable;
import rx.Single;
import rx.functions.Func1;

public final class UpdatePaymentMethod implements Func1<Tuple2<AccessToken, PaymentMethod>, Observable<PaymentMethodsResponse>> {
  private final PaymentMethods methods;

  public UpdatePaymentMethod(PaymentMethods methods) {
    this.methods = methods;
  }

  @Override public Observable<PaymentMethodsResponse> call(final Tuple2<AccessToken, PaymentMethod> accessTokenAndPaymentMethod) {
    // The tuple must be ordered token first, method second, the reverse of the pair
    // addPaymentMethod builds in PaymentMethods.
    final AccessToken accessToken = accessTokenAndPaymentMethod.first;
    final PaymentMethod paymentMethod = accessTokenAndPaymentMethod.second;
    return Single.asObservable(CallMapper.fromCallCompat(methods.apiV2.updatePaymentMethod$31a1b2e2(
        accessToken, paymentMethod)));
  }
}
