/*
 * Renders the create bottom sheet inside the design system's preview wrapper, with a sample name,
 * no error, the idle state and a binder whose callbacks do nothing.
 */
package com.galrotro.parties.view.compose

import androidx.compose.runtime.Composable
import com.galrotro.android.design.compose.preview.SgPreview

@Composable
private fun PartiesCreateBottomSheetPreview() {
    SgPreview {
        // A null error with the Idle state shows the sheet in its resting form.
        PartiesCreateBottomSheet(
            initialName = "Sam Sample",
            error = null,
            state = PartiesCreateBottomSheetState.Idle,
            binder = BindingFulfillingAction(),
        )
    }
}

// No-op binder so the preview can render without real callbacks.
private class BindingFulfillingAction : PartiesCreateBottomSheetBinder {
    /**
     * The typed value is dropped, so nothing is fed back into the sheet.
     */
    override fun onValueChange(value: String) {}
    override fun onBrandedButtonClick() {}
}
