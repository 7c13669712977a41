/*
 * Dagger Factory declared for MlbAccountLinkingToastAnalytics with no provider fields; its get()
 * runs throw null, so each call raises a NullPointerException and returns nothing.
 */
package com.galrotro.android.mlbaccountlinking.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MlbAccountLinkingToastAnalytics_Factory implements Factory<MlbAccountLinkingToastAnalytics> {

    @Override
    public MlbAccountLinkingToastAnalytics get() {
        throw null;
    }
}
