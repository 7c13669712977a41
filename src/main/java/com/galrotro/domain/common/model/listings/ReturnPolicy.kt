/*
 * Models a listing's return policy as one of three states: not shown, eligible with its deadline
 * and display texts, or ineligible with one text. The sealed hierarchy lets a when expression
 * cover all three cases, and @Parcelize on each case lets it pass through Android bundles.
 */
package com.galrotro.domain.common.model.listings

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import java.util.Date

@Serializable
sealed class ReturnPolicy : Parcelable {

    /**
     * Holds no data, so one shared instance serves every listing.
     */
    @Parcelize
    object DontShow: ReturnPolicy()

    /**
     * Holds the return deadline, an identifier, a link and the texts for each display spot.
     */
    @Parcelize
    data class Eligible(
        val id: Long,
        val returnUntil: Date,
        val faqPageUrl: String,
        val summaryDisplayTitle: String,
        val summaryDisplayBody: String,
        val detailDisplayTitle: String,
        val detailDisplayBody: String,
        val summaryDisplayBodyLong: String,
        val summaryDisplayBodyShort: String,
        val summaryDisplayTitleLong: String,
        val summaryDisplayTitleDateOnly: String,
        val bottomSheetStepOneHeadline: String,
        val bottomSheetStepOneBody: String,
        val bottomSheetStepTwoHeadline: String,
        val bottomSheetStepTwoBody: String,
        ): ReturnPolicy()

    @Parcelize
    data class Ineligible(
        val ineligibleText: String
    ): ReturnPolicy()

}
