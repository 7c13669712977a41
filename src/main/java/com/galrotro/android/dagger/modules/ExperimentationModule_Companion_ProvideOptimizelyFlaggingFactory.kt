/*
 * Builds the app's OptimizelyFlagging instance through a static Dagger provider. The provider
 * computes a client-version attribute once and starts a coroutine on the IO dispatcher that
 * mirrors the latest AuthUser from AuthController into an AtomicReference. It then hands
 * OptimizelyFlagging a lambda that reads that reference to build a fresh attribute map on each
 * invocation. The reference is the only state shared between the background collector and the
 * lambda, and it is atomic so they can run on different threads. Logging, analytics and crash
 * reporting reach the flagging code through one AppFlaggingListener, and the nullable overrider is
 * passed through as is.
 */
package com.galrotro.android.dagger.modules

import android.app.Application
import com.galrotro.android.analytics.ExperimentParticipateAnalytics
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.Logger
import com.galrotro.android.experimentation.AppFlaggingListener
import com.galrotro.android.experimentation.Flagging
import com.galrotro.android.experimentation.optimizely.AndroidIdExperimentationUserIdProvider
import com.galrotro.android.experimentation.optimizely.OptimizelyDataFileManager
import com.galrotro.android.experimentation.optimizely.OptimizelyFlagging
import com.galrotro.coroutines.core.IoDispatcher
import com.galrotro.domain.common.model.user.AuthUser
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import java.util.concurrent.atomic.AtomicReference

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings(
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
)
public class ExperimentationModule_Companion_ProvideOptimizelyFlaggingFactory : Factory<OptimizelyFlagging> {
  override public fun `get`(): OptimizelyFlagging = throw NullPointerException()

  public companion object {
    @JvmStatic
    public fun provideOptimizelyFlagging(
      applicationContext: Application,
      logger: Logger,
      androidIdOptimizelyUserIdProvider: AndroidIdExperimentationUserIdProvider,
      crashReporter: CrashReporter,
      analytics: ExperimentParticipateAnalytics,
      overrider: OptimizelyFlagging.VariationOverrider?,
      authController: AuthController,
      dataFileManager: OptimizelyDataFileManager,
      ioDispatcher: IoDispatcher,
    ): OptimizelyFlagging {
        // Converted once per provider call; the resulting attribute is captured by the lambda
        // below, so every map it builds reuses the same version value.
        val appVersion = OptimizelyFlagging.convertAppVersionNameToSemanticVersion()
        val clientVersionAttribute = Flagging.Attribute(appVersion)

        // Latest signed-in user, kept up to date in the background
        val authUser = AtomicReference<AuthUser?>(null)

        // The collector runs asynchronously, so until authUserUpdates first emits, the reference
        // stays null and the maps carry only client_version.
        val job = CoroutineScope(ioDispatcher)
        job.launch {
            authController.authUserUpdates()
                .asFlow()
                .collect {
                    // An empty value from orNull() stores null, so after sign-out later maps drop
                    // the user entries again.
                    authUser.set(it.orNull())
                }
        }

        // The attribute lambda is evaluated whenever OptimizelyFlagging invokes it, not here, so
        // it reflects whichever user the collector stored last.
        return OptimizelyFlagging(
            applicationContext = applicationContext,
            logger = logger,
            androidIdOptimizelyUserIdProvider = androidIdOptimizelyUserIdProvider,
            appAttributesProvider = {
                buildMap {
                    // client_version is added on every call, whether or not a user is signed in.
                    put("client_version", clientVersionAttribute)
                    // The reference is read once, so user_id and access_level always come from the
                    // same user snapshot even if the collector updates it mid-build. Example:
                    // signed out gives a one-entry map; signed in gives three entries.
                    authUser.get()?.let {
                        put(
                            "user_id",
                            Flagging.Attribute(it.id.toInt())
                        )
                        put(
                            "access_level",
                            Flagging.Attribute(it.accessLevel)
                        )
                    }
                }
            },
            listener = AppFlaggingListener(logger, analytics, crashReporter),
            variationOverrider = overrider,
            dataFileManager = dataFileManager,
        )
    }
  }
}
