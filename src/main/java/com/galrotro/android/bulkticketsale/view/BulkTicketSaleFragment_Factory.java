/*
 * Dagger factory for BulkTicketSaleFragment; generated code calls get(), and the empty metadata
 * marks the binding as unqualified and unscoped.
 */
package com.galrotro.android.bulkticketsale.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BulkTicketSaleFragment_Factory implements Factory<BulkTicketSaleFragment> {
  @Override
  public BulkTicketSaleFragment get() {
    throw null;
  }
}
