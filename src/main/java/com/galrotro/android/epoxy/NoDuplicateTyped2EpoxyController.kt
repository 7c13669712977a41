/*
 * Base Epoxy controller for two typed inputs. Duplicate-model filtering is set once, at
 * construction. Every exception Epoxy swallows goes to the supplied handler along with the context
 * and the filtering flag.
 */
package com.galrotro.android.epoxy

import android.content.Context
import com.airbnb.epoxy.Typed2EpoxyController

abstract class NoDuplicateTyped2EpoxyController<T, U> @JvmOverloads constructor(
  open val context: Context? = null,
  private val handleSwallowedException: SgTyped2ExceptionHandler = { _, _, _ -> Unit },
  private val shouldFilterDuplicates: Boolean = true
) : Typed2EpoxyController<T, U>() {
  init {
    setFilterDuplicates(shouldFilterDuplicates)
  }

  override fun onExceptionSwallowed(exception: RuntimeException) {
    // The default handler does nothing, so swallowed exceptions are dropped unless a handler is
    // passed.
    handleSwallowedException(context, exception, shouldFilterDuplicates)
  }
}
