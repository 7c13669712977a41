/*
 * A Dagger MembersInjector typed to MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView.
 * injectMembers contains no statements, so an injection call has no effect on the view it
 * receives.
 */
package com.galrotro.android.dayofevent.mytickets.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView_MembersInjector implements MembersInjector<MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView> {
  @Override
  public void injectMembers(MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView instance) {
  }
}
