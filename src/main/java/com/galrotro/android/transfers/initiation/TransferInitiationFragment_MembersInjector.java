/*
 * Dagger members injector for TransferInitiationFragment; injectMembers() throws
 * IllegalStateException on every call and leaves the instance untouched, so no fragment fields are
 * set through it.
 */
package com.galrotro.android.transfers.initiation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class TransferInitiationFragment_MembersInjector implements MembersInjector<TransferInitiationFragment> {
  public TransferInitiationFragment_MembersInjector() {
  }

  @Override
  public void injectMembers(TransferInitiationFragment instance) {
    throw new IllegalStateException("Cannot inject members into a non-injectable class");
  }
}
