// Stand-in for the Iterate surveys SDK (com.iteratehq.iterate), which no registry here serves: only what the app calls.
package com.iteratehq.iterate

import android.app.Application
import androidx.fragment.app.FragmentManager
import com.iteratehq.iterate.data.IterateRepository
import com.iteratehq.iterate.data.local.DefaultIterateInMemoryStore
import com.iteratehq.iterate.data.local.DefaultIterateSharedPrefs
import com.iteratehq.iterate.data.remote.DefaultIterateApi
import com.iteratehq.iterate.model.StringToAnyMap

/**
 * Offline stand-in: identity and traits are stored on the device, no survey is ever fetched or
 * shown, and nothing is sent.
 */
object Iterate {
    @Volatile
    var apiKey: String? = null

    @Volatile
    var iterateRepository: IterateRepository? = null

    /** Sets up local storage for [apiKey], then calls [onReady] on the calling thread. */
    fun init(application: Application, apiKey: String, onReady: () -> Unit) {
        this.apiKey = apiKey
        iterateRepository = IterateRepository(
            DefaultIterateInMemoryStore(),
            DefaultIterateSharedPrefs(application),
            DefaultIterateApi(apiKey),
        )
        onReady()
    }

    /** Forgets the stored identity and traits. Does nothing before [init]. */
    fun reset() {
        val repository = iterateRepository ?: return
        repository.iterateInMemoryStore.companyAuthToken = null
        repository.iterateInMemoryStore.eventTraitsMap = null
        repository.iterateSharedPrefs.prefs.edit().clear().apply()
    }

    /** Stores [userTraits] on the device. */
    fun identify(userTraits: StringToAnyMap) {
        val repository = iterateRepository
            ?: throw IllegalStateException("Iterate.init() must be called before Iterate.identify()")
        repository.iterateSharedPrefs.saveUserTraits(userTraits)
    }

    /**
     * Sends [eventName] with the traits set for it; offline no survey is shown, so this only uses
     * up those traits. Does nothing before [init].
     */
    fun sendEvent(eventName: String, fragmentManager: FragmentManager) {
        val repository = iterateRepository ?: return
        repository.iterateInMemoryStore.eventTraitsMap?.remove(eventName)
    }
}
