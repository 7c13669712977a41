/*
 * Sets the map mode button back to VISIBLE each time the extended FAB finishes hiding.
 */
package com.galrotro.android.event.ui.hybrid

import android.view.View
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

class HybridUiManagerMapModeFabCallback(private val manager: HybridUiManager) :
    ExtendedFloatingActionButton.OnChangedCallback() {

    override fun onHidden(fab: ExtendedFloatingActionButton?) {
        manager.binding.mapModeButton.visibility = View.VISIBLE
    }
}
