package com.galrotro.android.design.compose.preview

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

/**
 * Previews the annotated composable twice: in the day theme and in the night theme.
 */
@Preview(name = "Day", uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(name = "Night", uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class SgDayNightPreview
