/*
 * Holds one piece of a row title: plain text, a money amount or a date, each with an optional hex
 * color.
 */
package com.galrotro.rally.view.legacy.widgets.genericlist.compose

import com.galrotro.domain.common.constraint.ColorHex
import java.math.BigDecimal

data class Title(
    val color: ColorHex?,
    val text: String?,
    val money: Money?,
    val date: Date?,
) {
    data class Date(
        val value: java.util.Date,
        val format: String,
    )

    data class Money(
        val value: BigDecimal,
        val currencyCode: String,
    )
}
