/*
 * Dagger factory for the controller type provided by the my tickets API module. Its get()
 * completes only by throwing a NullPointerException, so no controller is ever returned.
 */
package com.galrotro.android.dayofevent.mytickets.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MyTicketsApiModule_ProvideMyTicketsBuzzfeedControllerFactory implements Factory<MyTicketsBuzzfeedController> {
  @Override
  public MyTicketsBuzzfeedController get() {
    throw null;
  }
}
