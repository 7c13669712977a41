/*
 * Callback that ListSectionFooterHelper implements to react to a footer's first action.
 */
package com.galrotro.android.ui.list

interface ListSectionFooterListener {
  fun onClickActionOne(state: ListSectionFooterState)
}
