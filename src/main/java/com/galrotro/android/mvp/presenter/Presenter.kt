/*
 * Defines a presenter contract that binds to, then unbinds from, one view of type V.
 */
package com.galrotro.android.mvp.presenter

import com.galrotro.android.mvp.view.UIView

interface Presenter<V : UIView> {
    fun bind(view: V)
    fun unbind()
}
