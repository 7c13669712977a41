/*
 * Takes a GetDisplayPriceLogic provider at construction. On each injectMembers call it fetches a
 * value from that provider and writes it straight into the view's field.
 */
package com.galrotro.android.ui.views.discovery.content;

import com.galrotro.pricing.core.logic.GetDisplayPriceLogic;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Fills DiscoveryListHorizontalFeaturedView's one injected member, getDisplayPriceLogic.
 */
@QualifierMetadata
@DaggerGenerated
public final class DiscoveryListHorizontalFeaturedView_MembersInjector implements MembersInjector<DiscoveryListHorizontalFeaturedView> {
  /**
   * Set once and never reassigned; the injector keeps only this source of the logic, never the
   * logic itself.
   */
  private final Provider<GetDisplayPriceLogic> getDisplayPriceLogicProvider;

  public DiscoveryListHorizontalFeaturedView_MembersInjector(Provider<GetDisplayPriceLogic> getDisplayPriceLogicProvider) {
    this.getDisplayPriceLogicProvider = getDisplayPriceLogicProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<DiscoveryListHorizontalFeaturedView> create(Provider<GetDisplayPriceLogic> getDisplayPriceLogicProvider) {
    return new DiscoveryListHorizontalFeaturedView_MembersInjector(getDisplayPriceLogicProvider);
  }

  @Override
  public void injectMembers(DiscoveryListHorizontalFeaturedView instance) {
    // Calls get() on every injection. Because the field is assigned directly, it must be visible
    // from this package.
    instance.getDisplayPriceLogic = getDisplayPriceLogicProvider.get();
  }
}
