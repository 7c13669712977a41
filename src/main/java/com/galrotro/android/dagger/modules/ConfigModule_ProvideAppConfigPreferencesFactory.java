/*
 * Abstract class with no members that only declares the raw dagger Provider interface.
 */
package com.galrotro.android.dagger.modules;

import dagger.internal.Provider;

public abstract class ConfigModule_ProvideAppConfigPreferencesFactory implements Provider {}
