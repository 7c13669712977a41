/*
 * Keeps developer overrides of experiment variants in a preferences data store and mirrors them in
 * an in-memory state flow. initOverrides must complete before getAssignmentOverride is called,
 * since that method throws while the cache is still null. The data store collection started by
 * initOverrides pushes each new key-name map into the cache, so writes made through
 * setAssignmentOverride and clearAssignmentOverride reach readers only through that collection.
 * Boolean variants are stored under boolean keys and custom variants as JSON under string keys,
 * and parseOverrideValue reverses that mapping.
 */
package com.galrotro.experimentation.data.repository

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.galrotro.coroutines.core.IoDispatcher
import com.galrotro.domain.common.failure.DomainFailure
import com.galrotro.domain.common.failure.domain.UnknownDomain
import com.galrotro.experimentation.core.model.Experiment
import com.galrotro.experimentation.core.model.Experiment.BinaryFeatureFlag
import com.galrotro.experimentation.core.model.Experiment.BooleanVariant
import com.galrotro.experimentation.core.model.Experiment.CanonicalizedVariant
import com.galrotro.experimentation.core.model.Experiment.CustomFeatureFlag
import com.galrotro.experimentation.core.model.Experiment.CustomFeatureFlagVariant
import com.galrotro.experimentation.core.repository.ExperimentationOverridesRepository
import com.galrotro.experimentation.core.repository.MutableExperimentationOverridesRepository
import com.galrotro.experimentation.data.datastore.ExperimentOverridesDataStore
import com.galrotro.experimentation.data.helper.ExperimentConfigurationHelper
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

