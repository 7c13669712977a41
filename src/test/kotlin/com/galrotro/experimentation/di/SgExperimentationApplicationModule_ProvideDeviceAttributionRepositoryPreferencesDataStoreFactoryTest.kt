/*
 * Saves a string preference through the module's device attribution data store, then gets a store
 * from the generated factory's static method and reads the value back.
 */
package com.galrotro.experimentation.di

import android.app.Application
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SgExperimentationApplicationModule_ProvideDeviceAttributionRepositoryPreferencesDataStoreFactoryTest {

    /** A value saved through the module's store is read back through the factory's store. */
    @Test
    fun factoryStoreReadsValueSavedThroughModuleStore() = runBlocking {
        val application = RuntimeEnvironment.getApplication()
        val key = stringPreferencesKey("device_user_id")
        // edit suspends until the change is written, so the value is stored before the factory is
        // called.
        SgExperimentationApplicationModule.provideDeviceAttributionRepositoryPreferencesDataStore(application)
            .edit { it[key] = "device-1" }

        val store = SgExperimentationApplicationModule_ProvideDeviceAttributionRepositoryPreferencesDataStoreFactory
            .provideDeviceAttributionRepositoryPreferencesDataStore(SgExperimentationApplicationModule, application)

        // data.first() takes the store's current preferences; the value is found only if both
        // calls reach the same stored data.
        assertEquals("device-1", store.data.first()[key])
    }
}
