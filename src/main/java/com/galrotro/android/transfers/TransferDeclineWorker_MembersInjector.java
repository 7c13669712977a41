/*
 * Dagger members injector for TransferDeclineWorker; every injectMembers() call throws
 * IllegalStateException before touching the instance, so this injector never sets any of its
 * fields.
 */
package com.galrotro.android.transfers;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class TransferDeclineWorker_MembersInjector implements MembersInjector<TransferDeclineWorker> {
  public TransferDeclineWorker_MembersInjector() {
  }

  @Override
  public void injectMembers(TransferDeclineWorker instance) {
    throw new IllegalStateException("Cannot inject members into a non-injectable class");
  }
}
