/*
 * Dagger members injector for PresalesBottomSheetFragment; injectMembers has an empty body, so
 * calling it sets nothing on the fragment.
 */
package com.galrotro.android.event.presales;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class PresalesBottomSheetFragment_MembersInjector implements MembersInjector<PresalesBottomSheetFragment> {
  @Override
  public void injectMembers(PresalesBottomSheetFragment instance) {
  }
}
