/*
 * Bottom-sheet dialog whose only content is a fixed loading layout, set once at construction.
 */
package com.galrotro.android.dayofevent.eventtickets

import android.content.Context
import android.view.LayoutInflater
import androidx.compose.runtime.internal.StabilityInferred
import com.galrotro.android.ui.bottomsheet.GalroTroBottomSheetDialog

@StabilityInferred(parameters = 0)
class LoadingBottomSheetDialog(
    context: Context,
) : GalroTroBottomSheetDialog(
    context,
    R.style.ThemeOverlay_GalroTro_BottomSheetDialog,
) {
    init {
        // Inflated with a null parent, so the layout root's own layout_ parameters are not applied
        // by a parent here.
        setContentView(
            LayoutInflater
                .from(context)
                .inflate(R.layout.sge_tickets_event_tickets_loading_bottom_sheet_view, null),
        )
    }
}
