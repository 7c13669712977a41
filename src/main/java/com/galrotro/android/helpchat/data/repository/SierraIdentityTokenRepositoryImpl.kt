package com.galrotro.android.helpchat.data.repository

import com.galrotro.android.contract.Logger
import com.galrotro.android.helpchat.core.repository.SierraIdentityTokenRepository
import com.galrotro.android.helpchat.data.api.SierraMessagingAuthApi
import dev.zacsweers.metro.Inject
import java.util.concurrent.CancellationException

/**
 * Fetches a Sierra identity JWT. Returns null when the token is blank or the request fails;
 * failures are logged at debug level.
 */
@Inject
class SierraIdentityTokenRepositoryImpl(
    private val sierraMessagingAuthApi: SierraMessagingAuthApi,
    private val logger: Logger,
) : SierraIdentityTokenRepository {

    override suspend fun identityToken(): String? {
        return try {
            val jwt = sierraMessagingAuthApi.messagingAuth().jwt
            // A blank JWT gives null, the same as a failed request.
            jwt.takeIf { it.isNotBlank() }
        } catch (ce: CancellationException) {
            // Rethrown so cancellation reaches the caller rather than being logged and turned into
            // null.
            throw ce
        } catch (e: Exception) {
            logger.d("SierraIdentityToken", "Could not mint a Sierra identity token: ${e.message}")
            null
        }
    }
}
