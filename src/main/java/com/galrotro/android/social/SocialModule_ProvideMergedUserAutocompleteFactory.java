/*
 * Supplies the UserAutocomplete binding by returning a new MergedUserAutocomplete on each get
 * call, so consumers see only the interface type.
 */
package com.galrotro.android.social;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SocialModule_ProvideMergedUserAutocompleteFactory implements Factory<UserAutocomplete> {
  @Override
  public final UserAutocomplete get() {
    return new MergedUserAutocomplete();
  }
}
