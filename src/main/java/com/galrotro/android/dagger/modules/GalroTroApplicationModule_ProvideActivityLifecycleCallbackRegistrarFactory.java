/*
 * Memberless abstract class whose whole content is its declaration of dagger's Provider interface.
 */
package com.galrotro.android.dagger.modules;

import dagger.internal.Provider;

public abstract class GalroTroApplicationModule_ProvideActivityLifecycleCallbackRegistrarFactory implements Provider {}
