/*
 * Draws the notification hub screen and connects it to its presentation. Screen gets props from
 * the presentation, shows a loading state until the first props arrive, and hands them to
 * ContentScreen, which draws an app bar, a divider and one body for each props case. One back
 * callback is shared by three parts: the provided effects, a SideEffect that copies the current
 * go-back action into it after each composition, and RegisterBackCallback, which attaches it to
 * the back dispatcher. The message list reports the ids of its visible rows through
 * ReportVisibleMessages, which watches the list's layout. The empty and error bodies share one
 * placeholder layout and text block.
 */
package com.galrotro.android.notificationhub.view

import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.composite.DesignSystemAppBar
import com.galrotro.android.design.compose.component.control.DesignSystemCircularProgressIndicator
import com.galrotro.android.design.compose.component.scaffold.DesignSystemScaffold
import com.galrotro.android.design.compose.component.scaffold.SystemBarsStyle
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.android.notificationhub.presentation.HubMessageProps
import com.galrotro.android.notificationhub.presentation.NotificationHubPresentation
import com.galrotro.oolong.compose.presentationProps
import androidx.compose.runtime.getValue
import com.galrotro.android.notificationhub.presentation.NotificationHubProvidedEffects
import com.galrotro.android.notificationhub.presentation.Props
import com.galrotro.di.common.LifecycleAndViewModelStoreOwner
import com.galrotro.di.common.scopingViewModel
import com.galrotro.domain.view.extensions.uniquePageViewIdentifier
import com.galrotro.oolong.compose.LocalFeatureScopeProvisioning
import com.galrotro.oolong.compose.LocalLifecycleIsRemoving
import com.galrotro.oolong.compose.LocalViewModelStoreOwner
import com.galrotro.oolong.compose.PresentationProvidedEffectsDependencies
import com.galrotro.oolong.compose.PresentationRuntimeDependencies
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import java.util.UUID

/**
 * BELL_TILE_SHAPE is declared below its first use, but as an object property it is set when the
 * object initializes, before any composable reads it.
 */
internal object NotificationHubComposables {
  /**
   * Icon edge length, turned into Dp with .dp in BellTile; inside the 64 dp tile it leaves (64 -
   * 40) / 2 = 12 dp on each side.
   */
  private const val BELL_ICON_SIZE = 40f

  @Composable
  fun Screen(
    onGoBack: () -> Unit,
    onOpenDeepLink: (String) -> Unit,
    onSignIn: () -> Unit,
  ) {
    val pageViewId = uniquePageViewIdentifier()

    // Constructed with false and registered below; its back handling follows the presentation's
    // go-back effect.
    val backCallback = remember { HubBackCallback(false) }

    // The presentation's navigation runs through these effects; the first model carries the
    // screen's page view id.
    val providedEffects = remember(backCallback) {
      // This is remembered only under backCallback, so lambdas passed in on later recompositions
      // do not replace the ones captured here.
      NotificationHubProvidedEffectsImpl(onOpenDeepLink, onSignIn, backCallback, onGoBack)
    }
    // Read through a State delegate, so each new props value recomposes Screen; the value is null
    // until the presentation delivers its first props, and the mapping { it } returns its input as
    // is.
    val nullableProps by presentationProps<NotificationHubPresentation, Props, NotificationHubProvidedEffects>(
      InitialModelFactory(pageViewId),
      { it },
      providedEffects,
    )

    // Until the first props the screen shows Loading, whose back action is onGoBack.
    val props = nullableProps ?: Props.Loading(onGoBack)

    // Back leaves through the props' go-back action, which the presentation tracks.
    SideEffect {
      // SideEffect runs after every successful composition, so the callback always holds the
      // go-back action of the props just drawn, including the Loading fallback's onGoBack.
      backCallback.onBack = props.onGoBack
      // The enabled flag is recomputed from isHandedOff on each composition, so a change to it
      // takes effect on the next recomposition.
      backCallback.isEnabled = !backCallback.isHandedOff
    }
    // Registration is keyed on the remembered callback, so it is added once and removed when
    // Screen leaves the composition.
    RegisterBackCallback(backCallback)

    DesignSystemScaffold(systemBarsStyle = SystemBarsStyle.LIGHT) {
      ContentScreen(props)
    }
  }

