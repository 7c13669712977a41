/*
 * Dagger members injector for RotatingBarcode whose injectMembers assigns nothing, leaving the
 * instance unchanged.
 */
package com.galrotro.android.dayofevent.ui.view.shared;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class RotatingBarcode_MembersInjector implements MembersInjector<RotatingBarcode> {
  @Override
  public void injectMembers(RotatingBarcode instance) {
  }
}
