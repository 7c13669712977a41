/*
 * Logs the stored user into mParticle by email and customer id, blocking the worker thread until
 * the identity call finishes. The base worker is given the injector's component name, and
 * injectSelf hands this worker to that injector to fill the two @Inject fields that run reads. Any
 * failure returns retry until runAttemptCount reaches 3, then failure.
 */
package com.galrotro.android.analytics

import android.content.Context
import androidx.work.WorkerParameters
import com.galrotro.android.auth.AuthCredentialsStore
import com.galrotro.android.auth.AuthCredentialsStoreImpl
import com.galrotro.android.work.LifecycleBoundWorker
import javax.inject.Inject

/**
 * Identifies the currently stored user to mParticle by performing a login, retrying on failure.
 */
class MParticleRetryWorker(
    appContext: Context,
    workParams: WorkerParameters,
) : LifecycleBoundWorker<MParticleRetryWorker.MParticleRetryWorkerInjector>(
    appContext,
    workParams,
    MParticleRetryWorkerInjector.COMPONENT_NAME
) {
    @Inject
    lateinit var authCredentialsStore: AuthCredentialsStore

    @Inject
    lateinit var mParticleWrapper: MParticleWrapper

    override fun injectSelf(provider: MParticleRetryWorkerInjector) {
        provider.inject(worker = this)
    }

    override fun run(): Result {
        val wrapper = mParticleWrapper
        return try {
            // load cached user
            val store = authCredentialsStore as AuthCredentialsStoreImpl
            // A null cached user sends a null email and an empty customer id; blockingGet rethrows
            // a login error, so it lands in the catch below.
            val user = store.authUser
            store.accessToken

            (wrapper as MParticleWrapperImpl).loginEmail(
                email = user?.email,
                customerId = user?.id ?: ""
            ).blockingGet()

            Result.success()
        } catch (error: Throwable) {
            // runAttemptCount starts at 0, so runs with counts 0, 1 and 2 retry and a failure on
            // the fourth run (count 3) gives up.
            if (runAttemptCount >= 3) {
                Result.failure()
            } else {
                Result.retry()
            }
        }
    }

    companion object {
        const val UNIQUE_NAME = "com.galrotro.android.work.MParticleRetryWorker"
    }

    interface MParticleRetryWorkerInjector {
        fun inject(worker: MParticleRetryWorker)

        companion object {
            val COMPONENT_NAME: String = MParticleRetryWorkerInjector::class.java.canonicalName
        }
    }
}
