/*
 * Wraps a view's own Parcelable state together with the parent's saved state. writeToParcel and
 * createFromParcel must use the same order: state first, then superState.
 */
package com.galrotro.android.view.paymentcard.ui

import android.os.Parcel
import android.os.Parcelable
import android.view.View

/**
 * A view's saved state: its own [state] plus the parent's saved state, set on each save.
 */
class ViewState<T : Parcelable>(val state: T) : Parcelable {

    /**
     * Stays null until the view sets it, and a null written here reads back as null.
     */
    var superState: View.BaseSavedState? = null

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(state, flags)
        dest.writeParcelable(superState, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ViewState<Parcelable>> = object : Parcelable.Creator<ViewState<Parcelable>> {
            override fun createFromParcel(source: Parcel): ViewState<Parcelable> {
                // Uses this class's loader so the app's own state classes can be found while
                // unparceling.
                val loader = ViewState::class.java.classLoader
                // A missing state fails here with an IllegalStateException, instead of producing a
                // ViewState that has no state.
                val state: Parcelable = checkNotNull(source.readParcelable(loader))
                return ViewState(state).apply {
                    superState = source.readParcelable(loader)
                }
            }

            override fun newArray(size: Int): Array<ViewState<Parcelable>?> = arrayOfNulls(size)
        }
    }
}
