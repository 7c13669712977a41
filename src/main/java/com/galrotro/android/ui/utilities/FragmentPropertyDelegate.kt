package com.galrotro.android.ui.utilities

import android.content.Context

/**
 * Reads the value from a fragment's context: contextGetter may return null (a detached fragment),
 * so the first read must happen while the fragment is attached.
 */
abstract class FragmentPropertyDelegate<T>(
    extractFun: (Context) -> T,
    contextGetter: () -> Context?,
) : PropertyDelegate<T>(extractFun, { checkNotNull(contextGetter()) { "The fragment is not attached to a context" } })
