/*
 * Dagger factory for the WindowInsetsConfig domain type: components obtain that binding through
 * get(), and its metadata annotations carry no scope or qualifier names.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.domain.common.ui.WindowInsetsConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GalroTroApplicationModule_ProvideWindowInsetsConfigFactory implements Factory<WindowInsetsConfig> {
  @Override
  public WindowInsetsConfig get() {
    throw null;
  }
}
