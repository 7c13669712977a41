package com.galrotro.android.localnotifications.receiver;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Injection contract for GeofencedNotificationsTransitionReceiver; final, so it cannot be
 * subclassed to add injection.
 */
@QualifierMetadata
@DaggerGenerated
public final class GeofencedNotificationsTransitionReceiver_MembersInjector implements MembersInjector<GeofencedNotificationsTransitionReceiver> {
}
