/*
 * Zero-argument action chosen by kind. Kind 1 clears the access code through the presenter's
 * accessCodeProvider; any other kind resets requestState to NONE and drops errorMessage. Both
 * return Unit.
 */
package com.galrotro.android.event.presales

import com.galrotro.android.event.presales.mvp.PresalesPresenterImpl
import com.galrotro.api.model.request.RequestState

internal class PresalesFragmentAction(private val fragment: PresalesBottomSheetFragment, private val kind: Byte) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind.toInt()) {
            1 -> {
                (fragment.presenter as PresalesPresenterImpl).accessCodeProvider.clearAccessCode()
                return Unit
            }

            else -> {
                val presalesPresenter = fragment.presenter as PresalesPresenterImpl
                presalesPresenter.requestState = RequestState.NONE
                presalesPresenter.errorMessage = null
                return Unit
            }
        }
    }
}
