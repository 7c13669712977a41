/*
 * Renders the account edit screen: a loading view until the presentation supplies Props.Content,
 * then a form with an error banner, a tappable profile photo, first and last name fields, a
 * username field and a save button. The three text fields keep their own local state seeded from
 * the props, report each edit through content.onInputChanged, and pass their current text to
 * content.onSaveClicked on save. A photo is picked through a dialog that opens either the gallery
 * picker or, after a camera permission request, the camera writing into content.cameraImageUri;
 * each result reaches content.onPhotoSelected. While the save state is Saving, the fields turn
 * read-only and a dimmed overlay blocks all touches.
 */
package com.galrotro.android.account.view.useredit

import android.Manifest
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.galrotro.android.R
import com.galrotro.android.account.presentation.useredit.Props
import com.galrotro.android.account.presentation.useredit.SaveState
import com.galrotro.android.account.presentation.useredit.UserEditPresentation
import com.galrotro.android.account.presentation.useredit.UserEditProvidedEffects
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.composite.DesignSystemAppBar
import com.galrotro.android.design.compose.component.control.DesignSystemCircularProgressIndicator
import com.galrotro.android.design.compose.component.control.DesignSystemTextField
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.control.card.DesignSystemCard
import com.galrotro.android.design.compose.component.control.state.DesignSystemControlConfiguration
import com.galrotro.android.design.compose.component.layout.DesignSystemSpacer
import com.galrotro.android.design.compose.component.layout.Spacing
import com.galrotro.android.design.compose.component.scaffold.DesignSystemScaffold
import com.galrotro.android.design.compose.component.scaffold.SystemBarsStyle
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.android.image.compose.SgImage
import com.galrotro.domain.view.extensions.createGalroTroRestrictedApiFailureDomainFormatter
import com.galrotro.oolong.compose.presentationProps

/**
 * Groups the screen's composables; only Screen reads the presentation, and every other function
 * gets its data and callbacks as parameters.
 */
internal object UserEditComposables {

    @Composable
    fun Screen(onBack: () -> Unit) {
        // Subscribes to the presentation through ScreenLoadingModelProvider; the mapping lambda
        // passes props on unchanged, so the delegated value is what the presentation emits.
        val nullableProps by presentationProps<UserEditPresentation, Props, UserEditProvidedEffects>(
            ScreenLoadingModelProvider,
            { props -> props },
            null,
        )
        // Nothing is shown until the presentation has emitted its first props.
        val props = nullableProps ?: return

        DesignSystemScaffold(systemBarsStyle = SystemBarsStyle.LIGHT) {
            // Only Props.Content gets the form; any other Props value falls to the loading view,
            // so a new Props variant shows a spinner instead of failing to compile.
            when (props) {
                is Props.Content -> ContentScreen(props, onBack)
                else -> LoadingScreen(onBack)
            }
        }
    }

