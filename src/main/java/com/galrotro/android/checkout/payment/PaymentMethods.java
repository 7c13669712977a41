/*
 * Holds the auth controller, API client, card vault and two schedulers shared by the payment
 * steps, and offers three flows: vault a card, add a card (vault it, then register it with the
 * API) and delete by token. Each flow subscribes on backgroundScheduler and delivers on
 * foregroundScheduler. The step classes in this package read the package-private apiV2 and
 * authController fields directly.
 */
package com.galrotro.android.checkout.payment;

import com.galrotro.android.constants.Constants;
import com.galrotro.android.auth.AuthController;
import com.galrotro.android.checkout.Card;
import com.galrotro.android.checkout.vault.RxPaymentCardVault;
import com.galrotro.android.checkout.vault.RxPaymentCardVault$$Lambda$1;
import com.galrotro.android.checkout.vault.spreedly.SpreedlyPaymentCardVault$$Lambda$1;
import com.galrotro.android.debug.DebugController;
import com.galrotro.android.rx.Func2Tupler;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.api.auth.AccessToken;
import com.galrotro.api.contract.GalroTroApiV2;
import com.galrotro.api.model.checkout.PaymentMethod;
import com.galrotro.api.model.response.PaymentMethodResponse;
import com.galrotro.api.model.response.PaymentMethodsResponse;
import com.galrotro.api.util.rx.CallMapper;
import com.galrotro.java.util.Tuple2;

import rx.Observable;
import rx.Scheduler;
import rx.Single;
import rx.functions.Func1;

public final class PaymentMethods {
  final AuthController authController;
  public final Scheduler backgroundScheduler;
  public final Scheduler foregroundScheduler;
  private final DebugController debugController;

  /**
   * Captured once in the constructor from authController.accessToken(); it is public and can be
   * replaced. addPaymentMethod zips against it, while delete asks authController for a fresh
   * observable on each call.
   */
  public Observable<AccessToken> accessTokenObservable;
  final GalroTroApiV2 apiV2;
  public final RxSchedulerFactory rxSchedulerFactory;
  final RxPaymentCardVault paymentCardVault;

  public PaymentMethods(AuthController authController, GalroTroApiV2 galroTroApiV2, RxSchedulerFactory rxSchedulerFactory, RxPaymentCardVault rxPaymentCardVault, Scheduler background, Scheduler foreground, DebugController debugController) {
    this.authController = authController;
    this.backgroundScheduler = background;
    this.foregroundScheduler = foreground;
    this.debugController = debugController;
    this.accessTokenObservable = authController.accessToken();
    this.apiV2 = galroTroApiV2;
    this.rxSchedulerFactory = rxSchedulerFactory;
    this.paymentCardVault = rxPaymentCardVault;
  }

  /**
   * Zip pairs each vaulted method with a token in order; if either source completes without
   * emitting, no add call is made. The observeOn(backgroundScheduler) after vaultCard is needed
   * because vaultCard ends on foregroundScheduler, and without it the pairing and API call setup
   * would run on the foreground thread.
   */
  public final Observable<PaymentMethodResponse> addPaymentMethod$3618f856(Card card) {
    return
        Observable.zip(vaultCard(card).observeOn(backgroundScheduler), accessTokenObservable, new Func2Tupler())
            .flatMap(new Func1<Tuple2<PaymentMethod, AccessToken>, Observable<PaymentMethodResponse>>() {
              @Override
              public final Observable<PaymentMethodResponse> call(Tuple2<PaymentMethod, AccessToken> paymentMethodAndAccessToken) {
                // By the tuple's type, first holds the vaulted method and second the token,
                // matching the zip's source order.
                final AccessToken accessToken = paymentMethodAndAccessToken.second;
                final PaymentMethod paymentMethod = paymentMethodAndAccessToken.first;

                return Single.asObservable(CallMapper.fromCallCompat(apiV2.addPaymentMethod$31a1b2e2(accessToken, paymentMethod)));
              }
            }).subscribeOn(backgroundScheduler).observeOn(foregroundScheduler);
  }

  /**
   * The card is paired with a value built from the client id and user id, and the vault is then
   * called inside fromCallable, so the blocking work happens only on subscription and anything it
   * throws arrives as onError.
   */
  public final Observable<PaymentMethod> vaultCard(Card card) {
    Observable observable = Observable.just(card);
    final AuthController authController = this.authController;
    Single<String> clientIdSingle = Constants.CLIENT_ID_SINGLE;
    // a missing user id is passed on as null
    Single<Integer> userIdSingle = authController.sgUserId().toSingle()
        .onErrorResumeNext(Single.<Integer>just(null));
    // Single.zip waits for both ids; the combiner merges them into the one value the vault
    // receives as objects.second. Since Observable.just emits once, at most one pair, and so one
    // vault call, results per subscription.
    return Observable.zip(observable, Single.asObservable(Single.zip(clientIdSingle, userIdSingle, SpreedlyPaymentCardVault$$Lambda$1.lambdaFactory$())), new Func2Tupler())
        .flatMap(new Func1<Tuple2<Card, Object>, Observable<PaymentMethod>>() {

          @Override
          public final Observable<PaymentMethod> call(Tuple2<Card, Object> objects) {
            return Observable.fromCallable(RxPaymentCardVault$$Lambda$1.lambdaFactory$(paymentCardVault, objects.first, objects.second));
          }
        }).subscribeOn(backgroundScheduler).observeOn(foregroundScheduler);
  }

  public final Observable<PaymentMethodsResponse> delete(final String paymentMethodToken) {

    Observable observable = Observable.just(paymentMethodToken);
    // Observable.just emits the token once, so the zip yields at most one pair and one delete call
    // per subscription; errors from the call are not caught here.
    return Observable.zip(authController.accessToken(), observable, new Func2Tupler())
        .flatMap(new Func1<Tuple2<AccessToken, String>, Observable<PaymentMethodsResponse>>() {
          @Override
          public final Observable<PaymentMethodsResponse> call(Tuple2<AccessToken, String> objects) {
            return Single.asObservable(CallMapper.fromCallCompat(apiV2.deletePaymentMethod$311bca22(objects.first, objects.second)));
          }
        }).subscribeOn(backgroundScheduler).observeOn(foregroundScheduler);
  }
}
