/*
 * Builds a GlobalContextPoolLifecycleAwareScheduler around a new
 * ContextPoolLifecycleAwareScheduler. Each call makes a fresh pair, so whether one instance is
 * shared depends on how the result is scoped.
 */
package com.galrotro.android.navigation.di;

import com.galrotro.navigation.utils.ContextPoolLifecycleAwareScheduler;
import com.galrotro.navigation.utils.GlobalContextPoolLifecycleAwareScheduler;

import dagger.internal.Provider;

public abstract class LegacyCompatibleNavigablesModule_Companion_ProvidesGlobalContextPoolSchedulerFactory implements Provider<GlobalContextPoolLifecycleAwareScheduler> {
    public static GlobalContextPoolLifecycleAwareScheduler providesGlobalContextPoolScheduler() {
        return new GlobalContextPoolLifecycleAwareScheduler(new ContextPoolLifecycleAwareScheduler<>());
    }
}
