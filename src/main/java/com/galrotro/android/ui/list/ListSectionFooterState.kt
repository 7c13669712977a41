/*
 * What a section footer shows: loading, a load-more button, or an error with optional texts. Each
 * variant carries the nullable section id.
 */
package com.galrotro.android.ui.list

sealed interface ListSectionFooterState {
  val id: String?

  data class Loading(override val id: String?) : ListSectionFooterState
  data class LoadMore(override val id: String?, val buttonText: String) : ListSectionFooterState
  data class Error(
    override val id: String?,
    val message: String? = null,
    val buttonTextOne: String?,
    val buttonTextTwo: String? = null,
  ) : ListSectionFooterState
}
