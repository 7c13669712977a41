/*
 * States a list section can be in, each holding its nullable section id.
 */
package com.galrotro.android.ui.list

sealed class ListSectionState {
  /**
   * Forces every subclass to supply hashCode; the data classes generate it.
   */
  abstract override fun hashCode(): Int

  data class Complete(val id: String?) : ListSectionState()
  data class Error(val id: String?) : ListSectionState()
  data class LoadMore(val id: String?) : ListSectionState()
  data class Loading(val id: String?) : ListSectionState()
  data class None(val id: String?) : ListSectionState()
}
