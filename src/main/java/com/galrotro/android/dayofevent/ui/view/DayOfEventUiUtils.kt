/*
 * Turns ticket metadata, event schedules and title metadata into display strings built from string
 * resources. Every label-and-value pair goes through
 * DayOfEventUiUtils.formatLabelValueWithoutSeparator, which drops an empty half and gives null
 * when both halves are empty. The list forms join their entries with the padded dot separator
 * resource. The ranged list form slices the list first and then delegates to the whole-list form.
 */
package com.galrotro.android.dayofevent.ui.view

import android.content.Context
import android.content.res.Resources

import com.galrotro.android.utilities.DateFormatting
import com.galrotro.domain.common.model.rally.Schedule
import com.galrotro.domain.common.model.rally.TitleMetadata
import com.galrotro.domain.common.model.tickets.TicketMeta

/**
 * Entries whose label and value are both empty become empty strings but still take part in the
 * join, so [empty, X] yields a leading separator followed by X. An empty list yields an empty
 * string.
 */
fun List<TicketMeta>.displayValue(
    resources: Resources,
): String {
    return this.joinToString(
        separator = resources.getString(com.galrotro.android.R.string.sge_dot_separator_space_padded),
        transform = { meta ->
            DayOfEventUiUtils.formatLabelValueWithoutSeparator(resources, meta.label, meta.value).orEmpty()
        }
    )
}

fun List<TicketMeta>.displayValue(
    resources: Resources,
    startIndex: Int?,
    endIndex: Int?,
): String {
    // The indices follow subList rules: startIndex is inclusive, endIndex is exclusive, and 0 <=
    // start <= end <= size must hold or subList throws. For five entries, start 2 with no end
    // keeps entries 2 to 4, and no start with end 3 keeps entries 0 to 2.
    val requested = when {
        startIndex != null && endIndex != null -> this.subList(startIndex, endIndex)
        startIndex != null -> this.subList(startIndex, this.size)
        endIndex != null -> this.subList(0, endIndex)
        else -> this
    }

    return requested.displayValue(resources = resources)
}

/**
 * Only the first entry of the given type is used. The result is null when no entry has that type
 * or when the match has an empty label and value.
 */
fun List<TicketMeta>.displayValue(
    type: TicketMeta.Type,
    resources: Resources,
): String? = this
    .firstOrNull { it.type == type }
    ?.let { meta -> DayOfEventUiUtils.formatLabelValueWithoutSeparator(resources, meta.label, meta.value) }

/**
 * One entry as label plus value, the same text each entry gets in the list form; null when both are
 * empty.
 */
fun TicketMeta.displayValue(resources: Resources): String? =
    DayOfEventUiUtils.formatLabelValueWithoutSeparator(resources, label, value)

fun Schedule.getFormattedLocalDatetime(context: Context): String? {
    // Without a local start time the result is null, whatever the TBD flags say.
    val eventStartLocal = this.eventStartLocal ?: return null

    return if (eventDateTbd && eventTimeTbd) {
        context.getString(com.galrotro.android.R.string.sg_date_time_tbd)
    } else if (eventDateTbd) {
        context.getString(
            com.galrotro.android.R.string.sg_date_tbd_time_set,
            DateFormatting.getTime(context, eventStartLocal.time, true),
        )
    } else if (eventTimeTbd) {
        context.getString(
            com.galrotro.android.R.string.sg_date_set_time_tbd,
            DateFormatting.getDayDate(context, eventStartLocal.time),
        )
    } else {
        DateFormatting.getDayDateTime(context, eventStartLocal.time)
    }
}

/**
 * Nests two merges: the secondary prefix and secondary are joined first, then primary is joined
 * with that result. So an empty primary gives just the secondary text, and all three empty gives
 * null.
 */
fun TitleMetadata.prettyPrimarySecondaryText(resources: Resources): String? = DayOfEventUiUtils.formatLabelValueWithoutSeparator(
    resources,
    this.primary,
    this.secondaryDisplayText(resources = resources),
)

fun TitleMetadata.secondaryDisplayText(resources: Resources): String? = DayOfEventUiUtils.formatLabelValueWithoutSeparator(
    resources,
    this.secondaryPrefix,
    this.secondary,
)

object DayOfEventUiUtils {

    /**
     * Joins label and value with a space; when only one of them is non-empty it is returned
     * unchanged, and when both are empty the result is null.
     */
    fun formatLabelValueWithoutSeparator(
        resources: Resources,
        label: String?,
        value: String?,
    ): String? = when {
        // The branch order matters: the both-empty case must be caught first, or one of the
        // single-empty branches would return an empty value instead of null.
        label.isNullOrEmpty() && value.isNullOrEmpty() -> null
        label.isNullOrEmpty() -> value
        value.isNullOrEmpty() -> label
        else -> resources.getString(com.galrotro.android.R.string.sge_label_value_without_separator_format, label, value)
    }

    /**
     * As formatLabelValueWithoutSeparator, with the padded dot separator between label and value.
     */
    fun formatLabelValueWithSeparator(
        resources: Resources,
        label: String?,
        value: String?,
    ): String? = when {
        // Unlike the version without a separator, the two parts are concatenated around the
        // separator resource directly rather than passed through a format string.
        label.isNullOrEmpty() && value.isNullOrEmpty() -> null
        label.isNullOrEmpty() -> value
        value.isNullOrEmpty() -> label
        else -> label + resources.getString(com.galrotro.android.R.string.sge_dot_separator_space_padded) + value
    }
}
