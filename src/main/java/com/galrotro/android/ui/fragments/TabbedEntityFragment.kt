/*
 * Base for tab fragments that send a screen-view analytics event each time the tab is shown to the
 * user. Subclasses push visibility into visibleToUserRelay and supply the action through
 * getTabbedScreenViewAction. onResume subscribes to the relay, keeps only true values and tracks
 * the action once for each. The subscription is bound through rxBinder with the callback id held
 * in the parcelable State, so it can be bound again after a pause or a state restore. rxBinder and
 * rxSchedulerFactory are lateinit and must be set before onResume runs.
 */
package com.galrotro.android.ui.fragments

import android.os.Parcel
import android.os.Parcelable
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.rx.binder.RxBinder2
import com.galrotro.android.rx.binder.pause_state.getPauseStateCallbackRegistry
import com.galrotro.android.rx.modular2.base.GalroTroSubscriber2
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.java.tracker.TrackerAction

abstract class TabbedEntityFragment<SubState : TabbedEntityFragment.State, Injector> : TopFragment<SubState, Injector>() {

    lateinit var rxBinder: RxBinder2

    lateinit var rxSchedulerFactory: RxSchedulerFactory2

    abstract fun getTabbedScreenViewAction(): TrackerAction

    /**
     * A BehaviorRelay replays its latest value to a new subscriber, so a true that was pushed
     * before onResume still causes one track call when onResume subscribes.
     */
    @JvmField
    val visibleToUserRelay: BehaviorRelay<Boolean> = BehaviorRelay.create()

    override fun onResume() {
        super.onResume()

        // Tracks the tab's screen view each time the tab becomes visible to the user
        visibleToUserRelay
            .filter { it }
            .map { Unit }
            .subscribeOn(rxSchedulerFactory.io())
            .compose(rxBinder.rebind(fragmentState.analyticsCallbackHolder.id, getPauseStateCallbackRegistry(), fragmentState.analyticsCallbackHolder))
            .subscribe(
                GalroTroSubscriber2
                    .builder("TabbedEntityFragment", logger)
                    .apply { onNext { analytics.track(getTabbedScreenViewAction()) } }
                    .build()
            )
    }

    /**
     * Saved fragment state whose only content is the id holder that rxBinder uses to find the
     * analytics subscription again.
     */
    open class State @JvmOverloads constructor(
        val analyticsCallbackHolder: RxBinder2.StateCallbackIdHolder = RxBinder2.StateCallbackIdHolder()
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, i: Int) {
            parcel.writeParcelable(analyticsCallbackHolder, i)
        }

        class Creator : Parcelable.Creator<State> {
            override fun createFromParcel(parcel: Parcel): State {
                // Reads back the holder that writeToParcel wrote; the !! throws if the parcel held
                // null in that place.
                return State(parcel.readParcelable(State::class.java.classLoader)!!)
            }

            override fun newArray(size: Int): Array<State?> {
                return kotlin.arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR = Creator()
        }
    }
}
