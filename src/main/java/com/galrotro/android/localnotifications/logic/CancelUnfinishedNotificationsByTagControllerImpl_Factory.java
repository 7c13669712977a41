/*
 * Dagger-generated Factory declared for CancelUnfinishedNotificationsByTagControllerImpl. It holds
 * no providers or other state, so get receives no injected dependencies from the graph.
 */
package com.galrotro.android.localnotifications.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CancelUnfinishedNotificationsByTagControllerImpl_Factory implements Factory<CancelUnfinishedNotificationsByTagControllerImpl> {
  @Override
  public final CancelUnfinishedNotificationsByTagControllerImpl get() {
    throw null;
  }
}