  @Composable
  internal fun ContentScreen(props: Props) {
    val backgroundColor = DesignSystemTheme.colors.backgroundPrimary
    // Status bar padding keeps the app bar below the status bar, while the bodies apply the
    // navigation bar inset themselves.
    Column(
      modifier = Modifier
        .fillMaxSize()
        .background(backgroundColor)
        .statusBarsPadding(),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      // The app bar's back button calls the same props.onGoBack as system back, so both leave the
      // screen the same way.
      DesignSystemAppBar(
        backSemantic = DesignSystemAppBar.BackSemantic.GoBack(props.onGoBack),
        title = stringResource(R.string.notification_hub_title),
      )

      DesignSystemDivider()

      // Each body gets weight(1f), so it takes all the height left under the app bar and divider;
      // LoadingBody and PlaceholderBody then fill that space with fillMaxSize.
      when (props) {
        is Props.Loading -> LoadingBody(modifier = Modifier.weight(1f))
        is Props.Content -> MessageList(
          messages = props.messages,
          onMessagesVisible = props.onMessagesVisible,
          modifier = Modifier.weight(1f),
        )
        is Props.Empty -> EmptyBody(
          modifier = Modifier.weight(1f),
        )
        is Props.Error -> ErrorBody(
          isRetrying = props.isRetrying,
          onRetry = props.onRetry,
          modifier = Modifier.weight(1f),
        )
      }
    }
  }

  @Composable
  fun MessageList(
    messages: ImmutableList<HubMessageProps>,
    onMessagesVisible: (List<String>) -> Unit,
    modifier: Modifier,
  ) {
    // The state is created here so that ReportVisibleMessages and the LazyColumn read the same
    // scroll and layout state.
    val listState = rememberLazyListState()
    ReportVisibleMessages(
      listState = listState,
      onVisible = onMessagesVisible,
    )

    // Navigation bar padding lets the last row scroll clear of the navigation bar.
    LazyColumn(
      modifier = modifier
        .fillMaxWidth()
        .windowInsetsPadding(WindowInsets.navigationBars),
      state = listState,
    ) {
      // Keys must be unique across messages, because LazyColumn rejects duplicate keys; they also
      // let rows keep their state when messages move, and ReportVisibleMessages reads them back as
      // ids.
      items(messages, key = { it.id }) { message ->
        NotificationRowComposables.NotificationRow(message)
      }
    }
  }

  @Composable
  fun LoadingBody(modifier: Modifier) {
    Box(
      modifier = modifier
        .fillMaxSize(),
      contentAlignment = Alignment.Center,
    ) {
      DesignSystemCircularProgressIndicator()
    }
  }

  @Composable
  fun EmptyBody(
    modifier: Modifier,
  ) {
    PlaceholderBody(modifier) {
      PlaceholderCopy(
        title = stringResource(R.string.notification_hub_empty_title),
        body = stringResource(R.string.notification_hub_empty_body),
      )
    }
  }

  @Composable
  fun ErrorBody(
    isRetrying: Boolean,
    onRetry: () -> Unit,
    modifier: Modifier,
  ) {
    PlaceholderBody(modifier) {
      PlaceholderCopy(
        title = stringResource(R.string.oops_something_went_wrong),
        body = stringResource(R.string.notification_hub_error_body),
      )

      // While a retry runs, the spinner replaces the retry text, so the text cannot be tapped
      // again until isRetrying turns false.
      if (isRetrying) {
        DesignSystemCircularProgressIndicator()
      } else {
        DesignSystemText(
          modifier = Modifier.clickable(onClick = onRetry),
          text = stringResource(R.string.notification_hub_error_retry),
          style = DesignSystemTypography.Style.Text1,
          color = DesignSystemTypography.Color.Primary,
        )
      }
    }
  }

