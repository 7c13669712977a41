/*
 * Shows a full-screen form for picking guests to remove from a party, driven by props that a
 * runtime helper pushes in. Screen gets that helper from a feature component held in a view-model
 * scope. Once per entry into composition, it connects the helper to saved state and to the
 * lifecycle, and the helper's props callback fills propsState. RemoveGuestsFullscreen turns those
 * props into a header, a checkbox list, a footer button and a confirmation dialog. User actions go
 * back only through the callbacks carried in the props. While props are null, a spinner stands in
 * for the list.
 */
package com.galrotro.parties.view.compose

import android.os.Parcelable
import androidx.activity.compose.BackHandler
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.DesignSystemCircularProgressIndicator
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemNavButton
import com.galrotro.android.design.compose.component.control.button.DesignSystemNavButtonIcon
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.control.list.DesignSystemListItemOptionCheckbox
import com.galrotro.android.design.compose.component.control.state.DesignSystemControlConfiguration
import com.galrotro.android.design.compose.component.dialog.DesignSystemConfirmationDialog
import com.galrotro.android.design.compose.component.dialog.DesignSystemConfirmationDialogButton
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.di.common.LifecycleAndViewModelStoreOwner
import com.galrotro.di.common.scopingViewModel
import com.galrotro.oolong.android.OolongRuntimeHelper
import com.galrotro.oolong.android.lifecycle.OolongLifecycleHandler
import com.galrotro.oolong.compose.LocalFeatureScopeProvisioning
import com.galrotro.oolong.compose.LocalLifecycleIsRemoving
import com.galrotro.oolong.compose.LocalViewModelStoreOwner
import com.galrotro.oolong.compose.PresentationRuntimeDependencies
import com.galrotro.oolong.core.OolongPresentation
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper
import com.galrotro.contract.navigation.destination.PartiesRemoveGuestsNavDestination
import com.galrotro.parties.presentation.PartiesRemoveGuestsMessage
import com.galrotro.parties.presentation.PartiesRemoveGuestsModel
import com.galrotro.parties.presentation.PartiesRemoveGuestsProps
import com.galrotro.parties.presentation.PartiesRemoveGuestsProps.ConfirmationProps
import com.galrotro.parties.presentation.PartiesRemoveGuestsProps.RemovableGuestProps
import com.galrotro.parties.view.AvatarSize
import com.galrotro.parties.view.PartiesAvatarUtils
import com.galrotro.parties.view.toUserName
import com.galrotro.parties.view.toUserNamesList
import com.galrotro.presentation.Async
import com.galrotro.presentation.props.successOrNull
import java.util.UUID

/**
 * Stateless composables plus the Screen entry point. Every child takes props or lambdas, so each
 * can be rendered alone from a given props value.
 */
object PartiesRemoveGuestsComposables {

