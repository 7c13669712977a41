/*
 * Flow collector that forwards each emitted set of visible section ids to props.onSectionsVisible.
 */
package com.galrotro.android.browse.view

import com.galrotro.android.browse.presentation.list.Props
import kotlinx.coroutines.flow.FlowCollector

internal class VisibleSectionsCollector(private val props: Props.Content) : FlowCollector<Set<String>> {
  override suspend fun emit(value: Set<String>) {
      // Empty sets are dropped, so a scroll position that shows no tracked section reports
      // nothing.
      if (!value.isNotEmpty()) {
          return
      }
      props.onSectionsVisible(value)
  }
}
