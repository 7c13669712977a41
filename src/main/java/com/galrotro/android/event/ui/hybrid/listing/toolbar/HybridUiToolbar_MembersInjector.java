package com.galrotro.android.event.ui.hybrid.listing.toolbar;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import com.galrotro.android.ui.views.listing.hybrid.toolbar.HybridUiToolbar;

/**
 * Dagger members injector for HybridUiToolbar; it declares no injection methods of its own.
 */
@QualifierMetadata
@DaggerGenerated
public final class HybridUiToolbar_MembersInjector implements MembersInjector<HybridUiToolbar> {
  /**
   * The toolbar has no injected members; the instance is left exactly as passed in.
   */
  @Override
  public void injectMembers(HybridUiToolbar instance) {
  }
}
