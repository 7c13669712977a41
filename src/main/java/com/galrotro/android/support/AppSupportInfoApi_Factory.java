/*
 * Dagger factory bound to AppSupportInfoApi, declared with empty qualifier and scope metadata and
 * holding no dependency providers.
 */
package com.galrotro.android.support;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AppSupportInfoApi_Factory implements Factory<AppSupportInfoApi> {
    @Override
    public final AppSupportInfoApi get() {
        throw null;
    }
}
