/*
 * Hosts a Compose Spotify player inside an Epoxy model view. Epoxy sets `data`, `widgetData`,
 * `rank` and the listener as props, and `onChanged` copies `data` into Compose state, which
 * recomposes the widget. Player events from the composable go through stable lambdas to
 * `spotifyListener`; some of them attach `widgetData`.
 */
package com.galrotro.rally.view.legacy.widgets.spotify

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.compose.view.core.SgComposeView
import com.galrotro.domain.common.model.widgets.WidgetsResponse
import com.galrotro.rally.view.legacy.widgets.spotify.compose.PlayPause
import com.galrotro.rally.view.legacy.widgets.spotify.compose.PlayerAnalyticsState
import com.galrotro.rally.view.legacy.widgets.spotify.compose.SpotifyWidgetComposables
import com.galrotro.rally.view.legacy.widgets.spotify.compose.SpotifyWidgetProps
import com.galrotro.rally.view.legacy.widgets.ui.core.WidgetData
import com.galrotro.rally.view.legacy.widgets.ui.core.WidgetModel
import kotlinx.collections.immutable.persistentListOf

@ModelView
class SpotifyWidgetView(
    context: Context,
) : SgComposeView(context = context), WidgetModel {
    companion object {
        /**
         * Shown until the first non-null `data` is pushed through `onChanged`.
         */
        private val DEFAULT_PLAY_PAUSE_STATE = PlayPause(0, 0, PlayPause.State.INITIAL)
    }

    /**
     * Read inside the analytics and navigation callbacks, so it must be set before those events
     * fire or the read throws.
     */
    override lateinit var widgetData: WidgetData
        @ModelProp
        set

    /**
     * Compose snapshot state: each reassignment recomposes the `setContent` tree, which starts
     * with the default play state, a null second field and an empty list.
     */
    private var props by mutableStateOf(SpotifyWidgetProps(playPauseState = DEFAULT_PLAY_PAUSE_STATE, null, persistentListOf()))

    /**
     * The composition never reads this field directly; it only takes effect once `onChanged`
     * copies it into `props`.
     */
    var data: SpotifyWidgetProps? = null
        @ModelProp
        set

    // Pushes the latest model data into the composed state; keeps the current state when no data is set.
    fun onChanged() {
        val safeData = data ?: return
        props = safeData
    }

    init {
        // Composed once at construction; `props` is read through the state delegate, so later
        // updates recompose without calling `setContent` again.
        setContent {
            SpotifyWidgetComposables.SpotifyWidget(
                props,
                remember(this) {
                    { songUrl: String, index: Int ->
                        spotifyListener?.currentSongChanged(index, songUrl)
                    }
                },
                remember(this) {
                    { state: PlayPause.State, songUrl: String? ->
                        spotifyListener?.songStateChanged(state, songUrl)
                    }
                },
                remember(this) {
                    { state: PlayerAnalyticsState ->
                        spotifyListener?.analyticsStateChanged(state, widgetData.widget)
                    }
                },
                remember(this) {
                    { songUrl: String? ->
                        spotifyListener?.navigateToSpotifyApp(songUrl, widgetData)
                    }
                },
            )
        }
    }

    override var rank: Long = -1
        @ModelProp
        set

    var spotifyListener: Listener? = null
        @CallbackProp
        set

    /**
     * Receives UI events from this view.
     */
    interface Listener {
        fun navigateToSpotifyApp(songUrl: String?, widgetData: WidgetData)

        fun songStateChanged(state: PlayPause.State, songUrl: String?)

        fun analyticsStateChanged(state: PlayerAnalyticsState, widget: WidgetsResponse.Widget)

        fun currentSongChanged(index: Int, songUrl: String)

        fun viewRecycledUpdateState()
    }
}
