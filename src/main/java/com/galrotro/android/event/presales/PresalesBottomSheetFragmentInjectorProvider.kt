package com.galrotro.android.event.presales

/**
 * The host's screen component, which makes the presales sheet's component.
 */
interface PresalesBottomSheetFragmentInjectorProvider {
    fun component(): PresalesBottomSheetComponentFactory
}
