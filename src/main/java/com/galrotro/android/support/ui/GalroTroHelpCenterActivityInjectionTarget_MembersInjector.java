/*
 * Dagger members injector for GalroTroHelpCenterActivityInjectionTarget; injectMembers has an
 * empty body, so it assigns no fields and leaves the given instance unchanged.
 */
package com.galrotro.android.support.ui;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GalroTroHelpCenterActivityInjectionTarget_MembersInjector implements MembersInjector<GalroTroHelpCenterActivityInjectionTarget> {
  @Override
  public void injectMembers(GalroTroHelpCenterActivityInjectionTarget instance) {
  }
}
