/*
 * A Dagger MembersInjector for MyTicketsBuzzfeedEventTicketsPointerCompactView. injectMembers does
 * nothing with its argument, so calling it with any instance, even null, changes nothing.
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
public final class MyTicketsBuzzfeedEventTicketsPointerCompactView_MembersInjector implements MembersInjector<MyTicketsBuzzfeedEventTicketsPointerCompactView> {
  @Override
  public void injectMembers(MyTicketsBuzzfeedEventTicketsPointerCompactView instance) {
  }
}
