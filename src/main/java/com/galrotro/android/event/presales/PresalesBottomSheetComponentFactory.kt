package com.galrotro.android.event.presales

/**
 * A screen component that makes a new component for each presales sheet it hosts. The component
 * it makes is the sheet's [PresalesBottomSheetFragmentInjector]; the fragment takes it as that.
 */
interface PresalesBottomSheetComponentFactory {
    fun newPresalesComponent(): Any
}
