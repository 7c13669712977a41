package com.galrotro.checkout.presentation.props

/**
 * Return policy section of checkout: None when the cart's listing has no return policy.
 */
sealed class ReturnPolicyProps {
    object None : ReturnPolicyProps()

    data class Displayed(
        val summaryDisplayTitle: String,
        val summaryDisplayBody: String,
        val detailDisplayTitle: String,
        val detailDisplayBody: String = "",
        val richDetailDisplayBody: String,
        val moreInfoTapped: () -> Unit,
    ) : ReturnPolicyProps()
}
