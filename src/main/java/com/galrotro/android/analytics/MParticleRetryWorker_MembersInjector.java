package com.galrotro.android.analytics;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Members injector for MParticleRetryWorker; unlike the factories, it carries no scope metadata.
 */
@DaggerGenerated
@QualifierMetadata
public final class MParticleRetryWorker_MembersInjector implements MembersInjector<MParticleRetryWorker> {
}