  @Composable
  fun PlaceholderBody(
    modifier: Modifier,
    content: @Composable ColumnScope.() -> Unit,
  ) {
    // Content sits 120 dp from the top and bottom, inside the navigation bar inset, centered
    // horizontally with 20 dp between children.
    Column(
      modifier = modifier
        .fillMaxSize()
        .windowInsetsPadding(WindowInsets.navigationBars)
        .padding(vertical = 120.dp),
      verticalArrangement = Arrangement.spacedBy(20.dp),
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      content()
    }
  }

  @Composable
  fun PlaceholderCopy(
    title: String,
    body: String,
  ) {
    // A fixed 268 dp width wraps long copy into centered lines instead of letting it span the
    // screen; the 2 dp gap keeps title and body visually together.
    Column(
      modifier = Modifier
        .width(268.dp),
      verticalArrangement = Arrangement.spacedBy(2.dp),
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      DesignSystemText(
        text = title,
        style = DesignSystemTypography.Style.Heading3,
        color = DesignSystemTypography.Color.Primary,
        textAlign = TextAlign.Center,
      )
      DesignSystemText(
        text = body,
        style = DesignSystemTypography.Style.Text1,
        color = DesignSystemTypography.Color.Secondary,
        textAlign = TextAlign.Center,
      )
    }
  }

  @Composable
  fun BellTile() {
    Box(
      modifier = Modifier
        .size(64.dp)
        .background(
          color = DesignSystemTheme.colors.backgroundSecondary,
          shape = BELL_TILE_SHAPE,
        ),
      contentAlignment = Alignment.Center,
    ) {
      // A null contentDescription makes accessibility services skip the icon as decorative.
      Icon(
        painter = painterResource(id = R.drawable.sg_ic_notification_bell),
        contentDescription = null,
        modifier = Modifier.size(BELL_ICON_SIZE.dp),
        tint = DesignSystemTheme.colors.iconPrimary,
      )
    }
  }

  private val BELL_TILE_SHAPE = RoundedCornerShape(15.dp)

  @Composable
  fun RegisterBackCallback(backCallback: OnBackPressedCallback) {
    // This is null when no owner is provided; then no callback is added and system back is not
    // intercepted here.
    val dispatcherOwner = LocalOnBackPressedDispatcherOwner.current
    val dispatcher = dispatcherOwner?.onBackPressedDispatcher
    val lifecycleOwner = LocalLifecycleOwner.current

    DisposableEffect(dispatcher, lifecycleOwner, backCallback) {
      // Because it is tied to the lifecycle owner, the callback only receives back presses while
      // that lifecycle is at least STARTED, and the dispatcher drops it once the lifecycle is
      // destroyed.
      dispatcher?.addCallback(lifecycleOwner, backCallback)
      // Removing on dispose, which also runs before a re-add when any key changes, keeps the
      // dispatcher from holding a stale registration.
      onDispose { backCallback.remove() }
    }
  }

  @Composable
  fun ReportVisibleMessages(
    listState: LazyListState,
    onVisible: (List<String>) -> Unit,
  ) {
    // Holding onVisible in updated state lets the running collector call the newest lambda without
    // restarting the effect.
    val latestOnVisible = rememberUpdatedState(onVisible)
    // Keyed on listState alone, so collection restarts only with a new list state. The cast needs
    // every key to be a String. Lists are compared by equality, order included. Example: with rows
    // a, b, c visible, a small scroll that still shows a, b, c reports nothing; scrolling on to b,
    // c, d reports [b, c, d].
    LaunchedEffect(listState) {
      // Emits the keys of the visible items on every layout change: items() keys each row by its
      // message id, so these are the visible messages' ids. Empty lists, as
      // before the first layout, are dropped, and identical consecutive sets are not reported
      // twice.
      snapshotFlow { listState.layoutInfo.visibleItemsInfo.map { it.key as String } }
        .filter { visibleKeys -> visibleKeys.isNotEmpty() }
        .distinctUntilChanged()
        .collect { visibleKeys ->
          latestOnVisible.value(visibleKeys)
        }
    }
  }
}
