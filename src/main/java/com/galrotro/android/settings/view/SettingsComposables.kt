/*
 * Renders the settings screen in Compose. Groups builds a presentation runtime from a feature
 * component held in a scoping view model, starts it once through bindSettingsPresentation with a
 * props state, and then draws a spinner or a lazy list of cards from whatever props that state
 * holds. SettingsContent hands each card index to SettingsContentItem. IconifiedCard and
 * NormalCard both build their rows with NormalItem, and ConnectedServicesCard embeds a
 * host-supplied Android view. Lifecycle resumes after the first one are forwarded to the current
 * Content props.
 */
package com.galrotro.android.settings.view

import android.content.Context
import android.os.Parcelable
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Icon
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.galrotro.android.R
import com.galrotro.android.compose.lifecycle.OnLifecycleEvent
import com.galrotro.android.compose.view.core.PresentationDependencies
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.DesignSystemCircularProgressIndicator
import com.galrotro.android.design.compose.component.control.card.DesignSystemCard
import com.galrotro.android.design.compose.component.control.card.DesignSystemCardElevation
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.image.compose.SgImage
import com.galrotro.android.settings.presentation.Accessory
import com.galrotro.android.settings.presentation.Image
import com.galrotro.android.settings.presentation.SettingsCardProps
import com.galrotro.android.settings.presentation.SettingsExternalProps
import com.galrotro.android.settings.presentation.SettingsMessage
import com.galrotro.android.settings.presentation.SettingsModel
import com.galrotro.android.settings.presentation.SettingsPresentation
import com.galrotro.android.settings.presentation.SettingsProps
import com.galrotro.android.settings.presentation.SettingsProvidedEffects
import com.galrotro.android.settings.presentation.SettingsRowProps
import com.galrotro.di.common.LifecycleAndViewModelStoreOwner
import com.galrotro.di.common.scopingViewModel
import com.galrotro.domain.common.model.CityLocation
import com.galrotro.oolong.android.OolongRuntimeHelper
import com.galrotro.oolong.compose.LocalFeatureScopeProvisioning
import com.galrotro.oolong.compose.LocalLifecycleIsRemoving
import com.galrotro.oolong.compose.LocalViewModelStoreOwner
import com.galrotro.oolong.compose.PresentationProvidedEffectsDependencies
import com.galrotro.oolong.compose.PresentationRuntimeDependencies
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper
import java.util.UUID

internal object SettingsComposables {

  /**
   * Fills all available space so the progress indicator sits in the centre of whatever area the
   * caller gives it.
   */
  @Composable
  fun Loading() {
    Box(modifier = Modifier.fillMaxSize()) {
      DesignSystemCircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
    }
  }

