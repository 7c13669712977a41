/*
 * Dagger MembersInjector for MapWidgetHoverView whose injectMembers body is empty, so injecting an
 * instance sets no fields, calls nothing and leaves the view unchanged.
 */
package com.galrotro.android.dayofevent.widgets.directions.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MapWidgetHoverView_MembersInjector implements MembersInjector<MapWidgetHoverView> {
  @Override
  public void injectMembers(MapWidgetHoverView instance) {
  }
}
