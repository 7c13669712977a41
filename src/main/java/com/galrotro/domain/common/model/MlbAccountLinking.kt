/*
 * Models whether account linking is on: Enabled carries the linking URL, the intent type and
 * optional display texts, while Disabled carries nothing.
 */
package com.galrotro.domain.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Represents MLB account linking state.
 */
sealed class MlbAccountLinking : Parcelable {
    /**
     * resolvedUrl defaults to mlbAccountLinkingUrl unless a separate value is passed.
     */
    @Parcelize
    data class Enabled(
        val mlbAccountLinkingUrl: String,
        val mlbUserIntentType: MlbUserIntentType,
        val linkMlbAccountEntryPointText: String = "",
        val linkMlbAccountEntryPointTermsOfUseText: String? = null,
        val linkMlbAccountEntryPointDescriptionText: String? = null,
        val termsUrl: String = "",
        val resolvedUrl: String = mlbAccountLinkingUrl,
    ) : MlbAccountLinking()

    @Parcelize
    data object Disabled : MlbAccountLinking()
}
