/*
 * Dagger members injector for the generic TicketScreenFragment, where SubState must extend
 * TicketScreenFragment.State. Its injectMembers assigns nothing, so the fragment is left exactly
 * as it was passed in.
 */
package com.galrotro.android.dayofevent.ui.fragment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class TicketScreenFragment_MembersInjector<SubState extends TicketScreenFragment.State, Injector> implements MembersInjector<TicketScreenFragment<SubState, Injector>> {
  @Override
  public void injectMembers(TicketScreenFragment<SubState, Injector> instance) {
  }
}
