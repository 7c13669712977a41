package com.galrotro.android.payout.view

/**
 * Keys tagging the links of the payout terms text, naming which link a span is.
 */
class PayoutViewModel {
    companion object {
        const val KEY_ANNOTATION_LINK_URL = "KEY_ANNOTATION_LINK_URL"
        const val KEY_ANNOTATION_LINK_TERMS = "KEY_ANNOTATION_LINK_TERMS"
        const val KEY_ANNOTATION_LINK_PRIVACY = "KEY_ANNOTATION_LINK_PRIVACY"
    }
}
