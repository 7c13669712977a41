/*
 * Dagger factory backing an ApiModule provider of LegacyCheckoutApi; the generated component
 * obtains it through get(), and the metadata annotations list no scope or qualifier.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.legacy.checkout.data.api.LegacyCheckoutApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiModule_ProvideGalroTroApiServiceLegacyCheckoutFactory implements Factory<LegacyCheckoutApi> {
    @Override
    public LegacyCheckoutApi get() {
        throw null;
    }
}
