/*
 * Declares a member-injection method for ViewFromSeatFragment, which ViewFromSeatActivityComponent
 * inherits.
 */
package com.galrotro.android.dagger.injectors

import com.galrotro.android.ui.fragments.ViewFromSeatFragment

interface ViewFromSeatFragmentInjector {
    fun inject(fragment: ViewFromSeatFragment)
}
