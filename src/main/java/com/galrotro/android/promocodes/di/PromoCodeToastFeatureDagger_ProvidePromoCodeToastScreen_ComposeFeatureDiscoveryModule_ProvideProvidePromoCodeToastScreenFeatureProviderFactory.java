/*
 * Dagger factory for the promo code toast screen's ComposeFeatureProvider. get() delegates to the
 * static method, so both paths build the provider the same way.
 */
package com.galrotro.android.promocodes.di;

import com.galrotro.android.promocodes.presentation.PromoCodeToastPresentation;
import com.galrotro.di.feature.ComposeFeatureProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.jvm.internal.Reflection;

public final class
    PromoCodeToastFeatureDagger_ProvidePromoCodeToastScreen_ComposeFeatureDiscoveryModule_ProvideProvidePromoCodeToastScreenFeatureProviderFactory
    implements Factory<ComposeFeatureProvider<?, ?, ?>> {
  @Override
  public ComposeFeatureProvider<?, ?, ?> get() {
    return provideProvidePromoCodeToastScreenFeatureProvider();
  }

  /**
   * Static so callers can build the provider without a factory instance. Each call creates a new
   * PromoCodeToastScreenFeatureProvider.
   */
  public static PromoCodeToastScreenFeatureProvider
      provideProvidePromoCodeToastScreenFeatureProvider() {
    // The feature is named after its presentation class.
    String name = Reflection.getOrCreateKotlinClass(PromoCodeToastPresentation.class).getQualifiedName();
    // The constructor cannot return null, so the not-null check always passes the new provider
    // through.
    return Preconditions.checkNotNullFromProvides(new PromoCodeToastScreenFeatureProvider(name));
  }
}
