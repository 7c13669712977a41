package com.galrotro.android.browse.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.updateChangedFlags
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
) : Function2<Composer, Int, Unit> {

  /**
   * The argument order here differs from the primary constructor. classId chooses between Facepile
   * (1) and MusicPlayerPlayButtonView (any other id).
   */
  constructor(item: Any?, size: Float, modifier: Modifier, callback: Function<*>, changed: Int, classId: Byte) :
    this(classId, item, modifier, size, callback, changed)

  /**
   * Shared restart lambda for three composables. classId 0 calls ContentBody, 1 calls Facepile,
   * and any other value calls MusicPlayerPlayButtonView. size is held as a Float and wrapped back
   * into Dp on each call.
   */
  constructor(content: Props.Content, state: LazyListState, size: Float, onItemClick: Function1<*, *>, changed: Int) :
    this(0, content, state, size, onItemClick, changed)

  @Suppress("UNCHECKED_CAST")
  public override fun invoke(composer: Composer, changedFlags: Int): Unit {
    // changedFlags from the caller is ignored. Each branch passes the stored changed with bit 0
    // set, which forces the callee to recompose.
    when (classId.toInt()) {
      0 -> ContentBody(
        item as Props.Content,
        stateOrModifier as LazyListState,
        Dp(size),
        callback as Function1<Any?, Unit>,
        composer,
        updateChangedFlags(changed or 1),
      )
      1 -> Facepile(
        item as ImmutableList<Nothing>,
        Dp(size),
        stateOrModifier as Modifier,
        callback as ComposableLambdaImpl,
        composer,
        updateChangedFlags(changed or 1),
      )
      else -> MusicPlayerPlayButtonView(
        item as PlayPause,
        Dp(size),
        stateOrModifier as Modifier,
        callback as Function1<Any?, Unit>,
        composer,
        updateChangedFlags(changed or 1),
      )
    }
  }
}
