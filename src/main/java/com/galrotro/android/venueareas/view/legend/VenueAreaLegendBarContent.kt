/*
 * Builds the lambda that an AnimatedContent transition calls with the expanded flag, so both
 * layouts read one Props object, and the ScrollState comes from the caller instead of being
 * created inside the lambda.
 */
package com.galrotro.android.venueareas.view.legend

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.galrotro.android.venueareas.presentation.legend.Props

/**
 * Content of the bar's expand/collapse transition: the scrolling pills followed by the toggle when
 * expanded, the collapsed pill otherwise.
 */
internal fun VenueAreaLegendComposables.barContent(
  props: Props,
  scrollState: ScrollState
): @Composable AnimatedContentScope.(Boolean) -> Unit = { expanded ->
  if (expanded) {
    Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.CenterVertically
    ) {
      // weight(1f) gives the pills only the width left after the unweighted toggle is measured, so
      // a long pill list scrolls instead of pushing the toggle out of the row.
      ExpandedPills(props, scrollState, Modifier.weight(1f))
      ExpandToggle(true, props.onExpandToggled)
    }
  } else {
    CollapsedPill(props)
  }
}
