/*
 * Fills the page's injected fields for Dagger: it holds a Logger provider and an Analytics
 * provider. Each injectMembers call takes one value from each provider into the page's logger and
 * analytics fields.
 */
package com.galrotro.android.ui.views;

import com.galrotro.android.analytics.Analytics;
import com.galrotro.android.contract.Logger;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class PayoutMethodSelectPage_MembersInjector implements MembersInjector<PayoutMethodSelectPage> {
  private final Provider<Logger> loggerProvider;
  private final Provider<Analytics> analyticsProvider;

  private PayoutMethodSelectPage_MembersInjector(
      Provider<Logger> loggerProvider,
      Provider<Analytics> analyticsProvider) {  
    // These checks run only when JVM assertions are enabled.
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;  
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<PayoutMethodSelectPage> create(
      Provider<Logger> loggerProvider,
      Provider<Analytics> analyticsProvider) {  
      return new PayoutMethodSelectPage_MembersInjector(loggerProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(PayoutMethodSelectPage instance) {  
    // Fails with an explicit message instead of a later null dereference.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.logger = loggerProvider.get();
    instance.analytics = analyticsProvider.get();
  }
}
