/*
 * Supplies the Iterable SDK with an auth token on demand. onAuthTokenRequested checks the process
 * lifecycle, fetches a token through IterableJwtApi and returns its jwt field, or null on any
 * failure. MetroFactory builds the handler from three providers and resolves each one only when it
 * is invoked.
 */
package com.galrotro.android.notificationhub.data.iterable

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.iterable.iterableapi.IterableAuthHandler
import com.galrotro.android.contract.Logger
import com.galrotro.android.notificationhub.data.api.IterableJwtApi
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.Provider
import java.io.IOException
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking

/**
 * Provides Iterable with a JWT fetched through [IterableJwtApi].
 *
 * Returns `null` while the app process is not at least started, when the fetch fails, or when the
 * endpoint returns a blank token.
 */
public class IterableJwtAuthHandler @Inject constructor(
    private val api: IterableJwtApi,
    isAppVisible: IsAppVisible,
    private val logger: Logger,
) : IterableAuthHandler {

    /**
     * Blocks the calling thread until the network call finishes, because this override returns the
     * token directly instead of suspending.
     */
    override fun onAuthTokenRequested(): String? {
        // The process lifecycle only reaches STARTED while at least one activity is started, so
        // calls made in the background skip the fetch.
        if (ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            val jwt = try {
                runBlocking(EmptyCoroutineContext) {
                    api.getJwt().jwt
                }
            } catch (throwable: IOException) {
                // Connectivity failures log only a warning with the exception text, while the
                // general catch below logs any other failure as an error with its stack trace.
                logger.w(TAG, "Couldn't reach the Iterable JWT endpoint: $throwable")
                return null
            } catch (throwable: Exception) {
                logger.e(TAG, "Failed to fetch the Iterable JWT", throwable)
                return null
            }
            // An empty or whitespace-only token counts as a failure, while a non-blank token is
            // returned as it is, without trimming.
            if (jwt.isBlank()) {
                logger.e(TAG, "The Iterable JWT endpoint returned a blank token")
                return null
            }
            return jwt
        }

        logger.d(TAG, "Not fetching the Iterable JWT while the app is not visible")
        return null
    }

    public class MetroFactory(
        @JvmField public val api: Provider<IterableJwtApi>,
        @JvmField public val isAppVisible: Provider<IsAppVisible>,
        @JvmField public val logger: Provider<Logger>,
    ) : Provider<IterableJwtAuthHandler> {
        /**
         * Each call resolves all three providers and builds a new handler.
         */
        override fun invoke(): IterableJwtAuthHandler = IterableJwtAuthHandler(api(), isAppVisible(), logger())
    }

    private companion object {
        private const val TAG = "IterableJwtAuthHandler"
    }
}
