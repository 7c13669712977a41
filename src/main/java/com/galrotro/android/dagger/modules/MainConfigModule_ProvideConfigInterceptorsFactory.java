/*
 * Dagger Factory that supplies a fixed two-entry list of OkHttp interceptors, with
 * GalroTroBrotliEnablingInterceptor.INSTANCE first and BrotliInterceptor.INSTANCE second. Each
 * call builds a new list around the same two shared instances.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.networking.data.interceptor.GalroTroBrotliEnablingInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;

import kotlin.collections.CollectionsKt;

import okhttp3.Interceptor;
import okhttp3.brotli.BrotliInterceptor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MainConfigModule_ProvideConfigInterceptorsFactory implements Factory<List<Interceptor>> {
  @Override
  public final List<Interceptor> get() {
    // listOf keeps array order, so the enabling interceptor always sits at index 0 and
    // BrotliInterceptor at index 1.
    List<Interceptor> interceptors = CollectionsKt.listOf(new Interceptor[]{GalroTroBrotliEnablingInterceptor.INSTANCE,
        BrotliInterceptor.INSTANCE});
    // Dagger's provides-check rejects a null result; listOf never returns null here, so it always
    // passes.
    Preconditions.checkNotNullFromProvides(interceptors);
    return interceptors;
  }

  /**
   * Empty nested holder class with no members.
   */
  public static final class InstanceHolder {}
}
