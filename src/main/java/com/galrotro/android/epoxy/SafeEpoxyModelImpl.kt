package com.galrotro.android.epoxy

/**
 * Private to this file; implements SafeEpoxyModel with Any as the built type.
 */
private class SafeEpoxyModelImpl : SafeEpoxyModel<Any> {
  override fun build(): Any {
    throw NullPointerException()
  }
}