    @Composable
    internal fun Screen(args: PartiesRemoveGuestsNavDestination.Args) {
        // The restored Parcelable is ignored, so the model is always rebuilt from the party named
        // by args. Keying remember on args gives a new factory when they change.
        val initModel: (Parcelable?) -> PartiesRemoveGuestsModel = remember(args) {
            { _: Parcelable? ->
                PartiesRemoveGuestsModel(
                    eventId = args.eventId,
                    partyId = args.partyId,
                    asyncPartiesGuestData = Async.Loading,
                    selectedGuests = emptySet<String>(),
                    asyncAuthorizedUserId = Async.Loading,
                    confirmationModel = PartiesRemoveGuestsModel.ConfirmationModel.Hidden,
                    handleBackPress = false,
                )
            }
        }
        // Returns null, so no model state is written to the saved-state bundle. Together with
        // initModel, a recreated screen starts from args alone.
        val onSaveInstanceState = remember { { _: PartiesRemoveGuestsModel -> null } }

        // Key of the view model scope that holds the feature component
        val scopeKey = rememberSaveable { UUID.randomUUID().toString() }
        // Gives the host and the map of component providers used to build the feature component
        // below, plus the preview flag read further down.
        val featureScopeProvisioning = LocalFeatureScopeProvisioning.current
        val featureHost = featureScopeProvisioning.featureHost
        val featureComponentProviders = featureScopeProvisioning.featureComponentProviders
        // The scoped view model below needs a store owner, so composing without one fails at once
        // instead of later.
        val viewModelStoreOwner = LocalViewModelStoreOwner.current
            ?: error("No ViewModelStoreOwner is associated with the underlying View")
        val scopeLifecycleOwner = LocalLifecycleOwner.current
        // Joins the current lifecycle owner and store owner into one owner so scopingViewModel can
        // scope the component to both.
        val scopeOwner = remember { LifecycleAndViewModelStoreOwner(scopeLifecycleOwner, viewModelStoreOwner) }
        // The saveable scopeKey means a recreated screen asks for the same scope key. The factory
        // picks the provider registered under OolongPresentation's qualified name and calls it
        // with featureHost. If no provider is found, or the dependencies aren't a runtime
        // dependencies object of the expected helper type, composition fails with an error.
        val dependencies = remember {
            scopingViewModel(scopeOwner, scopeKey) {
                val presentationKey = OolongPresentation::class.qualifiedName
                val componentProvider = featureComponentProviders[presentationKey]
                    ?: error("Expected a feature component provider for $presentationKey, but one did not exist.")
                componentProvider(featureHost)
            }.component.dependencies as? PresentationRuntimeDependencies<OolongRuntimeHelper<PartiesRemoveGuestsMessage, PartiesRemoveGuestsModel, PartiesRemoveGuestsProps, Parcelable>>
                ?: error("The component doesn't provide a runtime helper.")
        }

        val lifecycleOwner = LocalLifecycleOwner.current
        val savedStateRegistryOwner = LocalSavedStateRegistryOwner.current
        val lifecycleIsRemoving = LocalLifecycleIsRemoving.current
        val providedEffectsHelper = remember<ProvidedEffectsHelper<*>?> { null }
        // Holds the latest props from the runtime helper. It stays null until the first push, and
        // null is what makes the screen show Loading and a disabled footer.
        val propsState = remember { mutableStateOf<PartiesRemoveGuestsProps?>(null) }
        // qualifiedName can be null for some classes, so a fixed fallback keeps the bundle key
        // non-null.
        val savedStateBundleKey = OolongPresentation::class.qualifiedName ?: "RuntimeHelperSavedStateBundle"
        val isPreview = LocalFeatureScopeProvisioning.current.isPreview

        // Keyed on Unit, so the wiring runs once each time Screen enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            // In preview no helper is connected, so propsState stays null and the screen shows
            // only the loading state.
            if (isPreview) return@LaunchedEffect
            val runtimeHelper = dependencies.runtimeHelper
            // Passes the saved-state owner, the null-returning saver, the args-based model factory
            // and the props setter. After this, new props reach the UI only through the setter
            // lambda.
            runtimeHelper.configureViewAsObserver(
                savedStateRegistryOwner,
                onSaveInstanceState,
                initModel,
                { newProps: PartiesRemoveGuestsProps -> propsState.value = newProps },
                savedStateBundleKey,
            )
            // Adds a lifecycle observer that is given the runtime helper and the
            // lifecycleIsRemoving value read from composition.
            lifecycleOwner.lifecycle.addObserver(
                OolongLifecycleHandler(dependencies.runtimeHelper, lifecycleIsRemoving)
            )
        }

