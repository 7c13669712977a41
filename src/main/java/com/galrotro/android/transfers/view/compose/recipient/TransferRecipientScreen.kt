/*
 * Builds a contact-based recipient picker for a transfer. It checks and requests the READ_CONTACTS
 * permission, connects a presentation runtime taken from a feature component provider to Compose
 * state, and draws a search field over results, loading, failure or empty views.
 * TransferRecipientSelectionScreen owns the permission state and the runtime wiring. It stores
 * every props object the runtime hands to its observer callback and passes it to
 * TransferRecipientScreenContent, which sends debounced query text back through
 * props.onQueryUpdated. When permission is missing and the query is blank,
 * ContactPermissionRequest takes the place of the results, and its button either opens the system
 * permission dialog or the app settings page.
 */
package com.galrotro.android.transfers.view.compose.recipient

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.tappableElement
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.galrotro.android.R
import com.galrotro.android.compose.extensions.consumeClicks
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.DesignSystemTextField
import com.galrotro.android.design.compose.component.control.button.DesignSystemNavButton
import com.galrotro.android.design.compose.component.control.button.DesignSystemNavButtonIcon
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.android.design.compose.component.scaffold.DesignSystemScaffold
import com.galrotro.android.design.compose.component.scaffold.SystemBarsStyle
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.transfers.core.model.Recipient
import com.galrotro.android.transfers.presentation.recipient.TransferRecipientMessage
import com.galrotro.android.transfers.presentation.recipient.TransferRecipientModel
import com.galrotro.android.transfers.presentation.recipient.TransferRecipientPresentation
import com.galrotro.android.transfers.presentation.recipient.TransferRecipientProps
import com.galrotro.android.transfers.view.compose.TransferCreationComposables
import com.galrotro.di.common.LifecycleAndViewModelStoreOwner
import com.galrotro.di.common.scopingViewModel
import com.galrotro.oolong.android.OolongRuntimeHelper
import com.galrotro.oolong.android.lifecycle.OolongLifecycleHandler
import com.galrotro.oolong.compose.LocalFeatureScopeProvisioning
import com.galrotro.oolong.compose.LocalLifecycleIsRemoving
import com.galrotro.oolong.compose.LocalViewModelStoreOwner
import com.galrotro.oolong.compose.PresentationRuntimeDependencies
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper
import com.galrotro.presentation.Async
import com.galrotro.presentation.props.AsyncProps
import com.galrotro.presentation.props.successOrNull
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay
import java.util.UUID

/**
 * The three callbacks go to the content unchanged. The content is drawn with null props until the
 * runtime first calls the observer callback set up in the launched effect below.
 */
