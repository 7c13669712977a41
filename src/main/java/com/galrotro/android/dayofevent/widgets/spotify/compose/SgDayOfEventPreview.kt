package com.galrotro.android.dayofevent.widgets.spotify.compose

import androidx.compose.ui.tooling.preview.Preview

/**
 * Preview of a day-of-event composable, shown in the "Day of event" preview group.
 */
@Preview(group = "Day of event")
annotation class SgDayOfEventPreview