    @Composable
    internal fun ContentScreen(content: Props.Content, onBack: () -> Unit) {
        val saveState = content.saveState
        // remember has no key, so each field's text is taken from content only on first
        // composition; later props with different values don't overwrite what the user has typed.
        var firstName by remember { mutableStateOf(TextFieldValue(content.firstName)) }
        var lastName by remember { mutableStateOf(TextFieldValue(content.lastName)) }
        var usernameField by remember { mutableStateOf(TextFieldValue(content.username)) }
        val context = LocalContext.current
        // Builds the function that turns a save failure into user-facing text, with separate
        // strings for network issues and for anything else.
        val failureMessage = createGalroTroRestrictedApiFailureDomainFormatter(
            context,
            networkErrorStringRes = R.string.sg_error_network_issue_short,
            genericErrorStringRes = R.string.sg_error_unknown,
        )

        val isSaving = saveState == SaveState.Saving
        val isPhotoUploading = content.isPhotoUploading
        // Only an Error save state yields a message: the formatter's text for its failure, or the
        // generic unknown-error string when the formatter returns null. For any other save state
        // errorMessage stays null and no banner is drawn.
        val errorMessage = (saveState as? SaveState.Error)?.let {
            failureMessage(it.failure) ?: stringResource(R.string.sg_error_unknown)
        }

        // A null uri, meaning nothing was picked, is dropped; otherwise it goes to
        // content.onPhotoSelected. Keying on content makes the callback use the handler from the
        // latest props.
        val galleryLauncher = rememberLauncherForActivityResult(
            ActivityResultContracts.PickVisualMedia(),
            onResult = remember(content) { { uri: Uri? -> uri?.let(content.onPhotoSelected) } },
        )

        // TakePicture only reports whether the image was written to the uri it was launched with,
        // so the uri is read again from content.cameraImageUri; nothing is forwarded when saved is
        // false or that uri is null.
        val cameraLauncher = rememberLauncherForActivityResult(
            ActivityResultContracts.TakePicture(),
            onResult = remember(content) { { saved: Boolean -> content.cameraImageUri?.takeIf { saved }?.let(content.onPhotoSelected) } },
        )

        // Camera access always goes through this runtime permission request; the dialog's camera
        // button launches it and never cameraLauncher directly.
        val cameraPermissionLauncher = rememberLauncherForActivityResult(
            ActivityResultContracts.RequestPermission(),
            onResult = remember(content, cameraLauncher) {
                fun(granted: Boolean): Unit {
                    // The camera opens only once access is granted and the presentation has made
                    // the file the picture is written to.
                    if (granted) {
                        content.cameraImageUri?.let { cameraLauncher.launch(it) }
                    }
                }
            },
        )

        // Checked once and kept for the composable's lifetime; on a device with no camera at all
        // the chooser hides the camera button, leaving only the gallery.
        val hasCamera = remember {
            context.packageManager.hasSystemFeature(android.content.pm.PackageManager.FEATURE_CAMERA_ANY)
        }

        // Whether the dialog shows depends only on content.showPhotoChooser; its callbacks just
        // launch pickers, so closing it is left to the presentation and onDismiss.
        if (content.showPhotoChooser) {
            PhotoChooserDialog(
                onCamera = remember(content, cameraPermissionLauncher) {
                    fun() {
                        cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
                    }
                },
                onGallery = remember(content, galleryLauncher) {
                    fun() {
                        // ImageOnly limits the system picker to images, so videos can't be
                        // selected.
                        galleryLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                    }
                },
                onDismiss = content.onDismissPhotoChooser,
                hasCamera = hasCamera,
            )
        }

        // The outer Box lets the saving overlay, declared as its last child, draw above the whole
        // form.
        Box(modifier = Modifier.fillMaxSize()) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(DesignSystemTheme.colors.backgroundPrimary)
                    .statusBarsPadding()
                    .imePadding(), // Auto adjust for keyboard
            ) {
                DesignSystemAppBar(
                    backSemantic = DesignSystemAppBar.BackSemantic.GoBack(onTap = onBack),
                    title = stringResource(R.string.title_edit_account),
                )

                DesignSystemDivider()

                // The form scrolls so the save button stays reachable when the keyboard shrinks
                // the available height.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState()),
                ) {
                    // Error message
                    if (errorMessage != null) {
                        Spacer(modifier = Modifier.height(16.dp))
                        ErrorBanner(
                            modifier = Modifier.padding(horizontal = 16.dp),
                            message = errorMessage,
                        )
                    }

                    // Photo section
                    PhotoSection(
                        photoUrl = content.photoUrl,
                        onPhotoTap = content.onPhotoClicked,
                        isPhotoUploading = isPhotoUploading,
                    )

                    DesignSystemDivider(
                        modifier = Modifier.padding(horizontal = 16.dp),
                    )

                    // Name fields
                    Spacer(modifier = Modifier.height(16.dp))
                    // Both name fields take weight(1f), so they split the row width equally after
                    // the 12dp gap; Top alignment keeps their tops level if one becomes taller.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                    ) {
                        // Each edit updates local state first and then notifies the presentation;
                        // the lambda is rebuilt when content changes so onInputChanged comes from
                        // the newest props. readOnly while saving keeps the text fixed at what was
                        // submitted.
                        DesignSystemTextField(
                            value = firstName,
                            label = stringResource(R.string.hint_first_name),
                            onValueChange = remember(content) {
                                { newValue: TextFieldValue ->
                                    firstName = newValue
                                    content.onInputChanged()
                                }
                            },
                            modifier = Modifier
                                .weight(1f)
                                .testTag("UserEdit_FirstNameField"),
                            keyboardOptions = KeyboardOptions(
                                capitalization = KeyboardCapitalization.Words,
                                keyboardType = KeyboardType.Text,
                            ),
                            readOnly = isSaving,
                        )

                        DesignSystemTextField(
                            value = lastName,
                            label = stringResource(R.string.hint_last_name),
                            onValueChange = remember(content) {
                                { newValue: TextFieldValue ->
                                    lastName = newValue
                                    content.onInputChanged()
                                }
                            },
                            modifier = Modifier
                                .weight(1f)
                                .testTag("UserEdit_LastNameField"),
                            keyboardOptions = KeyboardOptions(
                                capitalization = KeyboardCapitalization.Words,
                                keyboardType = KeyboardType.Text,
                            ),
                            readOnly = isSaving,
                        )
                    }

