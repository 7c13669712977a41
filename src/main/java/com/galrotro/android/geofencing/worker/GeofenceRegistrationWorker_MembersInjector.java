package com.galrotro.android.geofencing.worker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Suppressions cover raw and unchecked types and Kotlin internal members that injection into
 * GeofenceRegistrationWorker may touch.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GeofenceRegistrationWorker_MembersInjector implements MembersInjector<GeofenceRegistrationWorker> {
}