        RemoveGuestsFullscreen(props = propsState.value)
    }

    @Composable
    internal fun RemoveGuestsFullscreen(
        props: PartiesRemoveGuestsProps?
    ) {
        // Read from props on each composition. When props are null or handleBackPress is false,
        // back presses are not intercepted and go to the next handler.
        var isBackHandlingEnabled = props?.handleBackPress ?: false
        // When enabled, system back does the same thing as the header's back button and calls
        // props.onClickClose.
        BackHandler(enabled = isBackHandlingEnabled) {
            isBackHandlingEnabled = false
            props?.onClickClose?.invoke()
        }

        // Header, then the list or the spinner, then the footer, stacked top to bottom.
        // animateContentSize smooths the size change when the content switches.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(DesignSystemTheme.colors.backgroundPrimary, RectangleShape)
                .animateContentSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The nav button takes the same close path as the BackHandler above.
            HeaderBar {
                isBackHandlingEnabled = false
                props?.onClickClose?.invoke()
            }

            // Both branches keep the header and footer in place, so only the middle area swaps
            // between the list and the spinner.
            if (props != null) {
                // weight(1f, fill = true) lets the list take all the height left between the
                // header and footer, and it scrolls inside that space.
                LazyColumn(
                    modifier = Modifier
                        .weight(weight = 1f, fill = true)
                        .padding(
                            horizontal = 20.dp,
                            vertical = DesignSystemTheme.dimensions.contentVerticalMargin,
                        ),
                ) {
                    guestRemovalFormItems(props)
                }
            } else {
                Loading()
            }

            // Gets the nullable props and shows a disabled "select guests" button until a submit
            // callback exists. The confirmation dialog drawn after this Column is given only the
            // guests whose isSelected is true.
            FooterBar(props = props)
        }

        // Overlay dialogs
        ConfirmationDialog(
            props = props?.confirmationProps ?: ConfirmationProps.Hidden,
            selectedGuests = (props?.asyncFormData?.successOrNull() as List<RemovableGuestProps>?)
                ?.filter { it.isSelected }
                ?: listOf()
        )
    }

    /**
     * A full-size Box centring the progress indicator, shown in place of the list.
     */
    @Composable
    fun Loading() {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            DesignSystemCircularProgressIndicator()
        }
    }

    /**
     * One Box layers a start-aligned back button, a centred title and a bottom divider, so the
     * title stays centred whatever the button's width.
     */
    @Composable
    fun HeaderBar(onClickNavButton: () -> Unit) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            DesignSystemNavButton(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .paddingLayoutMargins(),
                icon = DesignSystemNavButtonIcon.Back,
                borderColor = DesignSystemTheme.colors.borderPrimary,
                backgroundColor = DesignSystemTheme.colors.backgroundPrimary,
                onClick = onClickNavButton
            )

            DesignSystemText(
                text = stringResource(R.string.sg_parties_overview_remove_guests_title),
                style = DesignSystemTypography.Style.Text1Strong,
                color = DesignSystemTypography.Color.Primary,
            )

            DesignSystemDivider(modifier = Modifier.align(Alignment.BottomCenter))
        }
    }

    @Composable
    fun FooterBar(props: PartiesRemoveGuestsProps?) {
        // The button is Inactive, meaning enabled, only when props carry onSubmitClicked;
        // otherwise it is Disabled.
        val controlConfiguration = DesignSystemControlConfiguration.rememberControlConfiguration(
            state = if (props?.onSubmitClicked != null) {
                DesignSystemControlConfiguration.State.Inactive
            } else {
                DesignSystemControlConfiguration.State.Disabled
            },
        )

        val buttonText = if (props?.onSubmitClicked != null) {
            // Counts the selected rows. If the form data isn't a success value, the count is null
            // and becomes 0 below.
            val selectedGuestCount = (props.asyncFormData.successOrNull() as List<RemovableGuestProps>?)?.count {
                it.isSelected
            }

            // The count only chooses the plural form and no format args are passed. For example, 3
            // selected guests picks the form for 3.
            pluralStringResource(R.plurals.sg_parties_remove_guests_button, selectedGuestCount ?: 0)
        } else {
            // Without a submit callback the label asks the user to select guests and shows no
            // count.
            stringResource(R.string.sg_parties_remove_guests_select_guests)
        }

        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // A top divider separates the footer from the list above it.
            DesignSystemDivider(modifier = Modifier.align(Alignment.TopCenter))

            DesignSystemTextButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = 20.dp,
                        vertical = 20.dp,
                    ),
                text = buttonText,
                style = DesignSystemButtonStyle.Critical,
                controlConfiguration = controlConfiguration,
                onClick = remember(props) {
                    {
                        // remember(props) builds a new lambda for each props value, so a click
                        // always calls the current onSubmitClicked. A null callback makes the
                        // click do nothing.
                        props?.onSubmitClicked?.invoke()
                    }
                }
            )
        }
    }

    /**
     * Adds nothing when asyncFormData isn't a success value, so the list stays empty while the
     * data is loading or has failed.
     */
    private fun LazyListScope.guestRemovalFormItems(props: PartiesRemoveGuestsProps) {
        val formItems = props.asyncFormData.successOrNull() as List<RemovableGuestProps>? ?: return
        // One checkbox row per guest, in list order. Tapping a row calls that guest's
        // onToggleClicked; the checked state changes only when new props arrive.
        items(formItems) { itemProps ->
            DesignSystemListItemOptionCheckbox(
                label = toUserName(itemProps.guest, LocalContext.current),
                checked = itemProps.isSelected,
                secondary = pluralStringResource(
                    R.plurals.sg_parties_ticket_quantity,
                    itemProps.ticketsAllocated,
                    itemProps.ticketsAllocated
                ),
                content = {
                    PartiesAvatarComposables.AvatarFace(
                        type = PartiesAvatarUtils.getUserAvatarType(itemProps.guest),
                        size = AvatarSize.Large,
                    )
                },
                onClick = { itemProps.onToggleClicked() },
            )
        }
    }

    /**
     * Drawn outside the Column, so it appears over the form whenever confirmationProps is Visible.
     */
    @Composable
    internal fun ConfirmationDialog(
        props: ConfirmationProps,
        selectedGuests: List<RemovableGuestProps>
    ) {
        // Hidden draws nothing, which is also the fallback when props are null.
        when (props) {
            ConfirmationProps.Hidden -> Unit
            is ConfirmationProps.Visible -> {
                // selectedGuests has already been filtered to selected rows. Each row becomes a
                // display name, and toUserNamesList turns those names into the string inserted
                // into the blurb.
                val guestNames = selectedGuests
                    .map { toUserName(it.guest, LocalContext.current) }
                val selectedNames = toUserNamesList(LocalContext.current, guestNames)

                // When onConfirm is null, both buttons are disabled. Cancel, and any other way of
                // cancelling the dialog, call onDismiss, and onShow runs when the dialog is shown.
                DesignSystemConfirmationDialog(
                    title = stringResource(R.string.sg_parties_overview_remove_guests_title),
                    message = stringResource(R.string.sg_parties_remove_guests_blurb, selectedNames),
                    cancel = DesignSystemConfirmationDialogButton.Cancel(
                        text = stringResource(R.string.sg_cancel),
                        isEnabled = props.onConfirm != null,
                        onClick = props.onDismiss,
                    ),
                    confirm = DesignSystemConfirmationDialogButton.Confirm(
                        text = pluralStringResource(R.plurals.sg_parties_remove_guests_button, selectedGuests.size),
                        onClick = remember(props) {
                            {
                                // Reads onConfirm at click time from the props captured for this
                                // remember key, so a confirm that is null by then does nothing.
                                props.onConfirm?.invoke()
                            }
                        },
                        isEnabled = props.onConfirm != null,
                        style = DesignSystemButtonStyle.Critical,
                    ),
                    onShown = props.onShow,
                    onCancelled = props.onDismiss,
                )
            }
        }
    }
}
