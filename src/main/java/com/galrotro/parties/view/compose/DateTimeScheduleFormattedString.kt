package com.galrotro.parties.view.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.galrotro.android.R
import com.galrotro.parties.presentation.DateTimeSchedule
import java.text.DateFormat

/**
 * The schedule as one line: the known parts in the device's medium date and short time formats,
 * the unknown ones as TBD.
 */
@Composable
internal fun DateTimeSchedule.formattedString(): String = when (this) {
    is DateTimeSchedule.DateSetTimeSet -> DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(localIsoDateTime)
    is DateTimeSchedule.DateSetTimeTBD -> stringResource(R.string.sg_date_set_time_tbd, DateFormat.getDateInstance(DateFormat.MEDIUM).format(localIsoDateTime))
    is DateTimeSchedule.DateTBDTimeSet -> stringResource(R.string.sg_date_tbd_time_set, DateFormat.getTimeInstance(DateFormat.SHORT).format(localIsoDateTime))
    DateTimeSchedule.DateTimeTBD -> stringResource(R.string.sg_date_time_tbd)
}
