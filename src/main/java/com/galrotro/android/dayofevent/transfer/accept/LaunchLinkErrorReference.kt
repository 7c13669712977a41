package com.galrotro.android.dayofevent.transfer.accept

import androidx.fragment.app.Fragment
import com.galrotro.android.ui.fragments.FragmentUtils
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The fragment is kept as the bound receiver and cast back on each call. The Int is a string
 * resource shown as an error.
 */
internal class LaunchLinkErrorReference(fragment: TransferAcceptFragment) :
    FunctionReferenceImpl(1, fragment, FragmentUtils::class.java, "showError", "showError(Landroidx/fragment/app/Fragment;I)V", 1),
    (Int) -> Unit {

    override fun invoke(p1: Int) {
        FragmentUtils.showError(this.receiver as Fragment, p1)
    }
}
