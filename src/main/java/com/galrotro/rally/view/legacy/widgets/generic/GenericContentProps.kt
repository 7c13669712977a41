/*
 * Defines the sealed family of display models for generic content widgets, plus two converters
 * from domain GenericContent data into those models. convertTitleModelToProps maps row title data
 * into a Title list. toLabelValueProps first checks the item type, then picks a label and a
 * TextValue according to the item's subclass. It returns null when no value can be built. The
 * text-bearing props share TextValue, so a plain string, a date or a ticket metadata list can fill
 * the same slot.
 */
package com.galrotro.rally.view.legacy.widgets.generic

import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.domain.common.model.core.CurrencyValue
import com.galrotro.domain.common.model.tickets.TicketMeta
import com.galrotro.rally.view.legacy.widgets.generic.compose.carousel.FeaturedCardProps
import com.galrotro.rally.view.legacy.widgets.genericlist.compose.CompactRowItem
import com.galrotro.rally.view.legacy.widgets.genericlist.compose.RowItem
import com.galrotro.rally.view.legacy.widgets.genericlist.compose.Title
import java.util.Date
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

/**
 * Display models built from GenericContent items, one per rendered widget.
 */
public sealed interface GenericContentProps {

    /**
     * Any renderer of a text slot has to handle all three variants, because the interface is
     * sealed and nothing else can implement it.
     */
    public sealed interface TextValue {
        public data class StringLabel(val string: String) : TextValue

        public data class DateLabel(val date: Date) : TextValue

        public data class TicketMetaLabel(val ticketMeta: ImmutableList<TicketMeta>) : TextValue
    }

    public data class Headline(val text: TextValue) : GenericContentProps

    public data class Paragraph(val text: TextValue) : GenericContentProps

    public data class Label(val text: TextValue) : GenericContentProps

    public data class BulletedItem(val text: TextValue) : GenericContentProps

    /**
     * A null label is kept; valueMultiline lets the value wrap over several lines.
     */
    public data class LabelValue(
        val label: String?,
        val value: TextValue,
        val valueMultiline: Boolean,
    ) : GenericContentProps

    public data class Button(
        val text: String,
        val action: GenericContent.Item.ItemAction.Action,
    ) : GenericContentProps

    public data class RowButton(
        val text: String,
        val action: GenericContent.Item.ItemAction.Action,
    ) : GenericContentProps

    /**
     * One or two auxiliary buttons shown side by side.
     */
    public data class AuxiliaryButtons(
        val button1: Button,
        val button2: Button?,
    ) : GenericContentProps

    public data class Image(
        val url: String,
        val accessibilityText: String?,
        val mask: GenericContent.Item.ItemImage.Image.Mask?,
        val action: GenericContent.Item.ItemAction.Action?,
        val eventId: String?,
    ) : GenericContentProps

    /**
     * Each line may lack a label or an amount, and its Type separates total rows from normal ones.
     */
    public data class LineItems(val items: ImmutableList<LineItem>) : GenericContentProps {
        public data class LineItem(
            val label: String?,
            val currencyValue: CurrencyValue?,
            val type: Type,
        ) {
            public enum class Type {
                NORMAL,
                TOTAL,
            }
        }
    }

    /**
     * Items are themselves GenericContentProps, so a list can nest any widget, including another
     * List.
     */
    public data class List(val items: ImmutableList<GenericContentProps>) : GenericContentProps

    public data class Carousel(val items: ImmutableList<FeaturedCardProps>) : GenericContentProps

    public data class Row(val item: RowItem) : GenericContentProps

    public data class CompactRow(val item: CompactRowItem) : GenericContentProps

    public data object Keyline : GenericContentProps

    public data object Spacer : GenericContentProps
}

public fun convertTitleModelToProps(
    title: List<GenericContent.Item.ItemGeneric.ItemRow.RowData.Title>?
): ImmutableList<Title> {
    // A null title list gives an empty persistent list rather than null. Inside the money and date
    // lambdas, it refers to the money or date object, not to the title.
    return title?.map {
        Title(
            color = it.color,
            text = it.text,
            money = it.money?.let {
                Title.Money(
                    value = it.value,
                    currencyCode = it.currencyCode,
                )
            },
            date = it.date?.let {
                Title.Date(
                    value = it.value,
                    format = it.format,
                )
            },
        )
    }?.toImmutableList() ?: persistentListOf()
}

/**
 * Returns null for any type other than the two label/value types, so callers can try it on every
 * generic item and skip the nulls.
 */
public fun GenericContent.Item.ItemGeneric.toLabelValueProps(): GenericContentProps.LabelValue? {
    if (
        type != GenericContent.Type.LABEL_VALUE &&
        type != GenericContent.Type.LABEL_VALUE_MULTILINE
    ) return null

    // Both when blocks are exhaustive over the sealed subclasses, so adding a subclass breaks
    // compilation here until it is handled. Only the date, string and ticket meta items supply a
    // label.
    val label: String? = when (this) {
        is GenericContent.Item.ItemGeneric.ItemDate -> this.label
        is GenericContent.Item.ItemGeneric.ItemString -> this.label
        is GenericContent.Item.ItemGeneric.ItemTicketMeta -> this.label

        is GenericContent.Item.ItemGeneric.ItemCarousel -> null
        is GenericContent.Item.ItemGeneric.ItemDefault -> null
        is GenericContent.Item.ItemGeneric.ItemLocation -> null
        is GenericContent.Item.ItemGeneric.ItemRow -> null
    }

    val value: GenericContentProps.TextValue? = when (this) {
        is GenericContent.Item.ItemGeneric.ItemString -> {
            value?.let { GenericContentProps.TextValue.StringLabel(it) }
        }

        is GenericContent.Item.ItemGeneric.ItemDate -> {
            // The date item prefers its Date value and falls back to rawValue shown as a string.
            // If both are null, value is null and the whole item is dropped further down.
            value?.let {
                GenericContentProps.TextValue.DateLabel(it)
            } ?: rawValue?.let {
                GenericContentProps.TextValue.StringLabel(it)
            }
        }

        is GenericContent.Item.ItemGeneric.ItemTicketMeta -> {
            // A ticket meta item always yields a value, with an empty list when its data is null,
            // so it is never dropped at this step.
            GenericContentProps.TextValue.TicketMetaLabel(value?.toImmutableList() ?: persistentListOf())
        }

        is GenericContent.Item.ItemGeneric.ItemCarousel -> null
        is GenericContent.Item.ItemGeneric.ItemDefault -> null
        is GenericContent.Item.ItemGeneric.ItemLocation -> null
        is GenericContent.Item.ItemGeneric.ItemRow -> null
    }

    // The multiline flag follows the type alone. For example, a LABEL_VALUE_MULTILINE string item
    // with label "Seat" and value "12A" gives LabelValue("Seat", StringLabel("12A"), true). The
    // same item with a null value gives null.
    return value?.let {
        GenericContentProps.LabelValue(
            label = label,
            value = it,
            valueMultiline = type == GenericContent.Type.LABEL_VALUE_MULTILINE,
        )
    }
}
