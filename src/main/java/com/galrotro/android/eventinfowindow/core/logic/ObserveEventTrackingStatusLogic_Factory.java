/*
 * Dagger factory for ObserveEventTrackingStatusLogic, recorded as unscoped and unqualified, so the
 * binding is looked up by type alone and nothing is cached between requests.
 */
package com.galrotro.android.eventinfowindow.core.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ObserveEventTrackingStatusLogic_Factory implements Factory<ObserveEventTrackingStatusLogic> {
  @Override
  public ObserveEventTrackingStatusLogic get() {
    throw null;
  }
}
