/*
 * Single-method contract supplying a view to serve as the error parent, which may be null.
 */
package com.galrotro.android.ui.fragments

import android.view.View

interface ErrorParentViewProvider {
    fun getErrorParentView(): View?
}
