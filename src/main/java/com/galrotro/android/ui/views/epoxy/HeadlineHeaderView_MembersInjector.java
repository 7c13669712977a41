/*
 * Members injector for HeadlineHeaderView that has no fields to set; injectMembers leaves the
 * instance as it was.
 */
package com.galrotro.android.ui.views.epoxy;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class HeadlineHeaderView_MembersInjector implements MembersInjector<HeadlineHeaderView> {
  @Override
  public void injectMembers(HeadlineHeaderView instance) {}
}
