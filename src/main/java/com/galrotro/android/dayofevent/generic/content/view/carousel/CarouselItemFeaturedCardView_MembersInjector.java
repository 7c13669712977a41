/*
 * Implements Dagger's MembersInjector for CarouselItemFeaturedCardView, but its injection method
 * does nothing.
 */
package com.galrotro.android.dayofevent.generic.content.view.carousel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CarouselItemFeaturedCardView_MembersInjector implements MembersInjector<CarouselItemFeaturedCardView> {
  /**
   * The empty body leaves the instance untouched, whatever its state.
   */
  @Override
  public void injectMembers(CarouselItemFeaturedCardView instance) {
  }
}
