/*
 * Dagger Factory binding TransferAnalytics from the transfer subpackage, handed out through get();
 * its scope and qualifier metadata annotations carry no values.
 */
package com.galrotro.android.dayofevent;

import com.galrotro.android.dayofevent.transfer.TransferAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DayOfEventAndroidModule_ProvideTransferAnalyticsFactory implements Factory<TransferAnalytics> {
  @Override
  public TransferAnalytics get() {
    throw null;
  }
}
