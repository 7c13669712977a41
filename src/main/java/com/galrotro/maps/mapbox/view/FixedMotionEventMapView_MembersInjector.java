/*
 * Implements Dagger's MembersInjector for FixedMotionEventMapView; injectMembers leaves the
 * instance it is given untouched, so member injection on this view sets nothing.
 */
package com.galrotro.maps.mapbox.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class FixedMotionEventMapView_MembersInjector implements MembersInjector<FixedMotionEventMapView> {
  @Override
  public void injectMembers(FixedMotionEventMapView instance) {
  }
}
