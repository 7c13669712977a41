/*
 * Base class for MultiStateView state providers that inflate the same layout resource for every
 * state; subclasses only supply the layout id.
 */
package com.galrotro.android.ui.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes
import com.meetme.android.multistateview.MultiStateView

abstract class SimpleStateViewProvider(@param:LayoutRes @field:LayoutRes
                                       @get:LayoutRes val layoutId: Int) : MultiStateView.StateViewProvider<View> {

    override fun onCreateStateView(context: Context, parent: MultiStateView, state: Int): View {
        // Passing the parent supplies layout params without attaching the view.
        return LayoutInflater.from(context).inflate(layoutId, parent, false)
    }
}
