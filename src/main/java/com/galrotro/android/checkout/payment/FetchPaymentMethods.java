/*
 * Rx step that turns an access token into the user's list of payment methods: it calls the
 * paymentMethods endpoint, wraps the call as a Single, then an Observable, and unwraps the list
 * from the response.
 */
package com.galrotro.android.checkout.payment;

import com.galrotro.api.auth.AccessToken;
import com.galrotro.api.model.checkout.PaymentMethod;
import com.galrotro.api.model.response.PaymentMethodsResponse;
import com.galrotro.api.util.rx.CallMapper;

import java.util.List;

import rx.Observable;
import rx.Single;
import rx.functions.Func1;

public final class FetchPaymentMethods implements Func1<AccessToken, Observable<List<PaymentMethod>>> {
  private final PaymentMethods methods;

  public FetchPaymentMethods(PaymentMethods methods) {
    this.methods = methods;
  }

  @Override public Observable<List<PaymentMethod>> call(final AccessToken accessToken) {
    return Single.asObservable(CallMapper.fromCallCompat(methods.apiV2.paymentMethods$6ca6a254(accessToken))
        .map(new Func1<PaymentMethodsResponse, List<PaymentMethod>>() {
      @Override public List<PaymentMethod> call(PaymentMethodsResponse response) {
        // The list is handed on as the response holds it, with no copy or null check.
        return response.paymentMethods;
      }
    }));
  }
}
