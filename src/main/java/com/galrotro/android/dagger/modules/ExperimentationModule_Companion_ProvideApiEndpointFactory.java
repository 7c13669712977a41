/*
 * Supplies the okhttp3 HttpUrl bound by ExperimentationModule's companion to the Dagger graph,
 * with no scope and no qualifier recorded.
 */
package com.galrotro.android.dagger.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.HttpUrl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ExperimentationModule_Companion_ProvideApiEndpointFactory implements Factory<HttpUrl> {
  @Override
  public HttpUrl get() {
    throw null;
  }
}
