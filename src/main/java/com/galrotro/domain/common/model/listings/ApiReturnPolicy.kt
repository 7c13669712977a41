/*
 * Holds the text of a listing's return policy, decoded from JSON whose snake_case keys are mapped
 * to Kotlin properties by SerialName, and made Parcelable by Parcelize so it can travel in Android
 * Bundles. The deadline is kept as the raw string, with no date parsing.
 */
package com.galrotro.domain.common.model.listings

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is non-null and has no default, so decoding fails if any key is missing or null.
 * The modal_step_* keys are read into the bottomSheet* properties, so renaming a property leaves
 * its JSON key unchanged.
 */
@Serializable
@Parcelize
public data class ApiReturnPolicy(
    public val id: Long,
    @SerialName("detail_display_title")
    public val detailDisplayTitle: String,
    @SerialName("eligible_for_return_until_utc")
    public val eligibleForReturnUntilUtc: String,
    @SerialName("faq_page_url")
    public val faqPageUrl: String,
    @SerialName("rich_detail_display_body")
    public val richDetailDisplayBody: String,
    @SerialName("summary_display_body")
    public val summaryDisplayBody: String,
    @SerialName("summary_display_title")
    public val summaryDisplayTitle: String,
    @SerialName("summary_display_body_long")
    public val summaryDisplayBodyLong: String,
    @SerialName("summary_display_body_short")
    public val summaryDisplayBodyShort: String,
    @SerialName("summary_display_title_long")
    public val summaryDisplayTitleLong: String,
    @SerialName("summary_display_title_date_only")
    public val summaryDisplayTitleDateOnly: String,
    @SerialName("modal_step_one_headline")
    public val bottomSheetStepOneHeadline: String,
    @SerialName("modal_step_one_body")
    public val bottomSheetStepOneBody: String,
    @SerialName("modal_step_two_headline")
    public val bottomSheetStepTwoHeadline: String,
    @SerialName("modal_step_two_body")
    public val bottomSheetStepTwoBody: String,
) : Parcelable
