/*
 * Keeps activity result registrations keyed by string across activity instances. register() stores
 * an entry, bind() registers every stored entry with the current activity's
 * ActivityResultRegistry, and unbind() resets them so the next bind() registers them again. Each
 * entry pairs a registration state with a launch state. Calling the suspend function from
 * register() sets PleaseLaunch, which launches at once when registered or else at the next bind(),
 * then Launched, whose callback resumes the waiting caller when the registry delivers the result.
 */
package com.galrotro.android.activityresult_effects

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import com.galrotro.android.GalroTroActivity
import com.galrotro.android.contract.Logger
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

@Inject
class ActivityResultRegistryActivityResultManager(private val logger: Logger) : ActivityResultManager {

    companion object {
        private val TAG = ActivityResultRegistryActivityResultManager::class.simpleName!!
    }

    class MetroFactory(
        @JvmField val logger: dev.zacsweers.metro.Provider<Logger>,
    ) : dev.zacsweers.metro.Provider<ActivityResultRegistryActivityResultManager> {
        override fun invoke(): ActivityResultRegistryActivityResultManager = ActivityResultRegistryActivityResultManager(logger())
    }

    /**
     * Insertion order is kept, so bind() re-registers entries in the order they were first
     * registered.
     */
    private val registrations = LinkedHashMap<String, Registration<*, *>>()

    /**
     * Set together by bind() and cleared together by unbind(); registering only happens while both
     * are non-null.
     */
    private var activityResultRegistry: ActivityResultRegistry? = null
    private var lifecycleOwner: GalroTroActivity? = null

    data class Registration<I, O>(
        val key: String,
        val launchState: LaunchState<*, *>,
        val registrationState: RegistrationState<*, *>,
    )

    // Registers with the activity's registry once one is bound; until then the registration is only stored.
    @Suppress("UNCHECKED_CAST")
    fun attemptRunRegistration(
        key: String,
        registration: Registration<*, *>,
    ) {
        val activityResultRegistry = this.activityResultRegistry
        val lifecycleOwner = this.lifecycleOwner
        if (activityResultRegistry != null && lifecycleOwner != null) {
            val registrationState = registration.registrationState
            // An entry that is already Registered is not registered twice; it falls through to the
            // plain store below.
            if (registrationState !is RegistrationState.Registered) {
                val newlyRegistered = activityResultRegistry
                    .register(
                        key,
                        lifecycleOwner,
                        registrationState.contract as ActivityResultContract<Any?, Any?>
                    ) { result ->
                        // hand the result to the caller waiting on the launched request
                        val launchState = registrations[key]?.launchState
                        // The callback is looked up in the map when the result arrives, not
                        // captured; results arriving in any state other than Launched are dropped.
                        if (launchState is LaunchState.Launched<*>) {
                            (launchState.callback as (Any?) -> Unit).invoke(result)
                        }
                    }
                (registrations[key] ?: registration).let { current ->
                    registrations[key] = current.copy(
                        registrationState = RegistrationState.Registered(
                            current.registrationState.contract as ActivityResultContract<Any?, Any?>,
                            newlyRegistered,
                        ),
                    )
                }
                // A launch requested before the registry was bound is still waiting as
                // PleaseLaunch; it is launched now and moved to Launched so the result callback
                // finds it.
                registrations[key]?.let { current ->
                    val currentRegistrationState = current.registrationState
                    val launchState = current.launchState
                    registrations[key] =
                        if (currentRegistrationState is RegistrationState.Registered &&
                            launchState is LaunchState.PleaseLaunch<*, *>
                        ) {
                            (currentRegistrationState.launcher as ActivityResultLauncher<Any?>).launch(launchState.input)
                            current.copy(launchState = LaunchState.Launched(callback = launchState.callback))
                        } else {
                            current
                        }
                }
                // Returning skips the store below, which would overwrite the updated entry with
                // the stale registration argument.
                return
            }
        }
        /**
         * Reached when unbound or already registered, so the entry is kept for the next bind().
         */
        registrations[key] = registration
    }

    @Suppress("UNCHECKED_CAST")
    fun <I, O> register(
        key: String,
        contract: ActivityResultContract<I, O>,
    ): suspend CoroutineScope.(I) -> O {
        attemptRunRegistration(
            key,
            Registration<I, O>(
                key = key,
                launchState = LaunchState.Unlaunched,
                registrationState = RegistrationState.Unregistered(contract),
            ),
        )
        // Each call of the returned function suspends until the registry's result reaches the
        // stored callback.
        return { input ->
            suspendCancellableCoroutine<O> { continuation ->
                registrations[key]?.let { registration ->
                    val callback: (O) -> Unit = { result ->
                        continuation.resume(result) { e ->
                            logger.e(TAG, "Failed to resume input with result", e)
                        }
                    }
                    // A new call replaces any pending or launched callback under this key, so only
                    // the latest caller is resumed by the next result.
                    registrations[key] = registration.copy(
                        launchState = LaunchState.PleaseLaunch(input = input, callback = callback),
                    )
                }
                // launch right away if the registry is already bound, otherwise bind() picks it up
                registrations[key]?.let { registration ->
                    val registrationState = registration.registrationState
                    val launchState = registration.launchState
                    registrations[key] =
                        if (registrationState is RegistrationState.Registered &&
                            launchState is LaunchState.PleaseLaunch<*, *>
                        ) {
                            (registrationState.launcher as ActivityResultLauncher<Any?>).launch(launchState.input)
                            // Moving to Launched keeps bind() from launching the same input a
                            // second time.
                            registration.copy(launchState = LaunchState.Launched(callback = launchState.callback))
                        } else {
                            registration
                        }
                }
            }
        }
    }

    fun bind(
        lifecycleOwner: GalroTroActivity,
        activityResultRegistry: ActivityResultRegistry
    ) {
        // Both fields must be set before the loop below, because attemptRunRegistration reads
        // them; the toMap() snapshot lets it write into registrations while iterating.
        this.lifecycleOwner = lifecycleOwner
        this.activityResultRegistry = activityResultRegistry
        // run the queued registrations against the newly bound registry
        registrations.toMap().forEach(::attemptRunRegistration)
    }

    /**
     * Drops the activity's registry and lifecycle owner. Keys stay in the map, but each entry goes
     * back to Unregistered so no launcher of the old activity is kept and the next bind()
     * registers it again.
     */
    fun unbind() {
        lifecycleOwner = null
        activityResultRegistry = null
        // Launch states are kept, so a Launched callback can still be resumed by a result
        // delivered to the re-registered key.
        registrations.replaceAll { _, registration ->
            val state = registration.registrationState
            if (state is RegistrationState.Registered) {
                registration.copy(registrationState = RegistrationState.Unregistered(state.contract))
            } else {
                registration
            }
        }
    }
}
