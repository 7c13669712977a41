/*
 * Dagger MembersInjector for RallyOrderStatusView whose injectMembers body is empty, so any
 * instance passed in, null included, is left unchanged and no error is raised.
 */
package com.galrotro.android.dayofevent.rally;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class RallyOrderStatusView_MembersInjector implements MembersInjector<RallyOrderStatusView> {
  @Override
  public void injectMembers(RallyOrderStatusView instance) {
  }
}
