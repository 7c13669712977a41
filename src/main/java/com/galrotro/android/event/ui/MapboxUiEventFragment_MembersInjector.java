/*
 * Members injector for MapboxUiEventFragment with no providers and no fields, so injectMembers
 * makes no change to the fragment it is given.
 */
package com.galrotro.android.event.ui;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class MapboxUiEventFragment_MembersInjector implements MembersInjector<MapboxUiEventFragment> {
  @Override
  public void injectMembers(MapboxUiEventFragment instance) {
  }
}
