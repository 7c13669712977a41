/*
 * Dagger factory for SardineRepository whose get() always throws NullPointerException and never
 * returns an instance.
 */
package com.galrotro.android.sardine.di

import com.galrotro.android.sardine.core.repository.SardineRepository

import dagger.internal.Factory

class SardineModule_ProvidesSardineIntegrationFactory : Factory<SardineRepository> {
    override fun get(): SardineRepository = throw NullPointerException()

    companion object
}
