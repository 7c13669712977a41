/*
 * Dagger members injector for MapboxEventActivity. Its injectMembers takes the activity and
 * assigns nothing on it.
 */
package com.galrotro.android.ui.activities;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class MapboxEventActivity_MembersInjector implements MembersInjector<MapboxEventActivity> {
  @Override
  public void injectMembers(MapboxEventActivity instance) {
  }
}
