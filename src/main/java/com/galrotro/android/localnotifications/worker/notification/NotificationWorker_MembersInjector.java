package com.galrotro.android.localnotifications.worker.notification;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Injection contract for NotificationWorker; final, so it cannot be subclassed to add injection.
 */
@QualifierMetadata
@DaggerGenerated
public final class NotificationWorker_MembersInjector implements MembersInjector<NotificationWorker> {
}
