/*
 * Rx step that, given an access token, asks the API to make the stored payment method token the
 * default and emits the server's payment methods response. Unlike DeletePaymentMethod, errors are
 * not caught here and reach the subscriber.
 */
package com.galrotro.android.checkout.payment;

import com.galrotro.api.auth.AccessToken;
import com.galrotro.api.model.response.PaymentMethodsResponse;
import com.galrotro.api.util.rx.CallMapper;

import rx.Observable;
import rx.Single;
import rx.functions.Func1;

public final class SetDefaultPaymentMethod implements Func1<AccessToken, Observable<PaymentMethodsResponse>> {
  private final PaymentMethods methods;
  private final String paymentMethodToken;

  public SetDefaultPaymentMethod(PaymentMethods methods, String paymentMethodToken) {
    this.methods = methods;
    this.paymentMethodToken = paymentMethodToken;
  }

  /**
   * The Call is wrapped as a Single, then an Observable, so it can be flatMapped from a token
   * stream.
   */
  @Override public Observable<PaymentMethodsResponse> call(final AccessToken accessToken) {
    return Single.asObservable(CallMapper.fromCallCompat(methods.apiV2.setDefaultPaymentMethod$311bca22(
        accessToken, paymentMethodToken)));
  }
}
