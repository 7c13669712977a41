/*
 * Single-method contract that takes a ListingBackgroundView as the target to inject.
 */
package com.galrotro.android.dagger.injectors.views;

import com.galrotro.android.ui.views.listing.ListingBackgroundView;

public interface ListingBackgroundViewInjector {
  void inject(ListingBackgroundView view);
}
