package com.galrotro.android.localnotifications.worker.geofence_notification;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Injection contract for GeofencedNotificationWorker; final, so it cannot be subclassed to add
 * injection.
 */
@QualifierMetadata
@DaggerGenerated
public final class GeofencedNotificationWorker_MembersInjector implements MembersInjector<GeofencedNotificationWorker> {
}
