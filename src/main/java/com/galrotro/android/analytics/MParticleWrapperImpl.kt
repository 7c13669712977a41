package com.galrotro.android.analytics

import com.mparticle.MParticle
import com.mparticle.identity.IdentityApiRequest
import com.mparticle.identity.IdentityApiResult
import com.mparticle.identity.MParticleUser
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.work.GalroTroWorkManager
import io.reactivex.Single
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Thread-safe adapter around the actual mParticle library.
 */
@Singleton
class MParticleWrapperImpl @Inject constructor(
    val mParticle: MParticle,
    val galroTroWorkManager: GalroTroWorkManager,
    val crashReporter: CrashReporter,
) : MParticleWrapper {

    /**
     * Bumped on each identity change; attribute callbacks from an older change compare against it
     * and drop themselves.
     */
    var identityGeneration = 0
    val userLock = Any()
    var currentUser: MParticleUser? = null
    val queuedAttributes: ArrayDeque<Pair<String, Any?>> = ArrayDeque()

    init {
        mParticle.Identity().addIdentityStateListener { newUser, previousUser ->
            val generation = ++identityGeneration

            // Cleared so setUserAttribute queues until the new user is ready.
            synchronized(userLock) { currentUser = null }

            when (previousUser) {
                // without a previous user there are no attributes to carry over,
                // so the new user is ready right away
                null -> {
                    onUserReady(newUser)
                }
                // if there is a previous user, copy its user attributes onto the new user first
                else -> {
                    // The listener calls onUserReady only after the old attributes are copied.
                    previousUser.getUserAttributes(
                        MParticleWrapperImplUserAttributeListener(generation, this@MParticleWrapperImpl, newUser)
                    )
                }
            }
        }
    }

    override fun loginEmail(email: String?, customerId: String): Single<IdentityApiResult> {
        val request = IdentityApiRequest.withEmptyUser()
            .email(email)
            .customerId(customerId)
            .build()

        // Login starts when loginEmail is called, not on subscribe; each subscription adds its own
        // listeners to this one task.
        val task = mParticle.Identity().login(request)

        return Single.create<IdentityApiResult> { emitter ->
            val emitterDisposed = AtomicBoolean(false)

            // Disposing only sets the flag; the listeners stay attached and drop their results.
            emitter.setCancellable(MParticleWrapperImplCancellable(emitterDisposed))

            task.addFailureListener(MParticleWrapperImplFailureListener(emitterDisposed, emitter))
            task.addSuccessListener(MParticleWrapperImplSuccessListener(emitterDisposed, emitter))
        }.doOnError(MParticleWrapperImplConsumer(MParticleWrapperImplLoginEmailSubscriber(crashReporter)))
    }

    /**
     * Queued entries are applied in the order they were added, and a null value removes the key.
     */
    fun onUserReady(newUser: MParticleUser) {
        synchronized(userLock) {
            currentUser = newUser


            // drain any queued attributes and set them on the user
            while (queuedAttributes.isNotEmpty()) {
                val (key, value) = queuedAttributes.removeFirst()

                when (value) {
                    null -> newUser.removeUserAttribute(key)
                    else -> newUser.setUserAttribute(key, value)
                }
            }
        }
    }

    /**
     * Returns true when queued; otherwise the user call's result. The user is read under the lock
     * but written outside it.
     */
    override fun setUserAttribute(key: String, value: Any?): Boolean {
        val user = synchronized(userLock) {
            // if there is no user, we want to queue up the user attributes until the
            // identity state listener gets notified
            currentUser ?: return queuedAttributes.addLast(key to value).let { true }
        }

        return when (value) {
            null -> user.removeUserAttribute(key)
            else -> user.setUserAttribute(key, value)
        }
    }

    class MParticleIdentityException : RuntimeException()
}
