/*
 * Clears the layout's item click listener when the Rx subscription is disposed on the main thread.
 */
package com.galrotro.android.rx

import com.galrotro.android.ui.widgets.AdapterLinearLayout
import io.reactivex.android.MainThreadDisposable

class ClearItemClickListenerDisposable(private val layout: AdapterLinearLayout) : MainThreadDisposable() {

    override fun onDispose() {
        layout.onItemClickListener = null
    }
}
