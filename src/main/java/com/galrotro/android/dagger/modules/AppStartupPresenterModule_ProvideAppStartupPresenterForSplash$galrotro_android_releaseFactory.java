/*
 * Dagger factory for AppStartupPresenter from the startup presenter module, under the
 * splash-specific provider name; it is unqualified, unscoped and holds no providers.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.ui.presenter.startup.AppStartupPresenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AppStartupPresenterModule_ProvideAppStartupPresenterForSplash$galrotro_android_releaseFactory implements Factory<AppStartupPresenter> {
  @Override
  public AppStartupPresenter get() {
    throw null;
  }
}