                    DesignSystemSpacer(Spacing.Vertical.Small)

                    // Autocorrect off and an ASCII keyboard stop the keyboard from rewriting the
                    // username or offering non-ASCII characters.
                    DesignSystemTextField(
                        value = usernameField,
                        label = stringResource(R.string.hint_username),
                        onValueChange = remember(content) {
                            { newValue: TextFieldValue ->
                                    usernameField = newValue
                                    content.onInputChanged()
                                }
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp)
                            .testTag("UserEdit_UsernameField"),
                        keyboardOptions = KeyboardOptions(
                            autoCorrectEnabled = false,
                            keyboardType = KeyboardType.Ascii,
                        ),
                        readOnly = isSaving,
                    )

                    // Save button
                    Spacer(modifier = Modifier.height(12.dp))
                    val buttonText = if (isSaving) stringResource(R.string.sg_saving) else stringResource(R.string.sg_save)
                    // Saving is disabled both during a save and while a photo upload runs; for
                    // example, isSaving false with isPhotoUploading true still gives isEnabled
                    // false.
                    val configuration = DesignSystemControlConfiguration.rememberControlConfiguration(
                        isEnabled = !isSaving && !isPhotoUploading,
                    )
                    DesignSystemTextButton(
                        modifier = Modifier
                            .align(Alignment.End)
                            .padding(horizontal = 16.dp)
                            .testTag("UserEdit_SaveButton"),
                        style = DesignSystemButtonStyle.Primary,
                        configuration = configuration,
                        title = buttonText,
                        onTap = remember(isSaving, content) {
                            {
                                // The isSaving check repeats the disabled state as a second guard,
                                // and keying remember on isSaving keeps it current. The three
                                // fields are state delegates, so reading .text here gets their
                                // values at tap time rather than when the lambda was created.
                                if (!isSaving) {
                                    content.onSaveClicked(firstName.text, lastName.text, usernameField.text)
                                }
                            }
                        },
                    )

