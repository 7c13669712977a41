/*
 * Dagger Factory for PurchaseReportingWorkSchedulerImpl: every get() call ends in a
 * NullPointerException from `throw null` instead of returning an instance.
 */
package com.galrotro.venue.commerce.android.scheduler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty scope metadata means unscoped, and empty qualifier metadata means no qualifier on the
 * binding.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PurchaseReportingWorkSchedulerImpl_Factory implements Factory<PurchaseReportingWorkSchedulerImpl> {
  @Override
  public PurchaseReportingWorkSchedulerImpl get() {
    throw null;
  }
}
