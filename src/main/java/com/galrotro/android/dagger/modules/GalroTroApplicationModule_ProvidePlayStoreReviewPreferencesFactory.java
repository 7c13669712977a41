/*
 * A third Dagger factory in this package typed to SharedPreferences; components obtain this
 * binding through get(), and its annotations list no scope or qualifier names.
 */
package com.galrotro.android.dagger.modules;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GalroTroApplicationModule_ProvidePlayStoreReviewPreferencesFactory implements Factory<SharedPreferences> {
  @Override
  public SharedPreferences get() {
    throw null;
  }
}
