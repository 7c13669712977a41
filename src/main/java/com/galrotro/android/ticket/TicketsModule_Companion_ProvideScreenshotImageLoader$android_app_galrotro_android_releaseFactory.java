package com.galrotro.android.ticket;

import dagger.internal.Provider;

/**
 * Abstract and without members, so nothing in this class builds an instance.
 */
public abstract class TicketsModule_Companion_ProvideScreenshotImageLoader$android_app_galrotro_android_releaseFactory implements Provider {
}
