/*
 * Holds one return policy as received in JSON, with kotlinx.serialization mapping snake_case keys
 * to Kotlin properties, and the Parcelize plugin making it passable between Android components as
 * a Parcelable.
 */
package com.galrotro.android.api.listings.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is non-null and has no default, so decoding throws if any key is absent or null.
 * The "modal_step_*" keys land in properties named bottomSheet…, and the return deadline stays a
 * raw String with no date parsing.
 */
@Serializable
@Parcelize
public data class ApiReturnPolicy(
    public val id: Long,
    @SerialName(value = "detail_display_title")
    public val detailDisplayTitle: String,
    @SerialName(value = "eligible_for_return_until_utc")
    public val eligibleForReturnUntilUtc: String,
    @SerialName(value = "faq_page_url")
    public val faqPageUrl: String,
    @SerialName(value = "rich_detail_display_body")
    public val richDetailDisplayBody: String,
    @SerialName(value = "summary_display_body")
    public val summaryDisplayBody: String,
    @SerialName(value = "summary_display_title")
    public val summaryDisplayTitle: String,
    @SerialName(value = "summary_display_body_long")
    public val summaryDisplayBodyLong: String,
    @SerialName(value = "summary_display_body_short")
    public val summaryDisplayBodyShort: String,
    @SerialName(value = "summary_display_title_long")
    public val summaryDisplayTitleLong: String,
    @SerialName(value = "summary_display_title_date_only")
    public val summaryDisplayTitleDateOnly: String,
    @SerialName(value = "modal_step_one_headline")
    public val bottomSheetStepOneHeadline: String,
    @SerialName(value = "modal_step_one_body")
    public val bottomSheetStepOneBody: String,
    @SerialName(value = "modal_step_two_headline")
    public val bottomSheetStepTwoHeadline: String,
    @SerialName(value = "modal_step_two_body")
    public val bottomSheetStepTwoBody: String,
) : Parcelable
