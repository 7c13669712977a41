/*
 * Dagger members injector for TicketSaleFragment; its injectMembers body is empty, so injection
 * sets no fields on the fragment.
 */
package com.galrotro.android.dayofevent.ticketsale;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class TicketSaleFragment_MembersInjector implements MembersInjector<TicketSaleFragment> {
  @Override
  public void injectMembers(TicketSaleFragment instance) {
  }
}