  /**
   * Groups resolves its runtime from the composition locals, so it needs a ViewModelStoreOwner and
   * a feature scope provisioning in scope; without them it fails with an error instead of
   * rendering. It draws nothing until the props state has been set.
   */
  @Composable
  fun Groups(
    props: SettingsExternalProps,
    connectedServicesViewFactory: (Context) -> View,
    lazyListState: LazyListState,
    nestedScrollConnection: NestedScrollConnection,
    areAllNotificationChannelsEnabled: Boolean,
  ) {
    val context = LocalContext.current
    // Effects hand clicks back to the host through the external props, and open links from this
    // context.
    val providedEffects = remember(props, context) { NullablePropsSettingsEffects(props, context) }

    // Key of the view model that keeps the feature component alive across configuration changes
    val scopeKey = rememberSaveable { UUID.randomUUID().toString() }
    // Provisioning supplies the feature host, the component providers and the preview flag, and
    // all three are passed on to the binding below.
    val provisioning = LocalFeatureScopeProvisioning.current
    val featureHost = provisioning.featureHost
    val featureComponentProviders = provisioning.featureComponentProviders
    val viewModelStoreOwner = LocalViewModelStoreOwner.current
      ?: error("No ViewModelStoreOwner is associated with the underlying View")
    val lifecycleOwner = LocalLifecycleOwner.current
    // Remembered without keys, so the owner pair captured on the first composition is kept even if
    // the locals change later.
    val scopeOwner = remember { LifecycleAndViewModelStoreOwner(lifecycleOwner, viewModelStoreOwner) }
    // Type arguments are erased at runtime, so this cast checks only the raw
    // PresentationRuntimeDependencies type; a component that returns any other type fails with the
    // error below.
    @Suppress("UNCHECKED_CAST")
    val runtimeDependencies = remember {
      scopingViewModel(scopeOwner, scopeKey, FeatureComponentLookup(featureComponentProviders, featureHost))
        .component.dependencies as? PresentationRuntimeDependencies<OolongRuntimeHelper<SettingsMessage, SettingsModel, SettingsProps, Parcelable>>
        ?: error("The component doesn't provide a runtime helper.")
    }
    val savedStateRegistryOwner = LocalSavedStateRegistryOwner.current
    val isRemoving = LocalLifecycleIsRemoving.current
    // Recomputed whenever providedEffects changes, which happens when the external props or the
    // context change. A runtime whose dependencies don't implement
    // PresentationProvidedEffectsDependencies fails with the message built here. The helper itself
    // may still be null.
    @Suppress("UNCHECKED_CAST")
    val providedEffectsHelper = remember(providedEffects) {
      val missingHelper = "Missing a matching provider for ProvidedEffectsHelper<" +
        SettingsProvidedEffects::class.qualifiedName +
        ">. Place this in one of your feature module's @ContributesTo(FeatureScope::class) annotated dagger modules."
      val effectsDependencies = runtimeDependencies as? PresentationProvidedEffectsDependencies<*>
        ?: error(missingHelper)
      (effectsDependencies as PresentationDependencies<*, *>).providedEffectsHelper as ProvidedEffectsHelper<SettingsProvidedEffects>?
    }
    // Stays null until the runtime's first props.
    val propsState = remember { mutableStateOf<SettingsProps?>(null) }
    // qualifiedName is null for local and anonymous classes, so the literal key is used in that
    // case.
    val savedStateKey = SettingsPresentation::class.qualifiedName ?: "RuntimeHelperSavedStateBundle"
    val isPreview = provisioning.isPreview

    // Keyed on Unit, so the binding starts once when Groups enters the composition and keeps the
    // arguments from that first run. It starts from LoadingSettingsModel and writes the runtime's
    // props into propsState.
    LaunchedEffect(Unit) {
      bindSettingsPresentation(
        isPreview = isPreview,
        dependencies = runtimeDependencies,
        savedStateRegistryOwner = savedStateRegistryOwner,
        onSaveInstanceState = SettingsModelNullMapper,
        initModel = LoadingSettingsModel,
        savedStateKey = savedStateKey,
        lifecycleOwner = lifecycleOwner,
        lifecycleIsRemoving = isRemoving,
        providedEffects = providedEffects,
        props = propsState,
        providedEffectsHelper = providedEffectsHelper,
      )
    }

    // The first ON_RESUME only sets the flag, because the runtime is already producing props on
    // entry. Each later resume, such as returning from another screen, reports onScreenResumed.
    val hasResumed = remember { mutableStateOf(false) }
    // Keyed on propsState, which is itself remembered, so the same handler instance is passed on
    // each recomposition. The handler reads propsState.value when the event arrives, not when it
    // was built.
    val onLifecycleEvent = remember(propsState) {
      { _: LifecycleOwner, event: Lifecycle.Event ->
        if (event == Lifecycle.Event.ON_RESUME) {
          // A resume during Loading, or before any props exist, does nothing.
          if (hasResumed.value) {
            (propsState.value as? SettingsProps.Content)?.onScreenResumed?.invoke()
          }
          hasResumed.value = true
        }
      }
    }
    // Hands the resume handler to OnLifecycleEvent, which receives the lifecycle events for this
    // composition.
    OnLifecycleEvent(onLifecycleEvent)

    // Nothing is rendered until the presentation has produced props
    val nullableProps = propsState.value ?: return

    // Loading and Content are the only two cases handled. Loading shows the full-size spinner, and
    // Content draws the card list.
    when (nullableProps) {
      is SettingsProps.Loading -> {
        Loading()
      }
      is SettingsProps.Content -> {
        // The location comes from the external props rather than from the presentation's props, so
        // a change in the host's location reaches the cards without going through the runtime.
        SettingsContent(
          props = nullableProps,
          connectedServicesViewFactory = connectedServicesViewFactory,
          location = props.location,
          lazyListState = lazyListState,
          nestedScrollConnection = nestedScrollConnection,
          areAllNotificationChannelsEnabled = areAllNotificationChannelsEnabled,
          localeString = localeString(),
        )
      }
    }
  }

