/*
 * Converts domain generic content items into UI props: label and value rows with a typed value,
 * and carousels of featured cards. toLabelValueProps first filters by item type, then picks the
 * label and the value by item subtype, and returns null when it cannot build a value.
 * ItemCarousel.toProps maps the known carousel entries and drops the rest.
 */
package com.galrotro.android.dayofevent.generic.content

import com.galrotro.android.dayofevent.generic.content.compose.FeaturedCardProps
import com.galrotro.android.dayofevent.generic.content.compose.toProps
import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.domain.common.model.tickets.TicketMeta
import java.util.Date
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

internal sealed interface GenericContentProps {

    /**
     * Separates the three kinds of value a LabelValue can carry, so dates and ticket metadata stay
     * typed rather than flattened to text.
     */
    sealed interface TextValue {
        data class StringLabel(
            val value: String,
        ) : TextValue

        data class DateLabel(
            val value: Date,
        ) : TextValue

        data class TicketMetaLabel(
            val value: ImmutableList<TicketMeta>,
        ) : TextValue
    }

    data class LabelValue(
        val label: String?,
        val value: TextValue,
        val isMultiline: Boolean,
    ) : GenericContentProps

    data class Carousel(
        val items: ImmutableList<FeaturedCardProps>,
    ) : GenericContentProps
}

internal fun GenericContent.Item.ItemGeneric.toLabelValueProps(): GenericContentProps.LabelValue? {
    // Only LABEL_VALUE and LABEL_VALUE_MULTILINE pass this check, and any other type returns null
    // before the subtype is inspected.
    if (this.type != GenericContent.Type.LABEL_VALUE &&
        this.type != GenericContent.Type.LABEL_VALUE_MULTILINE
    ) return null

    // Only date, string and ticket-meta items carry a label. The other subtypes give a null label,
    // which LabelValue accepts.
    val label = when (this) {
        is GenericContent.Item.ItemGeneric.ItemDate -> this.label
        is GenericContent.Item.ItemGeneric.ItemString -> this.label
        is GenericContent.Item.ItemGeneric.ItemTicketMeta -> this.label
        is GenericContent.Item.ItemGeneric.ItemLocation,
        is GenericContent.Item.ItemGeneric.ItemCarousel,
        is GenericContent.Item.ItemGeneric.ItemDefault,
        is GenericContent.Item.ItemGeneric.ItemRow,
        -> null
    }

    val value = when (this) {
        is GenericContent.Item.ItemGeneric.ItemDate -> {
            // A parsed date wins over rawValue. With value null and rawValue "soon", the result is
            // StringLabel("soon"). If both are null, value is null and the function returns null.
            when {
                this.value != null -> GenericContentProps.TextValue.DateLabel(value = requireNotNull(this.value))
                this.rawValue != null -> GenericContentProps.TextValue.StringLabel(value = requireNotNull(this.rawValue))
                else -> null
            }
        }

        is GenericContent.Item.ItemGeneric.ItemString -> {
            when {
                this.value != null -> GenericContentProps.TextValue.StringLabel(value = requireNotNull(this.value))
                else -> null
            }
        }

        is GenericContent.Item.ItemGeneric.ItemTicketMeta -> {
            // A null ticket list becomes an empty list, so ticket-meta items always yield a value.
            GenericContentProps.TextValue.TicketMetaLabel(value = this.value.orEmpty().toImmutableList())
        }

        is GenericContent.Item.ItemGeneric.ItemLocation,
        is GenericContent.Item.ItemGeneric.ItemCarousel,
        is GenericContent.Item.ItemGeneric.ItemDefault,
        is GenericContent.Item.ItemGeneric.ItemRow,
        -> null
    }

    val isMultiline = this.type == GenericContent.Type.LABEL_VALUE_MULTILINE

    // A missing value drops the whole row, even when a label is present.
    return when {
        value != null -> {
            GenericContentProps.LabelValue(
                label = label,
                value = value,
                isMultiline = isMultiline,
            )
        }

        else -> null
    }
}

/**
 * mapNotNull removes Unknown entries, so the carousel can hold fewer items than the source, or
 * none.
 */
internal fun GenericContent.Item.ItemGeneric.ItemCarousel.toProps(): GenericContentProps.Carousel {
    return GenericContentProps.Carousel(
        items = this.value.mapNotNull {
            when (it) {
                is GenericContent.Item.ItemGeneric.ItemCarousel.CarouselItem.FeaturedCard -> it.toProps()
                GenericContent.Item.ItemGeneric.ItemCarousel.CarouselItem.Unknown -> null
            }
        }.toImmutableList()
    )
}
