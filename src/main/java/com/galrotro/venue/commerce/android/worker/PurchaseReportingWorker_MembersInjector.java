/*
 * Dagger MembersInjector for PurchaseReportingWorker: injectMembers leaves the instance untouched
 * and throws a message-less RuntimeException.
 */
package com.galrotro.venue.commerce.android.worker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PurchaseReportingWorker_MembersInjector implements MembersInjector<PurchaseReportingWorker> {
  @Override
  public void injectMembers(PurchaseReportingWorker instance) {
    // RuntimeException is unchecked, so callers are not forced to catch it.
    throw new RuntimeException();
  }
}
