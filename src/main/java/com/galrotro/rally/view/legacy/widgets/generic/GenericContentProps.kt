package com.galrotro.rally.view.legacy.widgets.generic

import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.rally.view.legacy.widgets.genericlist.compose.Title
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

public fun convertTitleModelToProps(
    title: List<GenericContent.Item.ItemGeneric.ItemRow.RowData.Title>?
): ImmutableList<Title> {
    // A null list maps to an empty list, never null.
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
                    date = it.value,
                    format = it.format,
                )
            },
        )
    }?.toImmutableList() ?: persistentListOf()
}

public fun GenericContent.Item.ItemGeneric.toLabelValueProps(): GenericContentProps.LabelValue? {
    if (
        type != GenericContent.Type.LABEL_VALUE &&
        type != GenericContent.Type.LABEL_VALUE_MULTILINE
    ) return null

    // Both whens list every subtype without an else, so a new subtype must be handled here to
    // compile.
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
            // A parsed date takes precedence; the raw string is shown as plain text only when
            // parsing gave no value, and the item is dropped when both are null.
            value?.let {
                GenericContentProps.TextValue.DateLabel(it)
            } ?: rawValue?.let {
                GenericContentProps.TextValue.StringLabel(it)
            }
        }

        is GenericContent.Item.ItemGeneric.ItemTicketMeta -> {
            // Ticket meta always produces a value, even an empty list, so such items are never
            // dropped for lacking one.
            GenericContentProps.TextValue.TicketMetaLabel(value?.toImmutableList() ?: persistentListOf())
        }

        is GenericContent.Item.ItemGeneric.ItemCarousel -> null
        is GenericContent.Item.ItemGeneric.ItemDefault -> null
        is GenericContent.Item.ItemGeneric.ItemLocation -> null
        is GenericContent.Item.ItemGeneric.ItemRow -> null
    }

    // Items without a value yield null, while a missing label is kept as null.
    return value?.let {
        GenericContentProps.LabelValue(
            label = label,
            value = it,
            valueMultiline = type == GenericContent.Type.LABEL_VALUE_MULTILINE,
        )
    }
}
