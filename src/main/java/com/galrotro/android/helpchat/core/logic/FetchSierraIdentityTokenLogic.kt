package com.galrotro.android.helpchat.core.logic

import com.galrotro.android.auth.core.logic.IsUserLoggedInLogic
import com.galrotro.android.auth.core.logic.ObserveAuthUserLogic
import com.galrotro.android.helpchat.core.repository.SierraIdentityTokenRepository
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.flow.firstOrNull

/**
 * Fetches a Sierra identity token for the account ID expected to back
 * an imminent chat session, returning `null` if that account is not the
 * currently-signed-in user.
 */
public fun interface FetchSierraIdentityTokenLogic {
    /**
     * @param accountId the account the caller intends to open a chat session for.
     * Compared against the currently-signed-in user's id before and after the
     * token fetch.
     * @return the identity token, or `null` when [accountId] is `null`, no user
     * is signed in, or the signed-in user differs from [accountId].
     */
    public suspend operator fun invoke(accountId: String?): String?

    @ContributesBinding(AppScope::class)
    @Inject
    public class Impl(
        private val isUserLoggedIn: IsUserLoggedInLogic,
        private val observeAuthUser: ObserveAuthUserLogic,
        private val sierraIdentityTokenRepository: SierraIdentityTokenRepository,
    ) : FetchSierraIdentityTokenLogic {
        override suspend fun invoke(accountId: String?): String? {
            // A null account can never match the signed-in user, so no token is requested.
            if (accountId == null) return null
            // Checked before the fetch so no token is requested for an account that isn't signed
            // in.
            if (!isSignedInAs(accountId)) return null
            val token = sierraIdentityTokenRepository.identityToken()
            // Re-check after the suspension: if the signed-in user changed
            // while the token was being fetched, the in-flight token may
            // belong to a different account than the one the chat
            // session is about to be created for.
            return if (isSignedInAs(accountId)) token else null
        }

        private suspend fun isSignedInAs(accountId: String?): Boolean {
            // Logged-out state short-circuits before reading the auth user.
            if (!isUserLoggedIn()) return false
            // Only the first emitted user is compared. An empty flow gives null, which never
            // equals a non-null accountId.
            return observeAuthUser().firstOrNull()?.id == accountId
        }
    }
}
