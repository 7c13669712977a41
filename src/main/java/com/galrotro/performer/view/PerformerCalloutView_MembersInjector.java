/*
 * Dagger members injector for PerformerCalloutView that holds no providers. Its injectMembers does
 * nothing, so a view passed to it keeps whatever field values it already had.
 */
package com.galrotro.performer.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PerformerCalloutView_MembersInjector implements MembersInjector<PerformerCalloutView> {
  public PerformerCalloutView_MembersInjector() {
  }

  @Override
  public void injectMembers(PerformerCalloutView instance) {
  }
}