@Composable
public fun TransferRecipientSelectionScreen(onBack: () -> Unit, onUserSelected: (Recipient) -> Unit, onClose: () -> Unit) {
    val context = LocalContext.current
    val activity = LocalActivity.current

    // The permission is read once when this state is first remembered. After that, only the
    // launcher callback and the resume effect update it.
    val hasPermissions = remember {
        val permission = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.READ_CONTACTS
        )
        mutableStateOf(permission == PackageManager.PERMISSION_GRANTED)
    }

    // This only becomes true in the launcher callback, after a denial when no rationale should be
    // shown. The resume effect resets it to false, but only once the permission is granted, so
    // repeated denials keep the settings route.
    val showSettings = remember {
        mutableStateOf(false)
    }

    // The result written to hasPermissions also flows to the content, where it is a key of the
    // query debounce effect. A grant therefore re-sends the current query.
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        hasPermissions.value = isGranted
        // Once the request can no longer be shown, access has to be granted from the app settings
        if (!isGranted && activity != null &&
            !ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_CONTACTS)
        ) {
            showSettings.value = true
        }
    }

    // The permission is checked again on every resume, so a grant made in the app settings page
    // while this screen was paused is picked up when the user returns. The Unit key keeps
    // recomposition from restarting the effect.
    LifecycleResumeEffect(Unit) {
        val permission = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS)
        hasPermissions.value = permission == PackageManager.PERMISSION_GRANTED

        // Only a grant clears showSettings. A permission still denied on resume leaves the
        // settings route as it was.
        if (hasPermissions.value) {
            showSettings.value = false
        }

        // LifecycleResumeEffect needs a pause-or-dispose block to be returned. Nothing was
        // acquired on resume, so there is nothing to release.
        onPauseOrDispose {
            // no-op
        }
    }

    // Any restored Parcelable is ignored, and the model always starts as Async.Uninitialized.
    // onSaveInstanceState returns null, so no model state is written.
    val initModel = { _: Parcelable? -> TransferRecipientModel(Async.Uninitialized) }
    val onSaveInstanceState = { _: TransferRecipientModel -> null }

    // rememberSaveable keeps this random key across recreation, so scopingViewModel is always
    // called with the same key for this screen instance.
    val rememberKey = rememberSaveable { UUID.randomUUID().toString() }
    val featureScopeProvisioning = LocalFeatureScopeProvisioning.current
    val featureHost = featureScopeProvisioning.featureHost
    val featureComponentProviders = featureScopeProvisioning.featureComponentProviders
    // Composing this screen without a ViewModelStoreOwner in the composition fails here with an
    // error.
    val viewModelStoreOwner = LocalViewModelStoreOwner.current
        ?: error("No ViewModelStoreOwner is associated with the underlying View")
    val lifecycleOwner = LocalLifecycleOwner.current
    val scopeOwner = remember { LifecycleAndViewModelStoreOwner(lifecycleOwner, viewModelStoreOwner) }
    // The dependencies are resolved once per composition. The provider is looked up by the
    // qualified name of TransferRecipientPresentation, invoked with featureHost inside
    // scopingViewModel, and its component's dependencies are cast. Because generic type arguments
    // are erased, the as? check tests only the PresentationRuntimeDependencies class. Any other
    // type raises an error.
    val dependencies: PresentationRuntimeDependencies<OolongRuntimeHelper<TransferRecipientMessage, TransferRecipientModel, TransferRecipientProps, Parcelable>> = remember {
        scopingViewModel(scopeOwner, rememberKey) {
            val providerKey = TransferRecipientPresentation::class.qualifiedName
            // If no provider is registered under that name, an error is thrown instead of
            // composing with missing dependencies.
            val provider = featureComponentProviders[providerKey]
                ?: error("Expected a feature component provider for $providerKey, but one did not exist.")
            provider(featureHost)
        }.component.dependencies as? PresentationRuntimeDependencies<OolongRuntimeHelper<TransferRecipientMessage, TransferRecipientModel, TransferRecipientProps, Parcelable>>
            ?: error("The component doesn't provide a runtime helper.")
    }

    val savedStateRegistryOwner = LocalSavedStateRegistryOwner.current
    val lifecycleIsRemoving = LocalLifecycleIsRemoving.current
    val helper: ProvidedEffectsHelper<*>? = remember {
        null
    }

    // This holds the latest props passed to the runtime observer callback, and stays null until
    // the first one arrives.
    val presentation = remember { mutableStateOf<TransferRecipientProps?>(null) }
    // A fixed key is used when the class has no qualified name, so the runtime always gets a
    // non-null saved-state key.
    val savedStateKey = TransferRecipientPresentation::class.qualifiedName ?: "RuntimeHelperSavedStateBundle"
    val isPreview = LocalFeatureScopeProvisioning.current.isPreview
    // This runs once per entry into composition. In previews it returns before touching the
    // runtime. The view is configured as the runtime's observer first, and only then is the
    // lifecycle handler added to the lifecycle.
    LaunchedEffect(Unit) {
        if (isPreview) return@LaunchedEffect
        val runtimeHelper = dependencies.runtimeHelper
        runtimeHelper.configureViewAsObserver(
            savedStateRegistryOwner,
            onSaveInstanceState,
            initModel,
            { presentation.value = it },
            savedStateKey,
        )
        val lifecycleHandler = OolongLifecycleHandler(dependencies.runtimeHelper, lifecycleIsRemoving)
        lifecycleOwner.lifecycle.addObserver(lifecycleHandler)
        // awaitCancellation keeps the effect suspended until the composable leaves composition.
        // The finally block then removes the lifecycle handler added above.
        try {
            awaitCancellation()
        } finally {
            lifecycleOwner.lifecycle.removeObserver(lifecycleHandler)
        }
    }

    // A zero bottom inset for tappable elements means no tappable bar sits at the bottom. The
    // status bar is then transparent; otherwise it uses whiteAlpha80.
    val showBottomInset = WindowInsets.tappableElement.getBottom(LocalDensity.current) == 0
    // This is false while props are still null, so edge-to-edge stays off until the runtime
    // delivers props that turn it on.
    val shouldApplyWindowInsets = presentation.value?.shouldApplyWindowInsets == true

    DesignSystemScaffold(
        systemBarsStyle = SystemBarsStyle.LIGHT,
        modifier = Modifier.background(DesignSystemTheme.colors.backgroundPrimary),
        statusBarColor = if (showBottomInset) Color.Transparent else DesignSystemTheme.colors.palette.whiteAlpha80,
        edgeToEdge = shouldApplyWindowInsets,
    ) {
        TransferRecipientScreenContent(
            props = presentation.value,
            onBack = onBack,
            onClose = onClose,
            onUserSelected = onUserSelected,
            onRequestPermission = {
                if (showSettings.value) {
                    activity?.startActivity(
                        Intent(
                            ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", activity.packageName, null)
                        )
                    )
                } else {
                    // While showSettings is false, a tap launches the system permission dialog,
                    // and its result comes back through the launcher callback above.
                    permissionLauncher.launch(
                        Manifest.permission.READ_CONTACTS
                    )
                }
            },
            hasPermissions = hasPermissions.value,
            showSettings = showSettings.value,
        )
    }
}

