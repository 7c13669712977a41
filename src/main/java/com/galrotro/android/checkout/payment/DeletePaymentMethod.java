/*
 * Builds an Rx step that deletes one stored payment method on the server and then re-emits the
 * response it was handed, shaped for use with flatMap after an earlier call. A failed delete is
 * absorbed: onErrorResumeNext substitutes the incoming response, so the chain goes on whether or
 * not the delete succeeded.
 */
package com.galrotro.android.checkout.payment;

import com.galrotro.api.model.checkout.PaymentMethod;
import com.galrotro.api.model.response.PaymentMethodResponse;
import com.galrotro.api.model.response.PaymentMethodsResponse;
import com.galrotro.api.util.rx.CallMapper;

import rx.Observable;
import rx.Single;
import rx.functions.Func1;

public final class DeletePaymentMethod implements Func1<PaymentMethodResponse, Observable<PaymentMethodResponse>> {
  private final PaymentMethods methods;
  private final PaymentMethod method;

  public DeletePaymentMethod(PaymentMethods methods, PaymentMethod method) {
    this.methods = methods;
    this.method = method;
  }

  /**
   * The access token is read synchronously with peekAccessToken when call runs, rather than
   * received as input as in the other steps. The method's token comes from the constructor.
   */
  @Override public Observable<PaymentMethodResponse> call(final PaymentMethodResponse response) {
    return Single.asObservable(CallMapper.fromCallCompat(methods.apiV2.deletePaymentMethod$311bca22(
        methods.authController.peekAccessToken(), method.token))
        .map(new Func1<PaymentMethodsResponse, PaymentMethodResponse>() {
          @Override public PaymentMethodResponse call(PaymentMethodsResponse paymentMethodsResponse) {
            // the delete result is dropped; the given response is passed on
            return response;
          }
        })
        .onErrorResumeNext(Single.just(response)));
  }
}
