/*
 * Declares the one call that supplies a presales sheet fragment's dependencies.
 */
package com.galrotro.android.event.presales

interface PresalesBottomSheetFragmentInjector {
    fun inject(fragment: PresalesBottomSheetFragment)
}
