/*
 * Dagger members injector for the compact pointer view. Its injectMembers body is empty, so
 * injecting an instance sets no fields and leaves it unchanged.
 */
package com.galrotro.mytickets.legacy.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class MyTicketsBuzzfeedEventTicketsPointerCompactView_MembersInjector implements MembersInjector<MyTicketsBuzzfeedEventTicketsPointerCompactView> {
  @Override
  public void injectMembers(MyTicketsBuzzfeedEventTicketsPointerCompactView instance) {
  }
}
