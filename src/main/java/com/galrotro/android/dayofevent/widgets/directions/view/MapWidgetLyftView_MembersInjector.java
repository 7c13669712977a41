/*
 * Dagger MembersInjector for MapWidgetLyftView; injectMembers has an empty body, so passing a view
 * to it sets no fields and has no effect.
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
public final class MapWidgetLyftView_MembersInjector implements MembersInjector<MapWidgetLyftView> {
  @Override
  public void injectMembers(MapWidgetLyftView instance) {
  }
}
