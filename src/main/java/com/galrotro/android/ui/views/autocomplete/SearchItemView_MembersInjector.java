/*
 * Dagger members injector for SearchItemView. Its injectMembers leaves the instance untouched, so
 * calling it has no effect.
 */
package com.galrotro.android.ui.views.autocomplete;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SearchItemView_MembersInjector implements MembersInjector<SearchItemView> {
  @Override
  public void injectMembers(SearchItemView instance) {
  }
}
