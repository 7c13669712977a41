package com.galrotro.performer.view.fragment.view

import androidx.compose.runtime.MutableState

/**
 * Writing false undoes showVerifiedByGalroTroBottomSheet on the same state.
 */
internal fun hideVerifiedByGalroTroBottomSheet(showVerifiedByGalroTroBottomSheet: MutableState<Boolean>) {
  showVerifiedByGalroTroBottomSheet.value = false
}
