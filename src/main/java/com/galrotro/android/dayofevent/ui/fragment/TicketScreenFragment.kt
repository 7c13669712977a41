/*
 * Base for ticket fragments that ties the screen's state to a Parcelable State subclass and gives
 * subclasses fatalReceiver, which shows each ApiError on this fragment and ignores reset requests.
 */
package com.galrotro.android.dayofevent.ui.fragment

import android.os.Parcelable
import com.galrotro.android.contract.error.ApiErrorReceiver
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.fragments.FragmentUtils
import com.galrotro.domain.common.model.error.ApiError

public abstract class TicketScreenFragment<SubState : TicketScreenFragment.State, Injector> : BaseGalroTroFragment<SubState, Injector>() {

    protected val fatalReceiver: ApiErrorReceiver = object : ApiErrorReceiver {
        // Nothing to clear, since showError keeps no state here.
        override fun resetError() {
        }

        override fun showError(error: ApiError) {
            FragmentUtils.showError(this@TicketScreenFragment, error)
        }
    }

    public abstract class State : Parcelable

    public companion object
}
