package com.galrotro.android.ui.activities;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger MembersInjector for DiscoveryActivity, with no qualifier metadata recorded.
 */
@DaggerGenerated
@QualifierMetadata
public final class DiscoveryActivity_MembersInjector implements MembersInjector<DiscoveryActivity> {
}
