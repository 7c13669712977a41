/*
 * Dagger members injector for TransferAcceptWorker whose injectMembers() rejects every call with
 * an IllegalStateException, so no field of a worker instance is ever set through it.
 */
package com.galrotro.android.transfers;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class TransferAcceptWorker_MembersInjector implements MembersInjector<TransferAcceptWorker> {
  public TransferAcceptWorker_MembersInjector() {
  }

  @Override
  public void injectMembers(TransferAcceptWorker instance) {
    throw new IllegalStateException("Cannot inject members into a non-injectable class");
  }
}
