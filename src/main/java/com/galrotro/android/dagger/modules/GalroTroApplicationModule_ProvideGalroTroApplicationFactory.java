/*
 * Abstract class without members that only states it implements dagger's Provider interface.
 */
package com.galrotro.android.dagger.modules;

import dagger.internal.Provider;

public abstract class GalroTroApplicationModule_ProvideGalroTroApplicationFactory implements Provider {}
