/*
 * Hosts the Compose Spotify widget inside an Epoxy-bound view. Epoxy sets the prop fields first
 * and then calls onChanged, which copies them into one Compose-observed state. Each change to that
 * state recomposes the content set up in init. When the view becomes visible again, the listener
 * is asked to refresh song state.
 */
package com.galrotro.android.dayofevent.widgets.spotify

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.OnVisibilityStateChanged
import com.galrotro.android.compose.view.core.SgComposeView
import com.galrotro.domain.common.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.widgets.spotify.compose.PlayPause
import com.galrotro.android.dayofevent.widgets.spotify.compose.SpotifyWidget
import com.galrotro.rally.view.legacy.widgets.ui.core.WidgetData

@ModelView
public class InteropSpotifyWidgetView @JvmOverloads constructor(
  context: Context,
) : SgComposeView(context) {

  @set:ModelProp
  public lateinit var spotifyInfo: WidgetsResponse.Widget.Spotify

  @set:CallbackProp
  public var spotifyListener: Listener? = null

  @set:ModelProp
  public lateinit var widgetData: WidgetData

  @set:ModelProp
  public var currentTrackNum: Int? = null

  @set:ModelProp
  public var playPauseData: PlayPause = DEFAULT_PLAY_PAUSE_STATE

  @set:ModelProp
  public var shouldSetBottomMargin: Boolean = false

  /**
   * Backed by mutableStateOf, so each reassignment in onChanged recomposes the content set in
   * init.
   */
  private var viewState by mutableStateOf(ViewState())

  init {
    setContent {
      // Null when the Spotify info or its data is missing, and SpotifyWidget receives it as null.
      val tracks = viewState.spotifyWidgetData?.data?.tracks
      SpotifyWidget(
        tracks = tracks,
        playPauseData = viewState.playPauseData,
        widgetData = viewState.widgetData,
        listener = viewState.listener,
        currentTrackNum = viewState.currentTrackNum,
      )
    }
  }

  /**
   * Called by Epoxy when the model has been built/changed
   */
  @AfterPropsSet
  public fun onChanged() {
    // spotifyInfo and widgetData are lateinit, so Epoxy must set both before this runs or reading
    // them throws.
    viewState = viewState.copy(
      spotifyWidgetData = spotifyInfo,
      widgetData = widgetData,
      playPauseData = playPauseData,
      currentTrackNum = currentTrackNum,
    )

    // only update if changed
    if (viewState.listener !== spotifyListener) {
      // Each bind takes the model's current listener, replacing any earlier one.
      viewState = viewState.copy(
        listener = spotifyListener,
      )
    }
  }

  @OnVisibilityStateChanged
  public fun onVisibilityChange(
    visibility: Int,
  ) {
    // Lets the listener refresh the song state for this view
    if (visibility == 1) {
      // Does nothing if no listener has been bound yet.
      viewState.listener?.viewRecycledUpdateState()
    }
  }

  public companion object {
    /**
     * Zero progress in the INITIAL state, shared by the prop default and the ViewState default.
     */
    internal val DEFAULT_PLAY_PAUSE_STATE: PlayPause = PlayPause(
      percentage = 0,
      milliSecondsRemaining = 0,
      songState = PlayPause.State.INITIAL,
    )
  }

  /**
   * Every field has a default, so the first composition, before any onChanged, renders with nulls
   * and the default play state.
   */
  private data class ViewState(
    val spotifyWidgetData: WidgetsResponse.Widget.Spotify? = null,
    val widgetData: WidgetData? = null,
    val playPauseData: PlayPause = DEFAULT_PLAY_PAUSE_STATE,
    val currentTrackNum: Int? = null,
    val tracks: List<*>? = null,
    val listener: Listener? = null,
  )

  /**
   * Implemented by the host and passed to SpotifyWidget; this view itself calls only
   * viewRecycledUpdateState.
   */
  public interface Listener {
    public fun currentSongChanged(index: Int, trackId: String)
    public fun songStateChanged(songState: PlayPause.State, tId: String)
    public fun navigateToSpotifyApp(deeplink: String, widgetData: WidgetData)
    public fun viewRecycledUpdateState()
  }
}
