/*
 * Converts generic list title models into Title props and renders a list of them as one annotated
 * text, with each title in its own color. convertTitleModelToProps copies the model fields across.
 * buildDisplayString walks the titles in order and calls appendDisplayString, which picks the
 * text, else the money, else the date, and skips a title that has none of them. toShape maps a row
 * image shape to a Compose clip shape.
 */
package com.galrotro.rally.view.legacy.widgets.genericlist.util

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemAnnotatedText
import com.galrotro.android.design.compose.component.text.DesignSystemSpan
import com.galrotro.android.design.compose.component.text.buildDesignSystemAnnotatedText
import com.galrotro.domain.common.model.widgets.WidgetsResponse
import com.galrotro.rally.view.legacy.widgets.genericlist.compose.RowItem
import com.galrotro.rally.view.legacy.widgets.genericlist.compose.Title
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Currency
import java.util.Locale

@Composable
internal fun DesignSystemSpan.Builder.appendDisplayString(
    title: Title,
    defaultColor: Color,
) {
    val text: String? = title.text
    val date: Title.Date? = title.date
    val money: Title.Money? = title.money
    // Text takes priority over money, and money over date. For example, with no text and money of
    // 1234.6 USD, the default currency format with no fraction digits gives $1,235 in a US locale.
    val displayString: String? = text ?: if (money != null) {
        val currencyFormat: NumberFormat = NumberFormat.getCurrencyInstance().apply {
            // Currency.getInstance throws IllegalArgumentException for a code that is not an ISO
            // 4217 currency.
            currency = Currency.getInstance(money.currencyCode)
            maximumFractionDigits = 0
            isGroupingUsed = true
        }

        currencyFormat.format(money.value)
    } else if (date != null) {
        // The pattern comes from the model and is applied in the default locale; SimpleDateFormat
        // throws on an invalid pattern.
        val dateFormat = SimpleDateFormat(date.format, Locale.getDefault())
        dateFormat.format(date.value)
    } else {
        return
    }

    if (displayString == null) {
        return
    }

    // A title color overrides defaultColor. parseColor accepts forms such as #RRGGBB and throws
    // IllegalArgumentException on anything it cannot parse.
    val colorToUse = title.color?.let { Color(android.graphics.Color.parseColor(it.value)) } ?: defaultColor
    color(
        color = colorToUse,
    ) {
        displayString
    }
}

@Composable
internal fun buildDisplayString(
    style: DesignSystemTypography.Style,
    titles: ImmutableList<Title>,
    color: Color = DesignSystemTheme.colors.textPrimary,
): DesignSystemAnnotatedText = buildDesignSystemAnnotatedText(style) {
    // Titles are appended in list order with no separator, so any spacing has to come from the
    // title texts themselves.
    titles.forEach {
        appendDisplayString(
            title = it,
            defaultColor = color,
        )
    }
}

/**
 * A null list yields an empty immutable list.
 */
internal fun List<WidgetsResponse.Widget.GenericList.Title>?.convertTitleModelToProps(): ImmutableList<Title> = orEmpty().map {
    Title(
        color = it.color,
        text = it.text,
        money = it.money?.let { money ->
            Title.Money(
                value = money.value,
                currencyCode = money.currencyCode,
            )
        },
        date = it.date?.let { date ->
            Title.Date(
                value = date.value,
                format = date.format,
            )
        }
    )
}.toImmutableList()

/**
 * The clip shape of a row image: a circle, or a rectangle rounded by [cornerRadius] (the row's own
 * corner radius, 8dp).
 */
internal fun RowItem.Image.Shape.toShape(cornerRadius: Dp = 8.dp): Shape =
    when (this) {
        RowItem.Image.Shape.Circle -> CircleShape
        RowItem.Image.Shape.RoundedRectangle -> RoundedCornerShape(cornerRadius)
    }
