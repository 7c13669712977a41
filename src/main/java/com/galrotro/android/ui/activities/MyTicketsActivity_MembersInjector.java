/*
 * Dagger members injector for MyTicketsActivity. Its private constructor means create is the only
 * way to build it. It keeps three providers, and each injectMembers call asks every provider for a
 * value and writes the results into the activity's sevenpackClient, logger and searchController
 * fields.
 */
package com.galrotro.android.ui.activities;

import com.galrotro.android.navigation.omnisearch.SearchController;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.sevenpack.SevenpackClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyTicketsActivity_MembersInjector implements MembersInjector<MyTicketsActivity> {
  private final Provider<SevenpackClient> sevenpackClientProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<SearchController> searchControllerProvider;

  private MyTicketsActivity_MembersInjector(
      Provider<SevenpackClient> sevenpackClientProvider,
      Provider<Logger> loggerProvider,
      Provider<SearchController> searchControllerProvider) {
    // These null checks only run when assertions are enabled in the JVM.
    assert sevenpackClientProvider != null;
    this.sevenpackClientProvider = sevenpackClientProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
    assert searchControllerProvider != null;
    this.searchControllerProvider = searchControllerProvider;
  }

  @Override
  public void injectMembers(MyTicketsActivity instance) {
    // A null activity is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sevenpackClient = sevenpackClientProvider.get();
    instance.logger = loggerProvider.get();
    // MyTicketsActivity.setToolbar dereferences this field, so that override depends on injection
    // having happened first.
    instance.searchController = searchControllerProvider.get();
  }

  public static MembersInjector<MyTicketsActivity> create(
      Provider<SevenpackClient> sevenpackClientProvider,
      Provider<Logger> loggerProvider,
      Provider<SearchController> searchControllerProvider) {
      // Providers are kept in the same order as the constructor's parameters.
      return new MyTicketsActivity_MembersInjector(sevenpackClientProvider, loggerProvider, searchControllerProvider);
  }
}
