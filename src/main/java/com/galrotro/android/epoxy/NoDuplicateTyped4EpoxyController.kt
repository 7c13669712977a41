/*
 * Base Epoxy controller for four typed inputs. Its init block applies the duplicate-filtering flag
 * before any models are built. Each exception Epoxy swallows is forwarded with the context and
 * flag to the handler.
 */
package com.galrotro.android.epoxy

import android.content.Context
import com.airbnb.epoxy.Typed4EpoxyController

abstract class NoDuplicateTyped4EpoxyController<T, U, V, W> @JvmOverloads constructor(
  open val context: Context? = null,
  private val handleSwallowedException: SgTyped4ExceptionHandler = { _, _, _ -> Unit },
  private val shouldFilterDuplicates: Boolean = true
) : Typed4EpoxyController<T, U, V, W>() {
  init {
    setFilterDuplicates(shouldFilterDuplicates)
  }

  override fun onExceptionSwallowed(exception: RuntimeException) {
    // The same flag that configured filtering is passed, so the handler can tell which mode was
    // active.
    handleSwallowedException(context, exception, shouldFilterDuplicates)
  }
}
