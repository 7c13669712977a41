/*
 * Copies one Analytics and one PlayStoreReviewController into a DiscoveryFilterViewDate by plain
 * field assignment. Both providers are held from construction, and injectMembers asks each of them
 * for a value on every call, analytics first. It then hands the values to the static setters,
 * which callers can also use on their own to set a single field.
 */
package com.galrotro.android.ui.views.discovery.filter;

import com.galrotro.android.analytics.Analytics;
import com.galrotro.android.playstoreprompt.PlayStoreReviewController;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Dagger members injector that fills the analytics and Play Store review controller of
 * DiscoveryFilterViewDate.
 */
@DaggerGenerated
@QualifierMetadata
public final class DiscoveryFilterViewDate_MembersInjector implements MembersInjector<DiscoveryFilterViewDate> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<PlayStoreReviewController> playStoreReviewControllerProvider;

  public DiscoveryFilterViewDate_MembersInjector(Provider<Analytics> analyticsProvider, Provider<PlayStoreReviewController> playStoreReviewControllerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.playStoreReviewControllerProvider = playStoreReviewControllerProvider;
  }

  /**
   * Static factory kept alongside the constructor; it only wraps the two providers and does not
   * call them.
   */
  public static MembersInjector<DiscoveryFilterViewDate> create(Provider<Analytics> analyticsProvider, Provider<PlayStoreReviewController> playStoreReviewControllerProvider) {
    return new DiscoveryFilterViewDate_MembersInjector(analyticsProvider, playStoreReviewControllerProvider);
  }

  @Override
  public void injectMembers(DiscoveryFilterViewDate instance) {
    // A fresh get runs on each injection, so whether every view receives the same instance depends
    // on how the provider is scoped.
    injectAnalytics(instance, analyticsProvider.get());
    injectPlayStoreReviewController(instance, playStoreReviewControllerProvider.get());
  }

  @InjectedFieldSignature("com.galrotro.android.ui.views.discovery.filter.DiscoveryFilterViewDate.analytics")
  public static void injectAnalytics(DiscoveryFilterViewDate instance, Analytics analytics) {
    // Writes the field directly, which needs the target field to be visible from this package; a
    // later inject call overwrites it.
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("com.galrotro.android.ui.views.discovery.filter.DiscoveryFilterViewDate.playStoreReviewController")
  public static void injectPlayStoreReviewController(DiscoveryFilterViewDate instance, PlayStoreReviewController playStoreReviewController) {
    instance.playStoreReviewController = playStoreReviewController;
  }
}
