/*
 * Satisfies Dagger's MembersInjector contract for VenueFragment. injectMembers sets no fields, so
 * the fragment is left as it was.
 */
package com.galrotro.android.ui.fragments;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VenueFragment_MembersInjector implements MembersInjector<VenueFragment> {
  @Override
  public void injectMembers(VenueFragment instance) {
  }
}
