/*
 * A Dagger MembersInjector for MyTicketsBuzzfeedFragment that sets no fields: injectMembers throws
 * IllegalStateException for any instance passed, null included.
 */
package com.galrotro.android.dayofevent.mytickets;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class MyTicketsBuzzfeedFragment_MembersInjector implements MembersInjector<MyTicketsBuzzfeedFragment> {
  @Override
  public void injectMembers(MyTicketsBuzzfeedFragment instance) {
    throw new IllegalStateException("Stub for depreciated class.");
  }

}