/**
 * This is the centred prompt shown in place of results. The button label depends on showSettings,
 * while the click handler passed in decides between the settings page and the dialog.
 */
@Composable
internal fun ContactPermissionRequest(
    onClick: () -> Unit,
    showSettings: Boolean,
    modifier: Modifier,
) {
    Box(
        modifier = modifier.fillMaxSize().paddingLayoutMargins(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingStandard),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(R.drawable.sg_ic_contact_access),
                contentDescription = null,
                modifier = Modifier.size(48.dp),
            )

            DesignSystemText(
                text = stringResource(R.string.sg_empty_suggestions_text),
                style = DesignSystemTypography.Style.Text1,
                color = DesignSystemTypography.Color.Secondary,
                textAlign = TextAlign.Center
            )

            DesignSystemTextButton(
                onClick = onClick,
                text = if (showSettings) stringResource(R.string.sg_settings) else stringResource(R.string.sg_access_contacts)
            )
        }
    }
}

/**
 * This holds the query text itself but takes permission state and props from the caller. It
 * forwards query text to props.onQueryUpdated and chooses a view from the permission state and the
 * suggestions state.
 */
@Composable
public fun TransferRecipientScreenContent(
    props: TransferRecipientProps?,
    onBack: () -> Unit,
    onClose: () -> Unit,
    onUserSelected: (Recipient) -> Unit,
    onRequestPermission: () -> Unit,
    hasPermissions: Boolean,
    showSettings: Boolean,
) {
    // TextFieldValue.Saver keeps both the text and the selection across recreation.
    val searchQuery = rememberSaveable(stateSaver = TextFieldValue.Saver) {
        mutableStateOf(TextFieldValue())
    }

    // The key is the props' suggestions, so a new suggestions object rebuilds the list.
    // successOrNull gives null for non-success states, and the result is cast to a nullable
    // Recipient list.
    val suggestions = remember(props?.suggestions) { mutableStateOf(props?.suggestions?.successOrNull() as List<Recipient>?) }
    // Reading props through this updated state gives the debounce effect the newest props without
    // restarting it on every props change.
    val currentProps = rememberUpdatedState(props)

    // The effect is keyed on the query text and hasPermissions, so each keystroke cancels the
    // pending delay. Only text left unchanged for 100 ms is sent: typing "a" then "ab" within 50
    // ms sends only "ab". The effect also runs on first composition with empty text, but sends
    // nothing if props are still null by then.
    LaunchedEffect(searchQuery.value.annotatedString.text, hasPermissions) {
        delay(100L) // debounce

        currentProps.value?.onQueryUpdated?.invoke(searchQuery.value.annotatedString.text)
    }

    Scaffold(
        modifier = Modifier
            .background(DesignSystemTheme.colors.backgroundPrimary)
            .statusBarsPadding(),
        topBar = {
            TransferCreationComposables.TransferCreationHeader(
                title = stringResource(id = R.string.sg_transfers_recipient_selection_screen_title),
                onCloseClicked = onClose,
                onBackClicked = onBack,
                backButtonEnabled = true,
            )
        }
    ) { paddingValues ->

        val showContactAccessRequest = !hasPermissions && searchQuery.value.annotatedString.text.isBlank()
        // union takes the larger inset on each side, so the bottom padding is the keyboard height
        // when it is open and the navigation bar height otherwise.
        val keyboardPadding = WindowInsets.ime.union(WindowInsets.navigationBars).asPaddingValues()
        // Only the bottom padding is used as list content padding, so the last rows can scroll
        // above the keyboard or navigation bar.
        val contentPadding = PaddingValues(bottom = keyboardPadding.calculateBottomPadding())

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(DesignSystemTheme.colors.backgroundPrimary)
                .consumeClicks()
                .padding(paddingValues = paddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            DesignSystemTextField(
                value = searchQuery.value,
                label = stringResource(R.string.sg_transfer_recipient_hint),
                onValueChange = { searchQuery.value = it },
                modifier = Modifier.fillMaxWidth().paddingLayoutMargins(),
                trailingIcon = { clearQueryIcon(searchQuery) }
            )

            // The prompt appears only when permission is missing and the query is blank. Any
            // non-blank query shows the suggestions branches even without permission.
            if (showContactAccessRequest) {
                ContactPermissionRequest(
                    onClick = onRequestPermission,
                    showSettings = showSettings,
                    modifier = Modifier.padding(keyboardPadding),
                )
            } else {
                // Null props fall into the success branch below, which shows the empty message
                // until the runtime delivers props.
                when (props?.suggestions) {
                    is AsyncProps.Failure -> {
                        // The failure view's retry button sends the current query straight to
                        // onQueryUpdated, skipping the 100 ms debounce.
                        Column(
                            modifier = Modifier.paddingLayoutMargins().weight(1f),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            Image(
                                painter = painterResource(R.drawable.sg_ic_error_white_24dp),
                                contentDescription = null,
                                colorFilter = ColorFilter.tint(DesignSystemTheme.colors.iconWarning),
                                modifier = Modifier
                                    .size(100.dp)
                                    .padding(bottom = DesignSystemTheme.dimensions.contentVerticalMargin)
                            )

                            DesignSystemText(
                                text = stringResource(R.string.sg_something_went_wrong),
                                style = DesignSystemTypography.Style.Heading3,
                                textAlign = TextAlign.Center,
                            )

                            DesignSystemText(
                                text = stringResource(R.string.sg_please_try_again),
                                style = DesignSystemTypography.Style.Text2,
                                textAlign = TextAlign.Center,
                            )

                            DesignSystemTextButton(
                                modifier = Modifier
                                    .padding(top = DesignSystemTheme.dimensions.contentVerticalSpacingLarge)
                                    .fillMaxWidth(),
                                text = stringResource(R.string.sg_error_button),
                                onClick = {
                                    props?.onQueryUpdated?.invoke(searchQuery.value.annotatedString.text)
                                },
                            )
                        }
                    }

                    is AsyncProps.Loading -> {
                        // While loading, a fixed number of placeholder rows is shown, in the same
                        // spacing and padding as the real list.
                        LazyColumn(
                            Modifier.fillMaxHeight(),
                            verticalArrangement = Arrangement.spacedBy(8f.dp),
                            contentPadding = contentPadding,
                        ) {
                            recipientLoadingItems()
                        }
                    }

                    is AsyncProps.Success, null -> {
                        // The list comes from the remembered suggestions state rather than from
                        // props directly. It is null both for null props and for a success that
                        // successOrNull turns into null.
                        val currentList = suggestions.value

                        // A null or empty list shows the no-contacts message, which is also what
                        // appears before the first props arrive.
                        if (currentList.isNullOrEmpty()) {
                            Column(
                                modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start,
                            ) {
                                DesignSystemText(
                                    text = stringResource(R.string.sg_no_contacts_found),
                                    style = DesignSystemTypography.Style.Text2Strong,
                                )

                                DesignSystemText(
                                    text = stringResource(R.string.sg_no_contacts_found_body),
                                    style = DesignSystemTypography.Style.Text4,
                                    color = DesignSystemTypography.Color.Secondary
                                )
                            }
                        } else {
                            LazyColumn(
                                Modifier.fillMaxHeight(),
                                verticalArrangement = Arrangement.spacedBy(8f.dp),
                                contentPadding = contentPadding,
                            ) {
                                // orEmpty only satisfies the nullable type, since this branch is
                                // reached with a non-empty list. Each row calls onUserSelected
                                // with its own recipient.
                                items(suggestions.value.orEmpty()) { recipient ->
                                    TransferRecipientComposables.TransferRecipient(
                                        recipient,
                                        { onUserSelected(recipient) },
                                        Modifier.padding(horizontal = 20.dp),
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Clear button for the query field, shown only while there is text; a tap empties the field.
 */
@Composable
private fun clearQueryIcon(searchQuery: MutableState<TextFieldValue>) {
    // Testing for non-empty rather than non-blank keeps the button visible for whitespace-only
    // text, so that text can also be cleared.
    if (searchQuery.value.annotatedString.text.isNotEmpty()) {
        DesignSystemNavButton(
            icon = DesignSystemNavButtonIcon.Close,
            onClick = { searchQuery.value = TextFieldValue() },
        )
    }
}

/**
 * Placeholder rows shown while suggestions load.
 */
private fun LazyListScope.recipientLoadingItems() {
    // The rows are created by count with no keys, since placeholders carry no data.
    items(RECIPIENT_LOADING_ITEM_COUNT) {
        TransferRecipientComposables.TransferRecipientLoading(Modifier.padding(horizontal = 20.dp))
    }
}

/**
 * This is the number of placeholder rows in the loading state.
 */
private const val RECIPIENT_LOADING_ITEM_COUNT = 5
