/*
 * Dagger-generated Factory declared for IngestNotificationGroupControllerImpl. It holds no
 * injected providers, so get is given nothing from the dependency graph.
 */
package com.galrotro.android.localnotifications.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class IngestNotificationGroupControllerImpl_Factory implements Factory<IngestNotificationGroupControllerImpl> {
  @Override
  public final IngestNotificationGroupControllerImpl get() {
    throw null;
  }
}
