/*
 * Member injector for GenericImageCardView that injects nothing; injectMembers has an empty body,
 * so the view receives no fields through Dagger.
 */
package com.galrotro.android.dayofevent.widgets.imagecard;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GenericImageCardView_MembersInjector implements MembersInjector<GenericImageCardView> {
  @Override
  public void injectMembers(GenericImageCardView instance) {
  }
}