                    Spacer(modifier = Modifier.height(24.dp))
                }
            }

            // Saving overlay
            if (isSaving) {
                // Declared after the Column inside the outer Box, so it covers the form; its
                // clickable consumes every tap so nothing underneath reacts, and the 0.64-alpha
                // black dims the content behind the spinner.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .clickable(
                            onClick = {
                                // Intentionally left blank so we can't interact with anything while saving.
                            },
                        )
                        .background(Color.Black.copy(alpha = 0.64f)),
                    contentAlignment = Alignment.Center,
                ) {
                    DesignSystemCircularProgressIndicator()
                }
            }
        }
    }

    @Composable
    fun ErrorBanner(
        modifier: Modifier,
        message: String,
    ) {
        // The caller's modifier is applied first, so its padding insets the critical-colour
        // background from the screen edges, while the padding after background insets the text
        // inside the coloured shape.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .testTag("UserEdit_ErrorBanner")
                .background(
                    color = DesignSystemTheme.colors.backgroundCritical,
                    shape = DesignSystemTheme.shapes.alert,
                )
                .padding(
                    horizontal = DesignSystemTheme.dimensions.contentVerticalSpacingStandard,
                    vertical = 12.dp,
                ),
        ) {
            DesignSystemText(
                text = message,
                style = DesignSystemTypography.Style.Text2Strong,
                color = DesignSystemTypography.Color.Critical,
            )
        }
    }

    @Composable
    fun PhotoSection(
        photoUrl: String?,
        isPhotoUploading: Boolean,
        onPhotoTap: () -> Unit,
    ) {
        // The whole 180dp-tall, full-width area is the tap target rather than only the image, and
        // it stays tappable while an upload runs.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(180.dp)
                .clickable(onClick = onPhotoTap),
            contentAlignment = Alignment.Center,
        ) {
            // With a URL the photo shows as a 120dp circle, centre-cropped to fill it; without
            // one, an add-photo icon and a label take its place.
            if (photoUrl != null) {
                SgImage(
                    url = photoUrl,
                    contentDescription = stringResource(R.string.user_edit_photo_content_description),
                    modifier = Modifier
                        .size(120.dp)
                        .clip(CircleShape),
                    contentScale = ContentScale.Crop,
                )
            } else {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Image(
                        painter = painterResource(R.drawable.ic_sg_add_photo),
                        contentDescription = stringResource(R.string.user_edit_photo_content_description),
                        modifier = Modifier.size(80.dp),
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    DesignSystemText(
                        text = stringResource(R.string.account_add_photo),
                        style = DesignSystemTypography.Style.Text3,
                        color = DesignSystemTypography.Color.Secondary,
                    )
                }
            }

            // The 48dp spinner is the Box's last child, so it draws centred on top of the photo or
            // the placeholder.
            if (isPhotoUploading) {
                DesignSystemCircularProgressIndicator(modifier = Modifier.size(48.dp))
            }
        }
    }

    @Composable
    internal fun PhotoChooserDialog(
        hasCamera: Boolean,
        onCamera: () -> Unit,
        onGallery: () -> Unit,
        onDismiss: () -> Unit,
    ) {
        // Tapping outside or pressing back calls onDismiss; choosing camera or gallery doesn't
        // close the dialog by itself.
        Dialog(onDismissRequest = onDismiss) {
            PhotoChooserContent(hasCamera, onCamera, onGallery)
        }
    }

    @Composable
    internal fun PhotoChooserContent(
        hasCamera: Boolean,
        onCamera: () -> Unit,
        onGallery: () -> Unit,
    ) {
        DesignSystemCard(
            content = {
                Column {
                    DesignSystemText(
                        text = stringResource(R.string.user_edit_photo_chooser_title),
                        style = DesignSystemTypography.Style.Text1Strong,
                        modifier = Modifier.padding(
                            horizontal = 16.dp,
                            vertical = 12.dp,
                        ),
                    )

                    // The gallery option is always offered; the camera option appears only when
                    // hasCamera is true.
                    if (hasCamera) {
                        DesignSystemTextButton(
                            modifier = Modifier.fillMaxWidth(),
                            style = DesignSystemButtonStyle.Secondary,
                            title = stringResource(R.string.user_edit_photo_chooser_camera),
                            onTap = onCamera,
                        )
                    }

                    DesignSystemTextButton(
                        modifier = Modifier.fillMaxWidth(),
                        style = DesignSystemButtonStyle.Secondary,
                        title = stringResource(R.string.user_edit_photo_chooser_gallery),
                        onTap = onGallery,
                    )
                }
            },
        )
    }

    @Composable
    fun LoadingScreen(onBack: () -> Unit) {
        // Repeats the content screen's app bar and divider so the title and back action work while
        // props load; the rest of the screen is a centred spinner.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(DesignSystemTheme.colors.backgroundPrimary)
                .statusBarsPadding(),
        ) {
            DesignSystemAppBar(
                backSemantic = DesignSystemAppBar.BackSemantic.GoBack(onTap = onBack),
                title = stringResource(R.string.title_edit_account),
            )

            DesignSystemDivider()

            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                DesignSystemCircularProgressIndicator()
            }
        }
    }
}
