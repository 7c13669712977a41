package com.galrotro.android.ui.activities;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members injector type for GalroTroCyneTorDeeplinkActivity; its body declares nothing.
 */
@DaggerGenerated
@QualifierMetadata
public final class GalroTroCyneTorDeeplinkActivity_MembersInjector implements MembersInjector<GalroTroCyneTorDeeplinkActivity> {

}
