/*
 * A Dagger MembersInjector for MyTicketsBuzzfeedCardView. Its injectMembers body is empty, so
 * passing a view through it leaves every field of that instance exactly as it was.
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
public final class MyTicketsBuzzfeedCardView_MembersInjector implements MembersInjector<MyTicketsBuzzfeedCardView> {
  @Override
  public void injectMembers(MyTicketsBuzzfeedCardView instance) {
  }
}
