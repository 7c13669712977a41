package com.galrotro.android.helpchat.core.logic

import com.galrotro.android.helpchat.core.model.SierraAgentConfig
import com.galrotro.android.helpchat.core.model.SierraChatSession
import com.galrotro.android.helpchat.core.model.putIfNotBlank
import com.galrotro.android.helpchat.core.repository.SierraAgentRepository
import com.galrotro.android.support.platform.HelpChatContext
import com.galrotro.networking.di.environment.ApiEnvironment
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Builds a [SierraChatSession] for the active environment's agent, with
 * custom metadata taken from the first name and the caller-supplied
 * [HelpChatContext] (Order ID, Event ID, Event Title, Event Date), plus an
 * identity token for the account when one can be fetched in time.
 */
public fun interface OpenSierraChatSessionLogic {
    /**
     * accountId drives both the token check and the session's userId.
     */
    public suspend operator fun invoke(
        context: HelpChatContext,
        firstName: String?,
        accountId: String?,
    ): SierraChatSession

    @ContributesBinding(AppScope::class)
    @Inject
    public class Impl(
        sierraAgentRepository: SierraAgentRepository,
        private val fetchSierraIdentityToken: FetchSierraIdentityTokenLogic,
        private val environment: ApiEnvironment,
    ) : OpenSierraChatSessionLogic {
        override suspend fun invoke(
            context: HelpChatContext,
            firstName: String?,
            accountId: String?,
        ): SierraChatSession {
            // Production uses the production agent; every other environment uses staging.
            val agent = SierraAgentConfig(
                when (environment) {
                    ApiEnvironment.Prod -> "production"
                    ApiEnvironment.Staging,
                    ApiEnvironment.Local,
                    ApiEnvironment.LocalWeb,
                    ApiEnvironment.Test -> "staging"
                },
            )
            // Only the OS entry is put unconditionally. The others go through putIfNotBlank, so
            // absent context fields are not sent as empty values.
            val customMetadata = buildMap {
                put("MOBILE_OPERATING_SYSTEM", "android")
                putIfNotBlank("FIRST_NAME", firstName)
                putIfNotBlank("ORDER_ID", context.orderId)
                putIfNotBlank("EVENT_ID", context.eventId)
                putIfNotBlank("EVENT_TITLE", context.eventTitle)
                putIfNotBlank("EVENT_DATE", context.eventDate)
            }

            // Bounded so opening the chat can't hang on the identity token fetch.
            val identityToken = withTimeoutOrNull(IDENTITY_TOKEN_DEADLINE) {
                // A timeout yields null, the same result as an account mismatch. The session is
                // still built, just without a token.
                fetchSierraIdentityToken(accountId)
            }

            // A blank orderId such as "  " becomes null here, matching how ORDER_ID is left out of
            // the metadata.
            return SierraChatSession(
                agent = agent,
                variables = customMetadata,
                identityToken = identityToken,
                openingMessageOrderId = context.orderId?.takeIf { it.isNotBlank() },
                accountId = accountId,
            )
        }

        private companion object {
            /**
             * Caps how long opening the chat waits when the token fetch stalls.
             */
            val IDENTITY_TOKEN_DEADLINE = 3.seconds
        }
    }
}
