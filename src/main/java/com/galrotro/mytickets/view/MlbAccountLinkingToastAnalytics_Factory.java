package com.galrotro.mytickets.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Shares its simple name with the com.galrotro.eventtickets.view factory; imports must name the
 * right package.
 */
@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class MlbAccountLinkingToastAnalytics_Factory implements Factory<MlbAccountLinkingToastAnalytics> {
    @Override
    public final MlbAccountLinkingToastAnalytics get() {
        throw null;
    }
}
