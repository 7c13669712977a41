/*
 * Holds the arguments of one of three composable calls and replays that call when invoked, with
 * classId choosing the target. The size is kept as a raw Float and rebuilt as a Dp, and
 * stateOrModifier and callback are cast back to the types the chosen target expects, so a classId
 * that does not match its arguments fails with a ClassCastException.
 */
package com.galrotro.android.browse.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.galrotro.android.browse.presentation.Props
import com.galrotro.android.design.compose.component.facepile.Facepile
import com.galrotro.rally.view.legacy.widgets.spotify.compose.MusicPlayerPlayButtonView
import com.galrotro.rally.view.legacy.widgets.spotify.compose.PlayPause
import kotlinx.collections.immutable.ImmutableList

// Restart lambda for ContentBody (classId 0), Facepile (1) and MusicPlayerPlayButtonView (any other id).
class BrowseComposablesLambda29 private constructor(
  val classId: Byte,
  val item: Any?,
  val stateOrModifier: Any?,
  val size: Float,
  val callback: Function<*>,
  val changed: Int,
) {

  /**
   * The caller picks classId: pass 1 with an ImmutableList and a composable callback, or any other
   * id with a PlayPause.
   */
  constructor(item: Any?, size: Float, modifier: Modifier, callback: Function<*>, changed: Int, classId: Byte) :
    this(classId, item, modifier, size, callback, changed)

  /**
   * Always sets classId 0, so instances built this way replay ContentBody.
   */
  constructor(content: Props.Content, state: LazyListState, size: Float, onItemClick: Function1<*, *>, changed: Int) :
    this(0, content, state, size, onItemClick, changed)

  @Suppress("UNCHECKED_CAST")
  @Composable
  public operator fun invoke() {
    when (classId.toInt()) {
      0 -> ContentBody(
        item as Props.Content,
        stateOrModifier as LazyListState,
        Dp(size),
        callback as (Float) -> Unit,
      )
      1 -> Facepile(
        item as ImmutableList<Any?>,
        Dp(size),
        stateOrModifier as Modifier,
        callback as @Composable (Any?) -> Unit,
      )
      else -> MusicPlayerPlayButtonView(
        item as PlayPause,
        Dp(size),
        stateOrModifier as Modifier,
        callback as (PlayPause.State) -> Unit,
      )
    }
  }
}
