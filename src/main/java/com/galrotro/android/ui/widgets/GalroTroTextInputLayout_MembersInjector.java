/*
 * Members injector for GalroTroTextInputLayout with no injected fields; injectMembers accepts the
 * instance and makes no change to it.
 */
package com.galrotro.android.ui.widgets;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class GalroTroTextInputLayout_MembersInjector implements MembersInjector<GalroTroTextInputLayout> {
  @Override
  public void injectMembers(GalroTroTextInputLayout instance) {}
}
