/*
 * Groups four copy strings: banner title, card title, description and details call-to-action text.
 */
package com.galrotro.android.incentiveprogram.data.api

internal data class StateCopy(
    val bannerTitle: String,
    val cardTitle: String,
    val description: String,
    val detailsCta: String,
)
