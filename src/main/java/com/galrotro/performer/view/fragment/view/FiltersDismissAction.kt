package com.galrotro.performer.view.fragment.view

import com.galrotro.performer.presentation.props.PerformerScreen
import com.galrotro.presentation.props.AsyncProps
import com.galrotro.presentation.props.successOrNull

/**
 * Handles the outcome of dismissing the filters bottom sheet.
 */
internal suspend fun dismissFiltersBottomSheet(
  props: AsyncProps<PerformerScreen, *>,
) {
  // Nothing is invoked when successOrNull returns null or onFiltersDismissed is null.
  (props.successOrNull() as PerformerScreen?)?.onFiltersDismissed?.invoke()
}
