/*
 * A Dagger MembersInjector typed to MyTicketsBuzzfeedTransferIncomingNormalView. Its injectMembers
 * performs no work, so the view instance it receives comes back unchanged after injection.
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
public final class MyTicketsBuzzfeedTransferIncomingNormalView_MembersInjector implements MembersInjector<MyTicketsBuzzfeedTransferIncomingNormalView> {
  @Override
  public void injectMembers(MyTicketsBuzzfeedTransferIncomingNormalView instance) {
  }
}
