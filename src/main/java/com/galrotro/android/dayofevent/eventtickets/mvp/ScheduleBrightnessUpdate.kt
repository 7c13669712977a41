/*
 * Marks brightness mode enabled in the view model on each brightness helper state; the state's
 * value is ignored, so every emission sets it true.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.android.dayofevent.ui.util.ScheduleBrightnessHelper
import com.galrotro.android.rx.util.update

internal class ScheduleBrightnessUpdate(private val presenter: EventTicketsPresenterImpl) : (ScheduleBrightnessHelper.State) -> Unit {
    override fun invoke(state: ScheduleBrightnessHelper.State) {
        presenter.viewModelRelay.update(CopyWithEnabled())
    }
}
