/*
 * Fills a CheckoutCheckOutButton's logger and sevenpackClient from the two providers given to
 * create; the private constructor leaves create as the only way to build one.
 */
package com.galrotro.android.ui.views;

import com.galrotro.android.contract.Logger;
import com.galrotro.android.sevenpack.SevenpackClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckoutCheckOutButton_MembersInjector implements MembersInjector<CheckoutCheckOutButton> {
  private final Provider<Logger> loggerProvider;
  private final Provider<SevenpackClient> sevenpackClientProvider;

  private CheckoutCheckOutButton_MembersInjector(Provider<Logger> loggerProvider, Provider<SevenpackClient> sevenpackClientProvider) {  
    // These asserts run only when assertions are enabled; otherwise a null provider fails later,
    // in injectMembers.
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
    assert sevenpackClientProvider != null;
    this.sevenpackClientProvider = sevenpackClientProvider;
  }

  @Override
  public void injectMembers(CheckoutCheckOutButton instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on each injection, so the provider's scoping decides whether buttons share
    // one instance.
    instance.logger = loggerProvider.get();
    instance.sevenpackClient = sevenpackClientProvider.get();
  }

  public static MembersInjector<CheckoutCheckOutButton> create(Provider<Logger> loggerProvider, Provider<SevenpackClient> sevenpackClientProvider) {  
      return new CheckoutCheckOutButton_MembersInjector(loggerProvider, sevenpackClientProvider);
  }
}
