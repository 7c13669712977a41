/*
 * Draws an extended ticket card for a carousel, with a header block above a grid of up to four
 * fields. TicketsCarouselExtendedItem hands props.card to TicketsCarouselCard and fills its
 * content by calling Headers and then Fields. Headers picks a layout from the number of headers
 * and draws each chosen one through Header, which puts an eyebrow label above a styled value.
 * Fields splits the field list into two-column rows and draws each cell with Field. Field shows a
 * label, or a placeholder image when the label is missing, above an optional value, using two
 * private typestyles built from the theme's terms style.
 */
package com.galrotro.eventtickets.view.compose.carousel

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText

object TicketsCarouselExtendedItemComposables {

    @Composable
    fun TicketsCarouselExtendedItem(
        props: TicketsCarouselExtendedItemProps,
        modifier: Modifier = Modifier,
    ) {
        TicketsCarouselCardComposables.TicketsCarouselCard(
            card = props.card,
            modifier = modifier,
        ) {
            // Headers is called before Fields, so the header block always sits above the field
            // grid inside the card.
            Headers(headers = props.headers)
            Fields(fields = props.fields)
        }
    }

    @Composable
    fun Headers(
        headers: List<TicketsCarouselExtendedItemProps.Header>,
        modifier: Modifier = Modifier,
    ) {
        when {
            // With fewer than two headers, only a PRIMARY header is drawn, full width in Heading2.
            // An empty list, or a single SECONDARY or TERTIARY header, draws nothing; for example,
            // [SECONDARY] gives no header row at all.
            headers.size < 2 -> headers.firstOrNull { it.type == TicketsCarouselExtendedItemProps.Header.Type.PRIMARY }?.let { primaryHeader ->
                Header(
                    header = primaryHeader,
                    style = DesignSystemTypography.Style.Heading2,
                    modifier = modifier.fillMaxWidth(),
                )
            }

            else -> {
                // Only the first header of each type is used, so duplicates of a type are dropped.
                // With two or more headers, any of these three may still be null.
                val primaryHeader = headers.firstOrNull { it.type == TicketsCarouselExtendedItemProps.Header.Type.PRIMARY }
                val secondaryHeader = headers.firstOrNull { it.type == TicketsCarouselExtendedItemProps.Header.Type.SECONDARY }
                val tertiaryHeader = headers.firstOrNull { it.type == TicketsCarouselExtendedItemProps.Header.Type.TERTIARY }

                // The IntrinsicSize.Min height sizes the row to the minimum intrinsic height of
                // its tallest child.
                Row(
                    modifier = modifier
                        .fillMaxWidth()
                        .height(IntrinsicSize.Min),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The left half is always reserved for the primary header, even when there is
                    // none. This keeps secondary and tertiary headers in the right half, lined up
                    // with the right-hand field column below.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .padding(end = 10.dp),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        if (primaryHeader != null) {
                            Header(
                                header = primaryHeader,
                                style = DesignSystemTypography.Style.Heading3,
                            )
                        }
                    }

                    // Secondary and tertiary share the right half by weight. If only one of them
                    // is present, it takes the whole right half.
                    Row(
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = 10.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        if (secondaryHeader != null) {
                            Header(
                                header = secondaryHeader,
                                style = DesignSystemTypography.Style.Heading3,
                                modifier = Modifier.weight(1f),
                            )
                        }
                        if (tertiaryHeader != null) {
                            Header(
                                header = tertiaryHeader,
                                style = DesignSystemTypography.Style.Heading3,
                                modifier = Modifier
                                    .weight(1f)
                                    .padding(
                                        start = if (secondaryHeader == null) {
                                            // A tertiary header with no secondary beside it gets
                                            // 10dp of start padding, on top of the 10dp start
                                            // padding of this inner row.
                                            10.dp
                                        } else {
                                            // Add extra spacing for a tertiary header after a secondary
                                            20.dp
                                        }
                                    ),
                            )
                        }
                    }
                }
            }
        }
    }

    @Composable
    fun Header(
        header: TicketsCarouselExtendedItemProps.Header,
        style: DesignSystemTypography.Style,
        modifier: Modifier = Modifier,
    ) {
        Column(
            modifier = modifier,
            horizontalAlignment = Alignment.Start,
        ) {
            // The eyebrow label and the value are each drawn only when non-empty, and each is cut
            // off with an ellipsis after two lines. If both are empty, the Column is left with no
            // content.
            if (header.label.isNotEmpty()) {
                DesignSystemText(
                    text = header.label,
                    typestyle = DesignSystemTypography.Style.Eyebrow,
                    color = DesignSystemTypography.Color.Tertiary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
            }

            // The value text gets a 4dp top gap and uses the style chosen by the caller, Heading2
            // or Heading3.
            val value = header.value
            if (value.isNotEmpty()) {
                DesignSystemText(
                    modifier = Modifier.padding(top = 4.dp),
                    text = value,
                    typestyle = style,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
            }
        }
    }

    private val FIELD_LABEL_TYPESTYLE = object : DesignSystemTypography.CustomStyle {
        @Composable
        override fun typestyle(): DesignSystemTypography.Typestyle {
            val default = DesignSystemTheme.typography.terms
            return default.copy(
                default.textStyle.copy(
                    fontWeight = FontWeight.SemiBold
                )
            )
        }
    }

    /**
     * Value style: the same terms typestyle, but with Normal font weight.
     */
    private val FIELD_VALUE_TYPESTYLE = object : DesignSystemTypography.CustomStyle {
        @Composable
        override fun typestyle(): DesignSystemTypography.Typestyle {
            val default = DesignSystemTheme.typography.terms
            return default.copy(
                default.textStyle.copy(
                    fontWeight = FontWeight.Normal
                )
            )
        }
    }

    @Composable
    fun Fields(
        fields: List<TicketsCarouselExtendedItemProps.Field>,
        modifier: Modifier = Modifier,
    ) {
        Column(
            modifier = modifier.fillMaxWidth(),
        ) {
            // At most four fields are shown, in rows of two, and a fifth field or any later one is
            // dropped. For example, three fields give rows [f0, f1] and [f2], and the second row
            // gets a 16dp top gap. An empty list draws no rows.
            for ((rowIndex, rowFields) in fields.take(4).chunked(2).withIndex()) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = if (rowIndex > 0) 16.dp else 0.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Both cells are always created with equal weight, so a lone field in the last
                    // row keeps half the width and stays aligned with the column above it.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .padding(end = 10.dp),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        rowFields.getOrNull(0)?.let { Field(it) }
                    }

                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = 10.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        rowFields.getOrNull(1)?.let { Field(it) }
                    }
                }
            }
        }
    }

    @Composable
    fun Field(
        field: TicketsCarouselExtendedItemProps.Field,
        modifier: Modifier = Modifier,
    ) {
        val label = field.label
        Column(
            modifier = modifier.fillMaxWidth(),
        ) {
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart,
            ) {
                // The label text is composed even when the label is null, drawn as an empty
                // string. The placeholder image below is then overlaid in the same Box instead of
                // replacing the text.
                DesignSystemText(
                    text = label.orEmpty(),
                    typestyle = FIELD_LABEL_TYPESTYLE,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )

                // The placeholder appears when the label is null or blank. A whitespace-only label
                // therefore gets both the whitespace text and the image.
                if (label.isNullOrBlank()) {
                    // Placeholder image shown in place of a missing label
                    Image(
                        painter = painterResource(id = R.drawable.sg_ic_carousel_field_label_placeholder),
                        modifier = Modifier.align(Alignment.CenterStart),
                        contentDescription = null,
                    )
                }
            }

            // The value is drawn only when it is non-null and non-empty, with one more line
            // allowed than the label.
            if (!field.value.isNullOrEmpty()) {
                DesignSystemText(
                    text = field.value,
                    typestyle = FIELD_VALUE_TYPESTYLE,
                    color = DesignSystemTypography.Color.Tertiary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
            }
        }
    }
}
