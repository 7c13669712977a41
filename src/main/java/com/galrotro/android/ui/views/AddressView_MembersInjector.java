/*
 * A Dagger members injector that fills AddressView's logger field from a provider; instances are
 * created only through create.
 */
package com.galrotro.android.ui.views;

import com.galrotro.android.contract.Logger;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} for {@link AddressView}
 */
public final class AddressView_MembersInjector implements MembersInjector<AddressView> {
  private final Provider<Logger> loggerProvider;

  private AddressView_MembersInjector(Provider<Logger> loggerProvider) {
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public void injectMembers(AddressView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls the provider on every injection; whether instances share one logger depends on the
    // provider's binding.
    instance.logger = loggerProvider.get();
  }

  public static MembersInjector<AddressView> create(Provider<Logger> loggerProvider) {
    return new AddressView_MembersInjector(loggerProvider);
  }
}