  /**
   * Reads the langtag string resource, so the value follows the locale of the current
   * configuration's resources.
   */
  @Composable
  private fun localeString(): String = stringResource(R.string.langtag)

  /**
   * Draws the cards in a single lazy list that the caller's NestedScrollConnection also scrolls.
   * The caller owns lazyListState, so the scroll position lives wherever that state is held. The
   * start and end padding both use the theme's contentVerticalMargin.
   */
  @Composable
  fun SettingsContent(
    props: SettingsProps.Content,
    connectedServicesViewFactory: (Context) -> View,
    location: CityLocation?,
    lazyListState: LazyListState,
    nestedScrollConnection: NestedScrollConnection,
    areAllNotificationChannelsEnabled: Boolean,
    localeString: String,
  ) {
    // The bottom padding is 61.dp plus the medium vertical spacing, which leaves room past the
    // last card.
    LazyColumn(
      modifier = Modifier
        .fillMaxSize()
        .nestedScroll(nestedScrollConnection),
      state = lazyListState,
      contentPadding = PaddingValues(
        start = DesignSystemTheme.dimensions.contentVerticalMargin,
        end = DesignSystemTheme.dimensions.contentVerticalMargin,
        bottom = 61.dp + DesignSystemTheme.dimensions.contentVerticalSpacingMedium,
      ),
      verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingMedium),
    ) {
      // One item per card, drawn by SettingsContentItem from the card at that index.
      val contentItem = SettingsContentItem(
        items = props.cards,
        location = location,
        areAllNotificationChannelsEnabled = areAllNotificationChannelsEnabled,
        localeString = localeString,
        connectedServicesViewFactory = connectedServicesViewFactory,
      )
      // The item count equals the number of cards. An empty card list renders only the content
      // padding, and each index is passed to contentItem with the item scope.
      items(props.cards.size) { index ->
        contentItem(this, index)
      }
    }
  }

  /**
   * The card's own click and its single row both call card.onClick, so tapping anywhere on the
   * card triggers it. A null body becomes an empty title, and the row always shows a chevron.
   */
  @Composable
  internal fun IconifiedCard(card: SettingsCardProps.IconCard) {
    DesignSystemCard(
      modifier = Modifier.fillMaxWidth(1f),
      elevation = DesignSystemCardElevation.Small,
      onClick = remember(card) {
        { card.onClick() }
      },
      content = {
        Column(modifier = Modifier.fillMaxWidth()) {
          NormalItem(
            props = SettingsRowProps(
              leadingImage = card.icon,
              title = card.body.orEmpty(),
              accessory = Accessory.Chevron,
              onClick = card.onClick,
            ),
          )
        }
      },
    )
  }

  /**
   * The optional title sits above the rows with a 20dp inset on three sides. Each row keeps its
   * own onClick, and the card itself has no click handler.
   */
  @Composable
  internal fun NormalCard(card: SettingsCardProps.ListCard) {
    // Zero content padding lets each row supply its own 20dp inset, so its ripple spans the full
    // card width.
    DesignSystemCard(
      modifier = Modifier.fillMaxWidth(1f),
      values = PaddingValues(),
      elevation = DesignSystemCardElevation.Small,
      content = {
        Column(modifier = Modifier.fillMaxWidth()) {
          // A null title draws nothing, so the first row sits directly at the top of the card.
          card.title?.let { title ->
            DesignSystemText(
              text = title,
              style = DesignSystemTypography.Style.Text2Strong,
              modifier = Modifier.padding(start = 20.dp, top = 20.dp, end = 20.dp),
            )
          }
          card.rows.forEach { row ->
            NormalItem(props = row)
          }
        }
      },
    )
  }

  /**
   * AndroidView calls the factory when it creates its view. Remembering the wrapper per factory
   * keeps the lambda stable across recompositions while the same factory is passed in.
   */
  @Composable
  internal fun ConnectedServicesCard(connectedServicesViewFactory: (Context) -> View) {
    // The host's view is itself a card, created by the given factory and filling the item.
    AndroidView(
      factory = remember(connectedServicesViewFactory) { { context: Context -> connectedServicesViewFactory(context) } },
      modifier = Modifier.fillMaxSize(),
    )
  }

  /**
   * Lays out one settings row from left to right: an optional leading image, a title and subtitle
   * column that takes the remaining width, optional trailing text, and then the accessory. Every
   * row is at least 48dp tall.
   */
  @Composable
  internal fun NormalItem(props: SettingsRowProps) {
    // clickable comes before padding, so the ripple and the touch area cover the padded row edge
    // to edge. The 20dp horizontal inset is the one NormalCard relies on.
    Row(
      modifier = Modifier
        .fillMaxWidth(1f)
        .heightIn(min = 48.dp)
        .clickable(
          interactionSource = remember { MutableInteractionSource() },
          indication = ripple(bounded = true),
          onClick = remember(props) {
            { props.onClick() }
          },
        )
        .padding(horizontal = 20.dp, vertical = 8.dp),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // Leading images are 56dp tall and at most 56dp wide, with a 20dp gap before the text. A
      // null leadingImage skips the slot entirely, so the text starts at the row's inset.
      props.leadingImage?.let {
        val imageModifier = Modifier
          .padding(end = 20.dp)
          .widthIn(max = 56.dp)
          .height(56.dp)
        // Remote images scale with Fit, which keeps the whole picture inside the 56dp box.
        // Resource images use FillHeight and get a tint filter only when a tint is set.
        when (it) {
          is Image.RemoteUrl -> SgImage(
            url = it.url,
            contentDescription = null,
            modifier = imageModifier,
            contentAlignment = Alignment.Center,
            contentScale = ContentScale.Fit,
          )

          is Image.Resource -> Image(
            painterResource(id = it.resId),
            contentDescription = null,
            modifier = imageModifier,
            alignment = Alignment.Center,
            contentScale = ContentScale.FillHeight,
            colorFilter = it.tint?.let { tint -> ColorFilter.tint(tint) },
          )
        }
      }

      // weight(1f) gives the text column all the width left after the image, the trailing text and
      // the accessory, which pushes the last two to the row's end.
      Column(
        modifier = Modifier
          .wrapContentHeight()
          .padding(end = 20.dp)
          .weight(1f),
        verticalArrangement = Arrangement.Center,
      ) {
        DesignSystemText(
          text = props.title,
          style = DesignSystemTypography.Style.Text2Strong,
        )

        // The subtitle is drawn only when present, in the smaller tertiary style under the title.
        props.subtitle?.apply {
          DesignSystemText(
            text = this,
            style = DesignSystemTypography.Style.Text4,
            color = DesignSystemTypography.Color.Tertiary,
          )
        }
      }

      // Trailing text, when present, sits just before the accessory, separated from it by 8dp.
      props.trailingText?.apply {
        DesignSystemText(
          text = this,
          modifier = Modifier
            .padding(end = 8.dp),
          style = DesignSystemTypography.Style.Text2,
          color = DesignSystemTypography.Color.Secondary,
        )
      }
      // Both accessories are handled. None draws an empty Box, and Chevron draws the arrow icon.
      when (props.accessory) {
        Accessory.None -> {
          Box(modifier = Modifier)
        }

        Accessory.Chevron -> {
          // The chevron has its own clickable with the same props.onClick, so a tap on the icon is
          // handled by the icon's ripple instead of the row's.
          Icon(
            painter = painterResource(id = R.drawable.sg_ic_chevron_right),
            contentDescription = null,
            modifier = Modifier
              .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = true),
                onClick = remember(props) {
                  { props.onClick() }
                },
              ),
          )
        }
      }
    }
  }
}
