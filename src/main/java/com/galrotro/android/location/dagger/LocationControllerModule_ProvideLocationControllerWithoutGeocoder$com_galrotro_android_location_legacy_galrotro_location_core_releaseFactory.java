package com.galrotro.android.location.dagger;

import dagger.internal.Provider;

/**
 * Declares no members; it only ties this type to dagger's Provider interface.
 */
public abstract class LocationControllerModule_ProvideLocationControllerWithoutGeocoder$com_galrotro_android_location_legacy_galrotro_location_core_releaseFactory implements Provider {
}
