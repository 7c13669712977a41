/*
 * An abstract typed controller that requires a context and always uses the shared
 * swallowed-exception handler.
 */
package com.galrotro.android.epoxy

import android.content.Context

public abstract class SgTypedEpoxyController<T : Any>(
    override val context: Context,
    shouldFilterDuplicates: Boolean = true,
) : NoDuplicateTypedEpoxyController<T>(context, ::onExceptionSwallowed, shouldFilterDuplicates)
