/*
 * Dagger members injector for TransferDetailsFragment whose injectMembers() always throws
 * IllegalStateException, so no field of the fragment is ever filled in through this injector.
 */
package com.galrotro.android.transfers.details;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class TransferDetailsFragment_MembersInjector implements MembersInjector<TransferDetailsFragment> {
  public TransferDetailsFragment_MembersInjector() {
  }

  @Override
  public void injectMembers(TransferDetailsFragment instance) {
    throw new IllegalStateException("Cannot inject members into a non-injectable class");
  }
}
