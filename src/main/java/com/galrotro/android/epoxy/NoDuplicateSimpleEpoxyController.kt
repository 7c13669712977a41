/*
 * A SimpleEpoxyController with duplicate-model filtering on by default. Each exception Epoxy
 * swallows goes to the supplied handler along with the context and the filter flag.
 */
package com.galrotro.android.epoxy

import android.content.Context
import com.airbnb.epoxy.SimpleEpoxyController

public open class NoDuplicateSimpleEpoxyController @JvmOverloads constructor(
    public open val context: Context? = null,
    // Ignores swallowed exceptions unless a handler is given
    private val handleSwallowedException: (Context?, RuntimeException, Boolean) -> Unit = { _, _, _ -> },
    private val shouldFilterDuplicates: Boolean = true,
) : SimpleEpoxyController() {

    init {
        // This runs during construction, so filtering is set before the controller can be asked to
        // build models.
        setFilterDuplicates(shouldFilterDuplicates)
    }

    override fun onExceptionSwallowed(exception: RuntimeException) {
        // The flag is passed on so the handler can tell whether a duplicate-ID error is expected
        // and may be ignored.
        handleSwallowedException(context, exception, shouldFilterDuplicates)
    }
}
