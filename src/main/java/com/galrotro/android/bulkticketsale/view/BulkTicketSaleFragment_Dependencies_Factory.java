/*
 * Dagger factory for BulkTicketSaleFragment.Dependencies; component code reaches it through get(),
 * and the empty metadata means no qualifier or scope applies.
 */
package com.galrotro.android.bulkticketsale.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BulkTicketSaleFragment_Dependencies_Factory implements Factory<BulkTicketSaleFragment.Dependencies> {
  @Override
  public BulkTicketSaleFragment.Dependencies get() {
    throw null;
  }
}
