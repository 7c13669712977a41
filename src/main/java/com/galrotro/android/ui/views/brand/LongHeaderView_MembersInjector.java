/*
 * Dagger members injector for LongHeaderView. Its injectMembers changes nothing on the given
 * instance, so calling it has no effect.
 */
package com.galrotro.android.ui.views.brand;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class LongHeaderView_MembersInjector implements MembersInjector<LongHeaderView> {
  @Override
  public void injectMembers(LongHeaderView instance) {
  }
}
