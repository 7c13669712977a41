package com.galrotro.android.tracking;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger member injector for TrackingSyncWorker; this class declares no injected fields.
 */
@DaggerGenerated
@QualifierMetadata
public final class TrackingSyncWorker_MembersInjector implements MembersInjector<TrackingSyncWorker> {
}
