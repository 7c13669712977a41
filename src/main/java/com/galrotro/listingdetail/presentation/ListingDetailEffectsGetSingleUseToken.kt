package com.galrotro.listingdetail.presentation

import android.webkit.CookieManager
import arrow.core.Either
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.kotlin.extensions.isNotNullOrBlank
import com.galrotro.listingdetail.data.repository.ListingDetailWebViewRepositoryImpl

internal suspend fun ListingDetailEffects.getSingleUseToken(dispatch: (ListingDetailMessage.SingleUseToken) -> Unit) {

    // if the user is not logged in we do not need a single use token.
    val isLoggedIn = authRepository.isLoggedIn()
    // A logged-out user still gets a Success, with a null token, so the caller is never left
    // waiting.
    if (isLoggedIn.not()) {
        dispatch(ListingDetailMessage.SingleUseToken.Success(null))
        return
    }

    // check whether the WebView already holds an access token
    val webviewRepository = webviewRepository as ListingDetailWebViewRepositoryImpl
    // True only when a cookie whose name starts with GalroTroAccessToken has a non-blank value
    // after its last '='. For example, "GalroTroAccessToken=abc; x=1" gives true. With no such
    // cookie the result is null. A null getCookie result throws on split, which is caught below.
    val accessToken = runCatching {
        CookieManager.getInstance()
            .getCookie(webviewRepository.apiEnvironment.galroTroBaseUrl.toString())
            .split(";")
            .map { it.trim() }
            .firstOrNull { it.startsWith("GalroTroAccessToken") }
            ?.split("=")
            ?.last()
            ?.isNotNullOrBlank()
    }.getOrElse { failure ->

        // report the failure and treat the WebView login state as unknown
        val exposedFailure = RuntimeException("Failed to check if WebView is logged in to ticketsite.example", failure)
        webviewRepository.crashReporter.failsafe(exposedFailure)

        null
    }

    // Only a confirmed WebView token skips the request. False and null both fetch a new token.
    when (accessToken) {
        true -> {
            // user is already logged in, we do not need a single use token
            dispatch(ListingDetailMessage.SingleUseToken.Success(null))
        }

        false -> {
            // user is not logged in, we need to generate a single use token
            singleUseTokenRepository
                .singleUseToken()
                .let { handleSingleUseToken(it, dispatch) }
        }

        null -> {
            // If the access token couldn't be read, assume the user isn't logged in.
            singleUseTokenRepository
                .singleUseToken()
                .let { handleSingleUseToken(it, dispatch) }
        }
    }
}

/**
 * A successful result always carries a non-null token here.
 */
private fun handleSingleUseToken(
    either: Either<GalroTroRestrictedApiFailureDomain.Failure, String>,
    dispatch: (ListingDetailMessage.SingleUseToken) -> Unit
) {
    either.fold(
        ifLeft = { failure ->
            dispatch(ListingDetailMessage.SingleUseToken.Failure(failure))
        },
        ifRight = { singleUseToken ->
            dispatch(ListingDetailMessage.SingleUseToken.Success(singleUseToken))
        }
    )
}
