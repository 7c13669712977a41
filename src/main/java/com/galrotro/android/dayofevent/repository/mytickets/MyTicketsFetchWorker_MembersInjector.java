package com.galrotro.android.dayofevent.repository.mytickets;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members injector that fills the injectable fields of an already created
 * MyTicketsFetchWorker.
 */
@DaggerGenerated
@QualifierMetadata
public final class MyTicketsFetchWorker_MembersInjector implements MembersInjector<MyTicketsFetchWorker> {
  @Override
  public void injectMembers(MyTicketsFetchWorker instance) {
    throw null;
  }
}
