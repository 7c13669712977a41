/*
 * Turns schedule and metadata models into display strings. A schedule's local start time is
 * formatted by a template chosen from which of its date and time are still to be decided. Lists of
 * meta items become formatted label-value pairs joined by a space-padded dot separator resource.
 */
package com.galrotro.android.dayofevent.ui.view

import android.content.Context
import android.content.res.Resources
import com.galrotro.android.utilities.DateFormatting
import com.galrotro.domain.common.model.rally.MetaItem
import com.galrotro.domain.common.model.rally.Schedule
import com.galrotro.domain.common.model.tickets.TicketMeta
import com.galrotro.android.R

// Space-padded separator string resource
private val SEPARATOR_SPACE_PADDED_RES = com.galrotro.android.R.string.sge_dot_separator_space_padded

/**
 * Returns null when there is no local start time; when both date and time are TBD, the start time
 * is ignored and only the fixed TBD string comes back.
 */
private fun Schedule.formattedLocalDatetime(context: Context): String? {
    val eventStartLocal = this.eventStartLocal ?: return null
    val dateFormat = when {
        eventDateTbd && eventTimeTbd -> context.getString(R.string.sg_date_time_tbd)
        eventDateTbd -> {
            // The date is unknown but the time is known, so only the time is formatted and put
            // into the TBD-date template.
            val parsedTime: String =
                DateFormatting.getTime(context, eventStartLocal.time, true)
            context.getString(R.string.sg_date_tbd_time_set, parsedTime)
        }
        eventTimeTbd -> {
            val parsedDate: String = DateFormatting.getDayDate(context, eventStartLocal.time)
            context.getString(R.string.sg_date_set_time_tbd, parsedDate)
        }
        else -> DateFormatting.getDayDateTime(context, eventStartLocal.time)
    }
    return dateFormat
}

/**
 * Each item's label and value are formatted together without a separator of their own; an empty
 * list gives an empty string, and a single item gets no separator.
 */
internal fun List<MetaItem>.toDisplayText(resources: Resources): String {
    return joinToString(
        separator = resources.getString(
            SEPARATOR_SPACE_PADDED_RES
        )
    ) {
        it.let { metaItem ->
            DayOfEventUiUtils.formatLabelValueWithoutSeparator(
                resources,
                metaItem.label,
                metaItem.value
            ).toString()
        }
    }
}

/**
 * Uses the same joining and formatting as toDisplayText, but for ticket meta items.
 */
internal fun List<TicketMeta>.toTicketMetaDisplayText(resources: Resources): String {
    return joinToString(
        separator = resources.getString(
            SEPARATOR_SPACE_PADDED_RES
        )
    ) {
        it.let { metaItem ->
            DayOfEventUiUtils.formatLabelValueWithoutSeparator(
                resources,
                metaItem.label,
                metaItem.value
            ).toString()
        }
    }
}
