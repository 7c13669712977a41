/*
 * Dagger members injector for TransferInitiationEventView; each injectMembers() call throws
 * IllegalStateException without reading the instance, so this injector never sets any of the
 * view's fields.
 */
package com.galrotro.android.transfers.initiation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class TransferInitiationEventView_MembersInjector implements MembersInjector<TransferInitiationEventView> {
  public TransferInitiationEventView_MembersInjector() {
  }

  @Override
  public void injectMembers(TransferInitiationEventView instance) {
    throw new IllegalStateException("Cannot inject members into a non-injectable class");
  }
}
