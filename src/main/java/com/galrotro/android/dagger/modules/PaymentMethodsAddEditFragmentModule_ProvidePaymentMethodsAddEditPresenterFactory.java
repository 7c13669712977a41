/*
 * Creates the presenter for adding and editing payment methods by passing six collaborators
 * straight to its constructor in a fixed order.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.location.countrydeterminer.CountryDeterminer;
import com.galrotro.android.payment.RxPaymentMethodsStore;
import com.galrotro.android.payment.mvp.PaymentMethodsAddEditPresenterImpl;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.api.contract.GalroTroApiV2;

import dagger.internal.Provider;

public abstract class PaymentMethodsAddEditFragmentModule_ProvidePaymentMethodsAddEditPresenterFactory implements Provider {
  /**
   * Returns a new PaymentMethodsAddEditPresenterImpl on each call. The arguments after the module
   * go to the constructor in their declared order, countryDeterminer first and logger last.
   */
  public static PaymentMethodsAddEditPresenterImpl providePaymentMethodsAddEditPresenter(
      PaymentMethodsAddEditFragmentModule paymentMethodsAddEditFragmentModule,
      CountryDeterminer countryDeterminer, GalroTroApiV2 apiV2,
      RxSchedulerFactory2 rxSchedulerFactory, RxPaymentMethodsStore paymentMethodsStore,
      AuthController authController, Logger logger) {
    return new PaymentMethodsAddEditPresenterImpl(countryDeterminer, apiV2, rxSchedulerFactory, paymentMethodsStore, authController, logger);
  }
}
