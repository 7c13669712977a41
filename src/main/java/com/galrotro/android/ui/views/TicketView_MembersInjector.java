/*
 * Fills TicketView's picasso and logger fields from two Dagger providers. create builds the
 * injector, and each injectMembers call reads a value from each provider and assigns it.
 */
package com.galrotro.android.ui.views;

import com.galrotro.android.contract.Logger;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TicketView_MembersInjector implements MembersInjector<TicketView> {
  private final Provider<Picasso> picassoProvider;
  private final Provider<Logger> loggerProvider;

  private TicketView_MembersInjector(Provider<Picasso> picassoProvider, Provider<Logger> loggerProvider) {  
    // These checks run only when JVM assertions are enabled.
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;  
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;  
  }

  @Override
  public final void injectMembers(final TicketView instance) {
    // A null target is rejected before either provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.picasso = picassoProvider.get();
    instance.logger = loggerProvider.get();
  }

  public static MembersInjector<TicketView> create(Provider<Picasso> picassoProvider, Provider<Logger> loggerProvider) {  
      return new TicketView_MembersInjector(picassoProvider, loggerProvider);
  }
}
