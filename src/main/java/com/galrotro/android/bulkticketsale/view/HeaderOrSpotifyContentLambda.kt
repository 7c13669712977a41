/*
 * Stores the arguments of either a Header call or a SpotifyWidgetContent call in shared untyped
 * fields and replays that call when invoked during composition. Each constructor fixes the variant
 * and fills every field, and invoke casts the fields back to the types that constructor stored.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleEventScreenProps
import com.galrotro.domain.common.model.core.CurrencyCode
import com.galrotro.presentation.props.AsyncProps
import com.galrotro.rally.view.legacy.widgets.spotify.compose.SpotifyWidgetComposables
import com.galrotro.rally.view.legacy.widgets.spotify.compose.SpotifyWidgetProps

/**
 * Casts to a generic type are not checked at runtime, so a wrongly typed callback fails only when
 * the callee uses it.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> Any?.uncheckedCast(): T = this as T

/**
 * One class serves two content targets. Each field's meaning depends on the constructor used, so
 * fields may only be read in the matching branch of invoke.
 */
internal class HeaderOrSpotifyContentLambda {
  // 0 restarts Header, any other value restarts SpotifyWidgetContent
  private val variant: Byte

  /**
   * Holds either BulkTicketSaleEventComposables or SpotifyWidgetComposables, matching the variant.
   */
  private val composables: Any

  private val firstArg: Any

  private val pagerState: PagerState

  private val secondArg: Any

  private val firstCallback: Function<*>

  private val secondCallback: Function<*>

  private val thirdCallback: Function1<*, *>

  private val intArg: Int

  /**
   * The first listener is stored in thirdCallback and the second in secondCallback; invoke passes
   * thirdCallback first, so SpotifyWidgetContent receives the listeners in their original order.
   */
  constructor(
    composables: SpotifyWidgetComposables,
    scope: BoxScope,
    props: SpotifyWidgetProps,
    pagerState: PagerState,
    intArg: Int,
    contentCallback: Function2<*, *, *>,
    firstListener: Function1<*, *>,
    secondListener: Function1<*, *>,
  ) {
    this.variant = 1
    this.composables = composables
    this.firstArg = scope
    this.secondArg = props
    this.pagerState = pagerState
    this.intArg = intArg
    this.firstCallback = contentCallback
    this.thirdCallback = firstListener
    this.secondCallback = secondListener
  }

  /**
   * Here the fields keep their parameter order, and intArg reaches Header as its last argument.
   */
  constructor(
    composables: BulkTicketSaleEventComposables,
    props: AsyncProps<BulkTicketSaleEventScreenProps.AsyncData, *>,
    pagerState: PagerState,
    currencyCode: CurrencyCode,
    firstAction: () -> Unit,
    secondAction: () -> Unit,
    listener: Function1<*, *>,
    intArg: Int,
  ) {
    this.variant = 0
    this.composables = composables
    this.firstArg = props
    this.pagerState = pagerState
    this.secondArg = currencyCode
    this.firstCallback = firstAction
    this.secondCallback = secondAction
    this.thirdCallback = listener
    this.intArg = intArg
  }

  @Composable
  operator fun invoke() {
    when(variant) {
      0.toByte() -> {
        (composables as BulkTicketSaleEventComposables).Header(firstArg.uncheckedCast(),pagerState,secondArg as CurrencyCode,firstCallback.uncheckedCast(),secondCallback.uncheckedCast(),thirdCallback.uncheckedCast(),intArg)
      }
      else -> {
        // SpotifyWidgetContent is called as an extension on the stored BoxScope within the
        // SpotifyWidgetComposables instance, so both receivers must come from the Spotify
        // constructor.
        with(composables as SpotifyWidgetComposables) {
          (firstArg as BoxScope).SpotifyWidgetContent(secondArg as SpotifyWidgetProps,pagerState,intArg,firstCallback.uncheckedCast(),thirdCallback.uncheckedCast(),secondCallback.uncheckedCast())
        }
      }
    }
  }
}
