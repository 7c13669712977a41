package com.galrotro.android.venue.view.fragment

import androidx.compose.runtime.Composable
import com.galrotro.android.venue.presentation.Props

/**
 * Shows the loading, content or error screen for the current [props].
 */
@Composable
internal fun VenueComposables.ScreenContent(props: Props) {
  // The loading screen gets only the go-back callback, while content and error screens receive the
  // whole props.
  when (props) {
    is Props.Loading -> LoadingScreen(props.onGoBack)
    is Props.Content -> ContentScreen(props)
    is Props.Error -> ErrorScreen(props)
  }
}
