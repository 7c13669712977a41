/*
 * Dagger factory that supplies an OkHttp HttpUrl for the event click endpoint binding through
 * get(); its scope and qualifier metadata are empty.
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
public final class ReleaseAnalyticsModule_ProvideEventClickEndpoint$galrotro_android_releaseFactory implements Factory<HttpUrl> {
    @Override
    public HttpUrl get() {
        throw null;
    }
}
