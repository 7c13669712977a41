/*
 * Implements Dagger's MembersInjector for DealScoreHelpFragment, and injectMembers leaves the
 * given fragment unchanged, so member injection sets no fields on it.
 */
package com.galrotro.android.ui.fragments;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class DealScoreHelpFragment_MembersInjector implements MembersInjector<DealScoreHelpFragment> {
  @Override
  public void injectMembers(DealScoreHelpFragment instance) {
    // No members to inject.
  }
}
