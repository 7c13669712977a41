/*
 * Dagger members injector for TransferManagerFragment whose injectMembers() rejects every instance
 * with an IllegalStateException, so nothing is injected into the fragment's fields through it.
 */
package com.galrotro.android.transfers.manager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class TransferManagerFragment_MembersInjector implements MembersInjector<TransferManagerFragment> {
  public TransferManagerFragment_MembersInjector() {
  }

  @Override
  public void injectMembers(TransferManagerFragment instance) {
    throw new IllegalStateException("Cannot inject members into a non-injectable class");
  }
}
