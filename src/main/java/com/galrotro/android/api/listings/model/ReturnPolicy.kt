/*
 * Models a listing's return policy as one of three cases: eligible, with an id, a return deadline,
 * an FAQ link and ready-made text for the summary, detail and two-step bottom-sheet views;
 * ineligible, with one explanatory text; or nothing to show. The sealed parent makes these the
 * only cases, and each is Parcelable so it can travel in Android bundles and intents.
 */
package com.galrotro.android.api.listings.model

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
sealed class ReturnPolicy : Parcelable {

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
        val bottomSheetStepTwoBody: String
    ) : ReturnPolicy()

    @Parcelize
    data class Ineligible(
        val ineligibleText: String
    ) : ReturnPolicy()

    /**
     * Singleton case with no fields, so no return-policy content is carried at all.
     */
    @Parcelize
    object DontShow : ReturnPolicy()
}
