package com.galrotro.android.geofencing.receiver;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Empty qualifier metadata means no injected member of DeviceRebootReceiver is bound under a
 * qualifier.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DeviceRebootReceiver_MembersInjector implements MembersInjector<DeviceRebootReceiver> {
}
