/*
 * Dagger factory typed to java.io.File: components obtain this binding through get(), and its
 * scope and qualifier annotations carry no names.
 */
package com.galrotro.android.dagger.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.io.File;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GalroTroApplicationModule_ProvideCacheDirFactory implements Factory<File> {
  @Override
  public File get() {
    throw null;
  }
}
