/*
 * Sets five injected fields of a CheckoutDetailCard (logger, authController, schedulers, analytics
 * and sevenpackClient) from the providers given to create. Each injection asks every provider for
 * a value in turn. The class keeps no state but those providers.
 */
package com.galrotro.android.ui.views;

import com.galrotro.android.analytics.Analytics;
import com.galrotro.android.auth.AuthController;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.sevenpack.SevenpackClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckoutDetailCard_MembersInjector implements MembersInjector<CheckoutDetailCard> {
  private final Provider<Logger> loggerProvider;
  private final Provider<AuthController> authControllerProvider;
  private final Provider<RxSchedulerFactory> schedulersProvider;
  private final Provider<Analytics> analyticsProvider;
  private final Provider<SevenpackClient> sevenpackClientProvider;

  private CheckoutDetailCard_MembersInjector(Provider<Logger> loggerProvider, Provider<AuthController> authControllerProvider, Provider<RxSchedulerFactory> schedulersProvider, Provider<Analytics> analyticsProvider, Provider<SevenpackClient> sevenpackClientProvider) {  
    // The asserts check the providers only when assertions are enabled.
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
    assert authControllerProvider != null;
    this.authControllerProvider = authControllerProvider;
    assert schedulersProvider != null;
    this.schedulersProvider = schedulersProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert sevenpackClientProvider != null;
    this.sevenpackClientProvider = sevenpackClientProvider;
  }

  @Override
  public void injectMembers(CheckoutDetailCard instance) {  
    // A null card throws before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are written in this order, so a provider that throws leaves the fields after it
    // unset.
    instance.logger = loggerProvider.get();
    instance.authController = authControllerProvider.get();
    instance.schedulers = schedulersProvider.get();
    instance.analytics = analyticsProvider.get();
    instance.sevenpackClient = sevenpackClientProvider.get();
  }

  /**
   * The arguments must follow the constructor's order; each has a different Provider type, so
   * swapping two would not compile.
   */
  public static MembersInjector<CheckoutDetailCard> create(Provider<Logger> loggerProvider, Provider<AuthController> authControllerProvider, Provider<RxSchedulerFactory> schedulersProvider, Provider<Analytics> analyticsProvider, Provider<SevenpackClient> sevenpackClientProvider) {  
      return new CheckoutDetailCard_MembersInjector(loggerProvider, authControllerProvider, schedulersProvider, analyticsProvider, sevenpackClientProvider);
  }
}
