/*
 * Dagger members injector for DiscoverySocialAnnotationView. The injectMembers method is empty, so
 * passing a view through it leaves every field as it was.
 */
package com.galrotro.android.ui.views.discovery;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class DiscoverySocialAnnotationView_MembersInjector implements MembersInjector<DiscoverySocialAnnotationView> {
  @Override
  public void injectMembers(DiscoverySocialAnnotationView instance) {
  }
}
