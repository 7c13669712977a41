/*
 * Fills the dependency fields of a ListingDetailCardView from five javax.inject providers, one per
 * field, under the Dagger MembersInjector contract. Instances come only from create and are then
 * used by calling injectMembers on each view after it is built. The view's fields are written
 * directly, so they must stay visible to this package. Nothing is cached here: every injectMembers
 * call asks each provider again, so whether views share a Picasso, Logger or other object is
 * decided by the providers.
 */
package com.galrotro.android.ui.views;

import com.galrotro.android.contract.Logger;
import com.galrotro.android.sevenpack.SevenpackClient;
import com.galrotro.android.userpreferences.UserPreferences;
import com.galrotro.android.utilities.aip.AipHelper;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListingDetailCardView_MembersInjector implements MembersInjector<ListingDetailCardView> {
  private final Provider<Picasso> picassoProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<AipHelper> aipHelperProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<SevenpackClient> sevenpackClientProvider;

  /**
   * These null checks are Java assertions, so they run only when assertions are enabled; with them
   * off, a null provider is stored and fails later with a NullPointerException inside
   * injectMembers.
   */
  private ListingDetailCardView_MembersInjector(Provider<Picasso> picassoProvider, Provider<Logger> loggerProvider, Provider<AipHelper> aipHelperProvider, Provider<UserPreferences> userPreferencesProvider, Provider<SevenpackClient> sevenpackClientProvider) {  
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
    assert aipHelperProvider != null;
    this.aipHelperProvider = aipHelperProvider;
    assert userPreferencesProvider != null;
    this.userPreferencesProvider = userPreferencesProvider;
    assert sevenpackClientProvider != null;
    this.sevenpackClientProvider = sevenpackClientProvider;
  }

  @Override
  public void injectMembers(ListingDetailCardView instance) {
    // Rejects a null view up front with a clear message, before any provider is called or any
    // field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.picasso = picassoProvider.get();
    instance.logger = loggerProvider.get();
    instance.aipHelper = aipHelperProvider.get();
    instance.userPreferences = userPreferencesProvider.get();
    instance.sevenpackClient = sevenpackClientProvider.get();
  }

  /**
   * This static factory is the only way to build an injector, since the constructor is private;
   * the argument order must match the constructor's.
   */
  public static MembersInjector<ListingDetailCardView> create(Provider<Picasso> picassoProvider, Provider<Logger> loggerProvider, Provider<AipHelper> aipHelperProvider, Provider<UserPreferences> userPreferencesProvider, Provider<SevenpackClient> sevenpackClientProvider) {  
      return new ListingDetailCardView_MembersInjector(picassoProvider, loggerProvider, aipHelperProvider, userPreferencesProvider, sevenpackClientProvider);
  }
}
