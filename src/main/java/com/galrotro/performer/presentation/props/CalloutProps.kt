/*
 * Lists three callout variants, each with an optional tap callback; only Verified also carries a
 * headline and a logo URL.
 */
package com.galrotro.performer.presentation.props

sealed class CalloutProps {
    data class Verified(
        val headline: String,
        val logoUrl: String,
        val onTapped: (() -> Unit)?,
    ) : CalloutProps()

    data class VerifiedByGalroTro(
        val onTapped: (() -> Unit)?,
    ) : CalloutProps()

    data class BuyerGuarantee(
        val onTapped: (() -> Unit)?,
    ) : CalloutProps()
}