class PersistentExperimentationOverridesRepository(
    private val overridesDataStore: ExperimentOverridesDataStore,
    private val failureMapper: UnknownDomain.Mapper,
    private val ioDispatcher: IoDispatcher,
    private val json: Json,
    internal val experimentConfigurationHelper: ExperimentConfigurationHelper
) :
    ExperimentationOverridesRepository,
    MutableExperimentationOverridesRepository {
    /**
     * In-memory cache of the data store
     */
    private val mutableExperimentOverridesStateFlow: MutableStateFlow<Map<String, Any>?> = MutableStateFlow(null)

    /**
     * Initialize the in-memory cache of the data store
     */
    override suspend fun initOverrides(): DomainFailure.AbstractFailureDomain<UnknownDomain.Failure>? = suspendCoroutine { continuation ->
        val completedCalled = AtomicBoolean(false)

        // Waits for the first non-null cache value, which only the data store collection below
        // sets, then resumes the caller with null; take(1) ends this job after that.
        val loadedJob = mutableExperimentOverridesStateFlow
            .filterNotNull()
            .take(1)
            .onEach {
                // The flag lets only one of the two paths resume the continuation, because
                // resuming the same continuation twice throws.
                if (completedCalled.compareAndSet(false, true)) {
                    continuation.resume(null)
                }
            }.launchIn(CoroutineScope(ioDispatcher))

        // Nothing here cancels this collection after a successful load, so it keeps updating the
        // cache on every later data store change for as long as its scope runs.
        overridesDataStore.dataStore.data
            .onEach { profileData ->
                val map = profileData.asMap().mapKeys { (key) ->
                    key.name
                }
                // Keys are reduced to their names so lookups by experiment.key work; a boolean key
                // and a string key with the same name would map to a single entry here.
                mutableExperimentOverridesStateFlow.value = map
            }
            .catch { throwable ->
                loadedJob.cancel()

                // On a read error the waiting job is cancelled and the caller gets a failure built
                // from the mapped throwable. catch also ends the collection, so the cache stops
                // following the store.
                val failure = DomainFailure.AbstractFailureDomain(
                    failureMapper.fromThrowable(throwable)
                )
                // If the cache had already loaded, the flag is already set and this failure is
                // dropped.
                if (completedCalled.compareAndSet(false, true)) {
                    continuation.resume(failure)
                }
            }
            .launchIn(CoroutineScope(ioDispatcher))
    }

    /**
     * Returns a flow that notifies of changes to the override value of the specified [Experiment]
     */
    override fun observeAssignmentOverride(experiment: Experiment<*>): Flow<CanonicalizedVariant?> {
        // Until initOverrides loads the cache the map is null, so this emits null; after that, it
        // re-parses the entry each time a new map is set.
        return mutableExperimentOverridesStateFlow.map { map ->
            parseOverrideValue(experiment, map?.get(experiment.key))
        }
    }

    /**
     * Returns the override value of the [Experiment]
     *
     * @throws IllegalStateException If the overrides have not been initialized yet
     */
    override fun getAssignmentOverride(experiment: Experiment<*>): CanonicalizedVariant? {
        val map = mutableExperimentOverridesStateFlow.value
            ?: error("Experiment overrides have not yet been initialized")
        return parseOverrideValue(experiment, map[experiment.key])
    }

    /**
     * Parses the value pulled from the data store to a [CanonicalizedVariant].
     *
     * Values of a [CustomFeatureFlag] are stored as JSON; a value that is not a string or can't be
     * decoded yields null.
     */
    fun parseOverrideValue(experiment: Experiment<*>, value: Any?): CanonicalizedVariant? {
        // A null value means no override is stored. For a BinaryFeatureFlag the value is cast to
        // Boolean, and that cast throws if the key holds another type.
        return when (value) {
            null -> null
            else -> when (experiment) {
                is BinaryFeatureFlag -> BooleanVariant(value as Boolean)

                is CustomFeatureFlag<*> -> when (value) {
                    is String -> {
                        try {
                            // The serializer is looked up at runtime from the experiment's variant
                            // class. A missing serializer, malformed JSON or a failed cast is
                            // caught and yields null.
                            json.decodeFromString(serializer(experiment.variantType.java), value) as CanonicalizedVariant
                        } catch (e: Exception) {
                            null
                        }
                    }

                    else -> null
                }
            }
        }
    }

    /**
     * Overrides the value of the given [Experiment] with the provided [variant].
     */
    override suspend fun <Variant : CanonicalizedVariant> setAssignmentOverride(
        experiment: Experiment<Variant>,
        variant: Variant
    ) {
        overridesDataStore.edit { profile ->
            when (variant) {
                is BooleanVariant -> {
                    // A BinaryFeatureFlag's override is stored under a boolean key, which
                    // parseOverrideValue expects to read back as a Boolean.
                    profile[booleanPreferencesKey(experiment.key)] = variant.value
                }

                is CustomFeatureFlagVariant -> {
                    // This uses the same runtime serializer that parseOverrideValue decodes with,
                    // so the stored string round-trips to the variant type.
                    val experimentJson = json.encodeToString(serializer(experiment.variantType.java), variant)

                    profile[stringPreferencesKey(experiment.key)] = experimentJson
                }
            }
        }
    }

    /**
     * Clears the override value of the given [Experiment]
     */
    override suspend fun <Variant : CanonicalizedVariant> clearAssignmentOverride(experiment: Experiment<Variant>) {
        // The key type is chosen from the experiment kind to match the key setAssignmentOverride
        // wrote. The resulting data store change then reaches the cache through the collection in
        // initOverrides.
        overridesDataStore.edit { profile ->
            when (experiment) {
                is BinaryFeatureFlag -> {
                    profile.remove(booleanPreferencesKey(experiment.key))
                }

                is CustomFeatureFlag<*> -> {
                    profile.remove(stringPreferencesKey(experiment.key))
                }
            }
        }
    }

    companion object {
        /**
         * Adds the object instance of [kClass], if any, and those of all its sealed subclasses to [list]
         */
        @JvmStatic
        fun collectObjectInstances(kClass: KClass<*>, list: ArrayList<Experiment<*>>) {
            // objectInstance is null for classes that are not object declarations, such as sealed
            // parents, so only objects are added. The cast throws if an object is not an
            // Experiment.
            val objectInstance = kClass.objectInstance as Experiment<*>?
            if (objectInstance != null) {
                list.add(objectInstance)
            }
            // The recursion walks nested sealed hierarchies depth-first, adding a parent's
            // instance before its subclasses'. A class that is not sealed has no sealed
            // subclasses, which ends the recursion.
            for (subclass in kClass.sealedSubclasses) {
                collectObjectInstances(subclass, list)
            }
        }
    }
}
