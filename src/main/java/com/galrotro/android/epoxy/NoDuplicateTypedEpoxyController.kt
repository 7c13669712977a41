/*
 * A typed counterpart of the simple controller for non-null data of type T. Filtering is on by
 * default, and every swallowed exception reaches the handler with the context and the filter flag.
 */
package com.galrotro.android.epoxy

import android.content.Context
import com.airbnb.epoxy.TypedEpoxyController

public abstract class NoDuplicateTypedEpoxyController<T : Any> @JvmOverloads constructor(
    public open val context: Context? = null,
    // Ignores swallowed exceptions unless a handler is given
    private val handleSwallowedException: (Context?, RuntimeException, Boolean) -> Unit = { _, _, _ -> },
    private val shouldFilterDuplicates: Boolean = true,
) : TypedEpoxyController<T>() {

    init {
        // Set at construction, before any setData call can trigger a model build.
        setFilterDuplicates(shouldFilterDuplicates)
    }

    override fun onExceptionSwallowed(exception: RuntimeException) {
        handleSwallowedException(context, exception, shouldFilterDuplicates)
    }
}
