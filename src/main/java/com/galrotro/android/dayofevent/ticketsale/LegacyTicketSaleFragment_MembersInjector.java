/*
 * A Dagger MembersInjector for LegacyTicketSaleFragment; injectMembers performs no work, so the
 * fragment passed in keeps whatever field values it already had and no dependency is resolved for
 * it.
 */
package com.galrotro.android.dayofevent.ticketsale;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class LegacyTicketSaleFragment_MembersInjector implements MembersInjector<com.galrotro.android.dayofevent.ticketsale.LegacyTicketSaleFragment> {
  @Override
  public final void injectMembers(com.galrotro.android.dayofevent.ticketsale.LegacyTicketSaleFragment instance) {
  }
}
