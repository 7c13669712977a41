package com.galrotro.domain.view.extensions

import android.content.Context
import androidx.annotation.StringRes
import com.galrotro.domain.common.failure.FailureDomain
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain

/**
 * Builds a formatter that turns an API failure into user-facing text. It returns null only for an
 * API-driven failure whose error is null.
 */
fun createGalroTroApiFailureDomainFormatter(
    context: Context,
    @StringRes networkErrorStringRes: Int,
    @StringRes genericErrorStringRes: Int
): (FailureDomain<out GalroTroApiFailureDomain.Failure>) -> String? {
    return { failureDomain ->
        when (val failure = failureDomain.failure) {
            is GalroTroApiFailureDomain.Failure.ApiDrivenErrorMessage -> {
                // Prefers verboseMessageOrMessageIfEmpty and falls back to message. A null error
                // yields null text.
                failure.error?.let { it.getVerboseMessageOrMessageIfEmpty() ?: it.message }
            }
            GalroTroApiFailureDomain.Failure.NetworkTimeout -> {
                context.resources.getString(networkErrorStringRes)
            }
            is GalroTroApiFailureDomain.Failure.HttpErrorCode -> {
                // Every status, 403 included, gets the generic string; the two-factor screens mark
                // a wrong code on their own field.
                context.resources.getString(genericErrorStringRes)
            }
            is GalroTroApiFailureDomain.Failure.Unknown -> {
                context.resources.getString(genericErrorStringRes)
            }
        }
    }
}

/**
 * Unauthorized maps to null, so no text is produced for it. General failures reuse the common
 * formatter. A failure of any other domain is not described either (null), so callers holding a
 * failure of unknown domain fall back to their own text.
 */
fun createGalroTroRestrictedApiFailureDomainFormatter(
    context: Context,
    @StringRes networkErrorStringRes: Int,
    @StringRes genericErrorStringRes: Int
): (FailureDomain<*>) -> String? {

    val commonFormatter = createGalroTroApiFailureDomainFormatter(context, networkErrorStringRes, genericErrorStringRes)

    return { failureDomain ->
        when (val failure = failureDomain.failure) {
            is GalroTroRestrictedApiFailureDomain.Failure.General -> {
                commonFormatter(failure)
            }
            GalroTroRestrictedApiFailureDomain.Failure.Unauthorized -> {
                null
            }
            else -> null
        }
    }
}

/** Receiver form of [createGalroTroRestrictedApiFailureDomainFormatter] for callers holding a Context. */
@JvmName("createGalroTroRestrictedApiFailureDomainFormatterOnContext")
fun Context.createGalroTroRestrictedApiFailureDomainFormatter(
    @StringRes networkErrorMessage: Int,
    @StringRes defaultErrorMessage: Int
): (FailureDomain<*>) -> String? =
    createGalroTroRestrictedApiFailureDomainFormatter(this, networkErrorMessage, defaultErrorMessage)
