/*
 * Abstract type implementing the raw Provider interface, with no members.
 */
package com.galrotro.android.work;

import dagger.internal.Provider;

public abstract class GalroTroWorkManagerModule_Companion_ProvideAndroidWorkManagerFactory implements Provider {
}
