/*
 * Wraps any Context in an AppCompat ContextThemeWrapper bound to R.style.SgBaseAppTheme, so
 * resources and inflation through the result use that theme.
 */
package com.galrotro.android.ui.helper

import android.content.Context

import androidx.appcompat.view.ContextThemeWrapper

import com.galrotro.android.R

interface ContextThemeWrapperHelper {
    class Impl(@Suppress("UNUSED_PARAMETER") unused: Int) : ContextThemeWrapperHelper {
        fun wrap(context: Context): Context {
            return ContextThemeWrapper(context, R.style.SgBaseAppTheme)
        }
    }
}
