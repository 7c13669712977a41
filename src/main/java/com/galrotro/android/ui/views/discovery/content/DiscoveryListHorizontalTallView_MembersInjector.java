/*
 * Takes a GetDisplayPriceLogic provider when it is built. Each injectMembers call then asks that
 * provider for a value and assigns it directly to the tall view's field.
 */
package com.galrotro.android.ui.views.discovery.content;

import com.galrotro.pricing.core.logic.GetDisplayPriceLogic;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Fills DiscoveryListHorizontalTallView's one injected member, getDisplayPriceLogic.
 */
@QualifierMetadata
@DaggerGenerated
public final class DiscoveryListHorizontalTallView_MembersInjector implements MembersInjector<DiscoveryListHorizontalTallView> {
  /**
   * Set once in the constructor and read on every injection.
   */
  private final Provider<GetDisplayPriceLogic> getDisplayPriceLogicProvider;

  public DiscoveryListHorizontalTallView_MembersInjector(Provider<GetDisplayPriceLogic> getDisplayPriceLogicProvider) {
    this.getDisplayPriceLogicProvider = getDisplayPriceLogicProvider;
  }

  /**
   * Static factory that gives the same result as calling the constructor.
   */
  public static MembersInjector<DiscoveryListHorizontalTallView> create(Provider<GetDisplayPriceLogic> getDisplayPriceLogicProvider) {
    return new DiscoveryListHorizontalTallView_MembersInjector(getDisplayPriceLogicProvider);
  }

  @Override
  public void injectMembers(DiscoveryListHorizontalTallView instance) {
    // get() runs once per view injected. The direct assignment needs the field to be visible from
    // this package.
    instance.getDisplayPriceLogic = getDisplayPriceLogicProvider.get();
  }
}
