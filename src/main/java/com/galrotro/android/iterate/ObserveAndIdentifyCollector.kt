/*
 * Reacts to each emitted authenticated user by writing Iterate SDK identity state directly. A null
 * user wipes the SDK's stored traits and preferences but keeps the company token, then rebuilds
 * the API client. A user with a non-empty id gets its traits serialized, encrypted and stored
 * under USER_TRAITS. The first emission of any kind switches owner.identity from Unknown to Known
 * and runs onFirstIdentify, which releases the queued survey events.
 */
package com.galrotro.android.iterate

import com.google.gson.GsonBuilder
import com.iteratehq.iterate.Iterate
import com.iteratehq.iterate.data.local.DateSerializer
import com.iteratehq.iterate.data.local.DefaultIterateInMemoryStore
import com.iteratehq.iterate.data.local.DefaultIterateSharedPrefs
import com.iteratehq.iterate.data.remote.DefaultIterateApi
import com.iteratehq.iterate.model.StringToAnyMap
import com.galrotro.domain.common.model.user.AuthUser
import kotlinx.coroutines.flow.FlowCollector
import java.util.Date

internal class ObserveAndIdentifyCollector(
    private val owner: LazyIterateSurveysImpl,
    private val onFirstIdentify: LazyIterateSurveysAction,
) : FlowCollector<AuthUser?> {
    override suspend fun emit(value: AuthUser?) {
        val user = value
        val logger = owner.logger

        if (user == null) {
            val iterate = Iterate.iterateRepository
            if (iterate != null) {
                val store = iterate.iterateInMemoryStore as DefaultIterateInMemoryStore
                // The token is saved before the store and preferences are wiped and restored
                // afterwards, so logging out drops the user identity but keeps the company token.
                val savedToken = store.companyAuthToken
                store.companyAuthToken = null
                store.eventTraitsMap = null
                val sharedPrefs = iterate.iterateSharedPrefs as DefaultIterateSharedPrefs
                // clear() removes every key in these preferences, including any USER_TRAITS
                // written for an earlier user.
                sharedPrefs.prefs.edit().clear().apply()
                if (savedToken != null) {
                    store.companyAuthToken = savedToken
                }
                // A fresh API client is built from Iterate.apiKey, which must be non-null whenever
                // the repository exists, or !! throws.
                Iterate.iterateRepository!!.iterateApi = DefaultIterateApi(Iterate.apiKey!!)
            }
            logger.d("LazyIterateSurveysImpl", "No authenticated user, cleared Iterate identity")
        } else {
            val id = user.id
            if (id.isNotEmpty()) {
                // For id "42" the stored map is external_id=42, platform=android.
                val traits = StringToAnyMap("external_id" to id, "platform" to "android")
                Iterate.iterateRepository?.iterateSharedPrefs?.let { sharedPrefs ->
                    val gson = GsonBuilder()
                        .registerTypeAdapter(Date::class.java, DateSerializer())
                        .create()
                    val json = gson.toJson(traits)

                    val encrypted = (sharedPrefs as DefaultIterateSharedPrefs).cryptoManager.encrypt(json)
                    sharedPrefs.prefs.edit().putString("USER_TRAITS", encrypted).apply()
                } ?: throw IllegalStateException("Error calling Iterate.identify(). Make sure you call Iterate.init() before calling identify, see README for details")
                logger.d("LazyIterateSurveysImpl", "User identified with id: $id")
            } else {
                // Nothing is written for an empty id, but the emission still counts as the first
                // identification below.
                logger.w("LazyIterateSurveysImpl", "User logged in but id is empty, leaving Iterate identity unchanged")
            }
        }

        val isFirst = owner.identity == LazyIterateSurveysImpl.Identity.Unknown
        // Only the emission that finds identity Unknown runs onFirstIdentify, so later logins and
        // logouts do not trigger queued delivery again.
        if (isFirst) {
            owner.identity = LazyIterateSurveysImpl.Identity.Known
            onFirstIdentify.invoke()
        }
    }
}
