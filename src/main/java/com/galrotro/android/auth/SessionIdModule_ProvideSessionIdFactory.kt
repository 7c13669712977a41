/*
 * Supplies a UUID through Dagger's Factory interface.
 */
package com.galrotro.android.auth

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import java.util.UUID

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class SessionIdModule_ProvideSessionIdFactory : Factory<UUID> {

    /**
     * Does not cache, so each call returns a newly generated random UUID.
     */
    override fun get(): UUID {
        val randomUUID = UUID.randomUUID()
        // Dagger's provides-null check, which throws if the provided value is null.
        Preconditions.checkNotNullFromProvides(randomUUID)
        return randomUUID
    }

    class InstanceHolder
}
