/*
 * Implements Dagger's Factory to supply an IterateSdkKey built from a fixed string. It needs no
 * module instance and no other dependencies.
 */
package com.galrotro.android.dagger.modules

import com.galrotro.android.iterate.IterateSdkKey

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
internal class IterateAndroidModule_ProvidesIterateSdkKeyFactory : Factory<IterateSdkKey> {
    /**
     * Builds a new IterateSdkKey on every call and keeps no cached instance.
     */
    override fun get(): IterateSdkKey {
        return IterateSdkKey("ITERATE_SDK_KEY_PLACEHOLDER")
    }

    class InstanceHolder
}
