/*
 * Keeps a GetDisplayPriceLogic provider and, each time injectMembers runs, assigns the provider's
 * current value to the horizontal view's field.
 */
package com.galrotro.android.ui.views.discovery.content;

import com.galrotro.pricing.core.logic.GetDisplayPriceLogic;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Fills DiscoveryListHorizontalView's one injected member, getDisplayPriceLogic.
 */
@QualifierMetadata
@DaggerGenerated
public final class DiscoveryListHorizontalView_MembersInjector implements MembersInjector<DiscoveryListHorizontalView> {
  /**
   * Final, so one injector always reads from the same provider.
   */
  private final Provider<GetDisplayPriceLogic> getDisplayPriceLogicProvider;

  public DiscoveryListHorizontalView_MembersInjector(Provider<GetDisplayPriceLogic> getDisplayPriceLogicProvider) {
    this.getDisplayPriceLogicProvider = getDisplayPriceLogicProvider;
  }

  /**
   * Static factory, equivalent to the constructor.
   */
  public static MembersInjector<DiscoveryListHorizontalView> create(Provider<GetDisplayPriceLogic> getDisplayPriceLogicProvider) {
    return new DiscoveryListHorizontalView_MembersInjector(getDisplayPriceLogicProvider);
  }

  @Override
  public void injectMembers(DiscoveryListHorizontalView instance) {
    // One get() call per injected view. The field must be visible from this package for this
    // direct write.
    instance.getDisplayPriceLogic = getDisplayPriceLogicProvider.get();
  }
}
