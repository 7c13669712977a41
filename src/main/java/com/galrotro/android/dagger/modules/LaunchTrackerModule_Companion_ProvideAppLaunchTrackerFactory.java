/*
 * Abstract class implementing Dagger's Provider that declares no members of its own.
 */
package com.galrotro.android.dagger.modules;

import dagger.internal.Provider;

public abstract class LaunchTrackerModule_Companion_ProvideAppLaunchTrackerFactory implements Provider {}
