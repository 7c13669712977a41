/*
 * Dagger members injector for ConnectedServiceView with no dependencies. It holds no providers,
 * and injectMembers leaves the instance untouched, so injection is a no-op.
 */
package com.galrotro.android.ui.views;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ConnectedServiceView_MembersInjector implements MembersInjector<ConnectedServiceView> {
  public ConnectedServiceView_MembersInjector() {
  }

  public static MembersInjector<ConnectedServiceView> create() {
    return new ConnectedServiceView_MembersInjector();
  }

  @Override
  public void injectMembers(ConnectedServiceView instance) {
  }
}
