/*
 * Dagger members injector for TicketsCarouselFragment; its injectMembers body is empty, so
 * injection leaves the fragment's fields unchanged.
 */
package com.galrotro.android.dayofevent.ticketscarousel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class TicketsCarouselFragment_MembersInjector implements MembersInjector<TicketsCarouselFragment> {
  @Override
  public void injectMembers(TicketsCarouselFragment instance) {
  }
}
