/*
 * Copies one object from each of three providers into the activity's searchController,
 * featureController and rxBinder fields. create wraps the providers and injectMembers does the
 * copying, so it must run before the activity reads those fields.
 */
package com.galrotro.android.ui.activities;

import com.galrotro.android.configuration.feature.FeatureController;
import com.galrotro.android.data.RxBinder;
import com.galrotro.android.navigation.omnisearch.SearchController;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the share screen's injected fields from providers, in declaration order.
 */
public final class ShareAppActivity_MembersInjector implements MembersInjector<ShareAppActivity> {
  private final Provider<SearchController> searchControllerProvider;

  private final Provider<FeatureController> featureControllerProvider;

  private final Provider<RxBinder> rxBinderProvider;

  /**
   * Private, so instances come only through create.
   */
  private ShareAppActivity_MembersInjector(Provider<SearchController> searchControllerProvider,
      Provider<FeatureController> featureControllerProvider, Provider<RxBinder> rxBinderProvider) {
    this.searchControllerProvider = searchControllerProvider;
    this.featureControllerProvider = featureControllerProvider;
    this.rxBinderProvider = rxBinderProvider;
  }

  @Override
  public void injectMembers(ShareAppActivity instance) {
    // get() is called once per field on every injection, so whether the activity gets a shared or
    // a fresh object depends on how each provider is bound.
    instance.searchController = searchControllerProvider.get();
    instance.featureController = featureControllerProvider.get();
    instance.rxBinder = rxBinderProvider.get();
  }

  public static MembersInjector<ShareAppActivity> create(Provider<SearchController> searchControllerProvider,
      Provider<FeatureController> featureControllerProvider, Provider<RxBinder> rxBinderProvider) {
    return new ShareAppActivity_MembersInjector(searchControllerProvider, featureControllerProvider, rxBinderProvider);
  }
}
