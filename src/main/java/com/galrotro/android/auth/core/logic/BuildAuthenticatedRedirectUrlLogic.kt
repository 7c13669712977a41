/*
 * Turns a plain feature URL into an authenticated redirect. It obtains a single-use token from the
 * repository held by FetchSingleUseTokenLogic, then passes the token and the parsed URL to the
 * environment's OAuth2 redirect builder.
 */
package com.galrotro.android.auth.core.logic

import com.galrotro.android.auth.data.repository.SingleUseTokenRepositoryImpl
import com.galrotro.networking.di.environment.ApiEnvironment
import com.galrotro.networking.di.environment.getOauth2RedirectToFeatureUrl
import dev.zacsweers.metro.Inject
import okhttp3.HttpUrl.Companion.toHttpUrl

public interface BuildAuthenticatedRedirectUrlLogic {
    @Inject
    public class Impl(
        private val fetchSingleUseTokenLogic: FetchSingleUseTokenLogic,
        private val apiEnvironment: ApiEnvironment,
    ) : BuildAuthenticatedRedirectUrlLogic {
        // Fetches a single-use token and wraps the given URL in an authenticated OAuth2 redirect
        public suspend operator fun invoke(redirectUrl: String) =
            ((fetchSingleUseTokenLogic as FetchSingleUseTokenLogic.Impl).repository as SingleUseTokenRepositoryImpl)
                .singleUseToken()
                .map { singleUseToken ->
                    apiEnvironment.getOauth2RedirectToFeatureUrl(
                        redirectUrl.toHttpUrl(),
                        singleUseToken,
                    )
                }
    }
}
