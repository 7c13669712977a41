/*
 * Members injector for BrandToolbarHeaderView that holds no providers, so injectMembers has
 * nothing to assign and returns immediately.
 */
package com.galrotro.android.ui.widgets;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class BrandToolbarHeaderView_MembersInjector implements MembersInjector<BrandToolbarHeaderView> {
  @Override
  public void injectMembers(BrandToolbarHeaderView instance) {}
}
