/*
 * Gives an existing PaymentMethodsAddEditFragment its logger and its presenter, drawing one value
 * from each stored provider on every injectMembers call. The logger goes through the base
 * fragment's injector and the presenter through injectPresenter.
 */
package com.galrotro.android.ui.fragments;

import com.galrotro.android.contract.Logger;
import com.galrotro.android.payment.mvp.PaymentMethodsAddEditPresenter;
import com.galrotro.android.ui.BaseGalroTroFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class PaymentMethodsAddEditFragment_MembersInjector implements MembersInjector<PaymentMethodsAddEditFragment> {
  private final Provider<Logger> loggerProvider;

  private final Provider<PaymentMethodsAddEditPresenter> presenterProvider;

  public PaymentMethodsAddEditFragment_MembersInjector(
      Provider<Logger> loggerProvider,
      Provider<PaymentMethodsAddEditPresenter> presenterProvider) {
    this.loggerProvider = loggerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PaymentMethodsAddEditFragment> create(
      Provider<Logger> loggerProvider,
      Provider<PaymentMethodsAddEditPresenter> presenterProvider) {
    return new PaymentMethodsAddEditFragment_MembersInjector(loggerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PaymentMethodsAddEditFragment instance) {
    BaseGalroTroFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    // Because the presenter is fetched on every call, injecting the same fragment twice may swap
    // in a different presenter, depending on how the binding is scoped.
    PaymentMethodsAddEditFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Direct field write, no null check.
   */
  public static void injectPresenter(PaymentMethodsAddEditFragment instance, PaymentMethodsAddEditPresenter presenter) {
    instance.presenter = presenter;
  }
}
