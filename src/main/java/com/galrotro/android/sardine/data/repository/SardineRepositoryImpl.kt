/*
 * Owns a rotating session key and sets up the third-party mobile intelligence SDK during
 * construction, then pushes flow changes to it. The constructor builds Options from the first
 * session key and runs the SDK setup steps once per process. trackFlowStart mutates the shared key
 * and timestamps, so calls from several threads are not coordinated here.
 */
package com.galrotro.android.sardine.data.repository

import android.app.Application
import android.util.Log
import com.caltenor.ai.mdisdk.MobileIntelligence
import com.caltenor.ai.mdisdk.Options
import com.caltenor.ai.mdisdk.SardineEnvironment
import com.caltenor.ai.mdisdk.UpdateOptions
import com.caltenor.ai.mdisdk.BehaviorTracker
import com.caltenor.ai.mdisdk.InitTask
import com.caltenor.ai.mdisdk.TrackingActivityCallbacks
import com.caltenor.ai.mdisdk.p
import com.caltenor.ai.mdisdk.sentry.SentryReporter
import com.galrotro.android.contract.Logger
import com.galrotro.android.sardine.core.repository.SardineRepository
import dev.zacsweers.metro.Inject
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.FutureTask
import mdi.sdk.signals.ConfigFetcher
import mdi.sdk.signals.Logger2
import mdi.sdk.signals.RemoteConfigTask
import mdi.sdk.signals.WrappedIoException

@Inject
public class SardineRepositoryImpl(
    appContext: Application,
    @JvmField public val logger: Logger,
) : SardineRepository {
    /**
     * A random UUID at construction that trackFlowStart replaces once the session expires.
     */
    override var sessionKey: String = UUID.randomUUID().toString()

    @JvmField
    public var sessionStartTime: Long = System.currentTimeMillis()

    @JvmField
    public var sessionLastActiveTime: Long = sessionStartTime

    /**
     * Each new instance runs this block, but the SDK steps run only for the first instance in the
     * process.
     */
    init {
        val options = Options(
            "YOUR_SARDINE_CLIENT_ID",
            sessionKey,
            SardineEnvironment.PRODUCTION,
            true,
            false,
            false,
            "Native",
        )

        logger.d(
            tag = "SardineRepository",
            message = "Sardine SDK initialized, sessionKey:$sessionKey, environment:production"
        )

        val deviceSessionKey = UUID.randomUUID().toString()
        try {
            // The SDK is only set up once per process
            if (!MobileIntelligence.isInitialized) {
                // The flag is set before the remaining steps, so a later instance takes the else
                // branch even if a step below throws.
                MobileIntelligence.isInitialized = true
                MobileIntelligence.assertNotNull(sessionKey, "sessionKey")
                MobileIntelligence.assertNotNull("YOUR_SARDINE_CLIENT_ID", "clientID")
                p.a()
                Thread(InitTask(appContext.applicationContext, options)).start()
                // The remote config task runs on its own single-thread executor. The same
                // FutureTask is passed to the reporter and to initialize.
                val initTask = FutureTask(RemoteConfigTask(ConfigFetcher(), appContext, options))
                Executors.newSingleThreadExecutor().execute(initTask)
                MobileIntelligence.reporter = SentryReporter(appContext, options, initTask)
                BehaviorTracker.getInstance().setClipboardTracking(appContext.applicationContext, options)
                appContext.registerActivityLifecycleCallbacks(TrackingActivityCallbacks())
                MobileIntelligence.initialize(appContext.applicationContext, options, initTask)
            } else if (Logger2.level >= 2) {
                // SDK log level check
                Log.w(
                    "SardineSDK",
                    "SDK already initialized. If you are re-initializing for a new session, call updateOptions instead."
                )
            }
        } catch (e: WrappedIoException) {
            // A WrappedIoException is only logged; any other throwable is also reported to the SDK
            // before the generic log.
            Logger2.error(e.message)
        } catch (e: Throwable) {
            MobileIntelligence.reportError(e)
            Logger2.error("sdk initialization error")
        }
    }

    public fun trackFlowStart(flow: String) {
        val now = System.currentTimeMillis()

        val elapsedSinceLastActive = now - sessionLastActiveTime
        val elapsedSinceSessionStart = now - sessionStartTime

        // A new key is made after 1,800,000 ms idle or 14,400,000 ms total. For example, activity
        // every 10 minutes still rotates the key once the start was 4 h 1 min ago.
        if (elapsedSinceLastActive > 30 * 60 * 1000L || elapsedSinceSessionStart > 4 * 60 * 60 * 1000L) {
            sessionKey = UUID.randomUUID().toString()
            sessionStartTime = now
            logger.d("SardineRepository", "Session key regenerated: $sessionKey")
        }

        // This is updated after the check so the idle gap is measured from the previous call.
        sessionLastActiveTime = now

        logger.d("SardineRepository", "Flow started: $flow, sessionKey: $sessionKey")

        // The builder only supplies userId, which is never set here, so the options carry the
        // builder's default for it.
        val builder = UpdateOptions.Builder()
        builder.flow = flow
        builder.sessionKey = sessionKey
        val options = UpdateOptions()
        options.flow = flow
        options.sessionKey = sessionKey
        options.userId = builder.userId

        MobileIntelligence.updateOptions(options)
    }


    /**
     * Each invoke constructs a new instance, which gets its own session key and rerun of init.
     */
    public class MetroFactory(
        @JvmField public val appContext: dev.zacsweers.metro.Provider<Application>,
        @JvmField public val logger: dev.zacsweers.metro.Provider<Logger>,
    ) : dev.zacsweers.metro.Provider<SardineRepositoryImpl> {
        override fun invoke(): SardineRepositoryImpl = SardineRepositoryImpl(appContext(), logger())
    }
}
