/*
 * Dagger members injector for TransferManagerView, whose injectMembers receives a view instance
 * and assigns no fields on it.
 */
package com.galrotro.android.dayofevent.transfer.ui;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class TransferManagerView_MembersInjector implements MembersInjector<TransferManagerView> {
  @Override
  public void injectMembers(TransferManagerView instance) {
  }
}
