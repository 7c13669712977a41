/*
 * Base Epoxy controller for three typed inputs. It turns duplicate filtering on or off from its
 * flag during construction. It then hands each swallowed exception, plus the context and that
 * flag, to the handler.
 */
package com.galrotro.android.epoxy

import android.content.Context
import com.airbnb.epoxy.Typed3EpoxyController

abstract class NoDuplicateTyped3EpoxyController<T, U, V> @JvmOverloads constructor(
  open val context: Context? = null,
  private val handleSwallowedException: SgTyped3ExceptionHandler = { _, _, _ -> Unit },
  private val shouldFilterDuplicates: Boolean = true
) : Typed3EpoxyController<T, U, V>() {
  init {
    setFilterDuplicates(shouldFilterDuplicates)
  }

  override fun onExceptionSwallowed(exception: RuntimeException) {
    // With the default handler, exceptions reaching this point are silently ignored.
    handleSwallowedException(context, exception, shouldFilterDuplicates)
  }
}
