/*
 * Function object that shows an error on the fragment for p1, using the FragmentUtils.showError
 * overload that is called with string resources.
 */
package com.galrotro.android.dayofevent.transfer.accept

import androidx.fragment.app.Fragment
import com.galrotro.android.ui.fragments.FragmentUtils

internal class LaunchLinkErrorReference(private val receiver: TransferAcceptFragment) : (Int) -> Unit {

    override fun invoke(p1: Int) {
        FragmentUtils.showError(this.receiver as Fragment, p1)
    }
}
