/*
 * Lays out the listing detail screen on a themed background, with the scrolling content above a
 * pinned footer in a column and the app bar laid over them. The content and the app bar share one
 * animation progress state. Each also gets a remembered callback built around one of the two
 * height states.
 */
package com.galrotro.listingdetail.view

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.listingdetail.presentation.props.ListingDetailProps

internal class ListingDetailBodyLambda(
  private val modifier: Modifier,
  private val props: ListingDetailProps,
  private val animationProgress: State<Float>,
  private val scrollState: ScrollState,
  private val onUserNavigatedToCheckout: () -> Unit,
  private val headerHeight: MutableIntState,
  private val appBarHeight: MutableIntState,
) : (Composer, Int) -> Unit {
  override fun invoke(
    composer: Composer,
    changed: Int,
  ) {
    // Nothing changed and recomposition may be skipped
    if ((changed and 0xb) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
      return
    }
    // Callers must only invoke this with Initialized props; any other state throws a
    // ClassCastException here.
    val props = props as ListingDetailProps.Initialized
    Box(
      modifier = modifier.then(
        other =
          Modifier.background(
            color =
              DesignSystemTheme.colors.backgroundPrimary,
            shape = RectangleShape,
          ),
      ),
      contentAlignment = Alignment.TopStart,
    ) {
      Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
      ) {
        // With weight 1 and fill, the content takes all the height left after the footer is
        // measured, which keeps the footer at the bottom.
        ListingDetailComposables.ScrollingContent(
          modifier = Modifier.weight(
            weight = 1f,
            fill = true,
          ),
          props = props,
          animationProgress = animationProgress,
          onHeaderHeightMeasured = remember { HeaderHeightLambda(headerHeight) },
          scrollState = scrollState,
        )
        ListingDetailFooterComposables.PinnedFooter(
          props = props.footerProps,
          onUserNavigatedToCheckout = onUserNavigatedToCheckout,
        )
      }
      // Declared after the column, so the box draws it over the content; its height callback, like
      // the header's, is remembered without keys and stays tied to the state it was first built
      // with.
      ListingDetailAppBarComposables.AppBar(
        props = props.appBarProps,
        animationProgress = animationProgress,
        onAppBarHeightMeasured = remember { AppBarHeightLambda(appBarHeight) },
      )
    }
  }
}
