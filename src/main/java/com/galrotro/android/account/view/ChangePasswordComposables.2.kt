/*
 * Builds a change-password screen in Compose. ChangePasswordRoute holds every piece of form state
 * in remembered variables and hands values down to a header, a two-field form and a confirm
 * button. Edits come back up through lambdas that reassign that state. The form, field and button
 * composables keep no state of their own, so whatever the route stores is exactly what is drawn.
 * The close callback reaches only the header's close icon, and the preview supplies the
 * composition locals the route reads so it can render outside a host.
 */
package com.galrotro.android.account.view

import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.galrotro.android.account.R
import com.galrotro.android.ui.compose.LocalUiToken
import com.galrotro.android.ui.compose.button.PrimaryButton
import com.galrotro.android.ui.compose.modifier.clickableUnmaterialized
import com.galrotro.android.ui.compose.theme.Colors
import com.galrotro.android.ui.compose.theme.TextStyles

/**
 * State lives in remember, so it survives recomposition but starts over when the composable leaves
 * the composition or the activity is recreated; nothing here writes it to a saved bundle.
 */
@Composable
internal fun ChangePasswordRoute(
    modifier: Modifier = Modifier,
    close: () -> Unit,
) {
    // Visibility and text are kept for each field separately, so unmasking the current password
    // leaves the new one masked.
    var isVisibleOldPassword by remember { mutableStateOf(false) }
    var oldPassword by remember { mutableStateOf("") }

    var isVisibleNewPasswords by remember { mutableStateOf(false) }
    var newPassword by remember { mutableStateOf("") }

    var oldPasswordError by remember { mutableStateOf<String?>(null) }
    var newPasswordError by remember { mutableStateOf<String?>(null) }

    // Feeds ChangePasswordConfirm, where it is combined with LocalUiToken to decide the button's
    // operating flag.
    var isLoading by remember { mutableStateOf(false) }

    Column(modifier = modifier.fillMaxSize()) {
        ChangePasswordHeader(
            modifier = Modifier
                .statusBarsPadding(),
            close = close
        )

        // weight(1F) lets the form take all the height left after the header and the button, which
        // pushes the button to the bottom of the column.
        ChangePasswordForm(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .fillMaxWidth()
                .weight(1F),
            isOldPasswordVisible = isVisibleOldPassword,
            onIsOldPasswordVisibleChange = { isVisibleOldPassword = it },
            oldPassword = oldPassword,
            onOldPasswordChange = { oldPassword = it },
            oldPasswordError = oldPasswordError,
            isNewPasswordVisible = isVisibleNewPasswords,
            onIsNewPasswordVisibleChange = { isVisibleNewPasswords = it },
            newPassword = newPassword,
            onNewPasswordChange = { newPassword = it },
            newPasswordError = newPasswordError
        )

        // navigationBarsPadding and imePadding keep the button above the system navigation bar
        // and, while it is shown, the soft keyboard.
        ChangePasswordConfirm(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .fillMaxWidth()
                .navigationBarsPadding()
                .imePadding(),
            isLoading = isLoading,
            onClick = {
                try {
                    isLoading = true
                    oldPasswordError = null
                    newPasswordError = null
                } finally {
                    isLoading = false
                }
            }
        )
    }
}

/**
 * A 52dp strip that stacks three children in one Box: a bottom divider, a centred title and a
 * close icon at the end, each placed with its own align.
 */
@Composable
internal fun ChangePasswordHeader(
    modifier: Modifier = Modifier,
    close: () -> Unit
) {
    Box(modifier = modifier
        .fillMaxWidth()
        .height(52.dp)) {

        // A 1dp Spacer with a background colour serves as the divider line along the bottom edge.
        Spacer(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth()
                .background(Colors.Divider)
                .align(Alignment.BottomCenter)
        )

        Text(
            text = "Change Password",
            style = TextStyles.H4_A,
            modifier = Modifier.align(Alignment.Center)
        )

        // AppCompatResources loads the drawable, including vector drawables on older platform
        // levels, and checkNotNull throws IllegalStateException if the lookup yields null. The
        // icon takes the surrounding LocalContentColor as its tint, and taps go to close.
        Icon(
            painter = rememberDrawablePainter(
                drawable = checkNotNull(AppCompatResources.getDrawable(LocalContext.current, R.drawable.ic_close_24))
            ),
            contentDescription = stringResource(id = R.string.close),
            modifier = Modifier
                .padding(horizontal = 12.dp)
                .align(Alignment.CenterEnd)
                .clickableUnmaterialized(6.dp, onClick = close),
            tint = LocalContentColor.current
        )
    }
}

/**
 * Stateless: it only arranges two PasswordTextField instances in a column with a 16dp gap and
 * forwards each value and callback unchanged.
 */
@Composable
internal fun ChangePasswordForm(
    modifier: Modifier = Modifier,
    isOldPasswordVisible: Boolean,
    onIsOldPasswordVisibleChange: (Boolean) -> Unit,
    oldPassword: String,
    onOldPasswordChange: (String) -> Unit,
    oldPasswordError: String?,
    isNewPasswordVisible: Boolean,
    onIsNewPasswordVisibleChange: (Boolean) -> Unit,
    newPassword: String,
    onNewPasswordChange: (String) -> Unit,
    newPasswordError: String?
) {
    Column(modifier = modifier) {
        // ImeAction.Next pairs with the onNext handler in PasswordTextField, which moves focus
        // down to the new-password field; the second field uses Done, whose handler clears focus
        // instead.
        PasswordTextField(
            modifier = Modifier.fillMaxWidth(),
            isVisibility = isOldPasswordVisible,
            onIsVisibilityChange = onIsOldPasswordVisibleChange,
            password = oldPassword,
            onPasswordChange = onOldPasswordChange,
            label = "Current Password",
            imeAction = ImeAction.Next,
            error = oldPasswordError
        )

        Spacer(modifier = Modifier.height(16.dp))

        PasswordTextField(
            modifier = Modifier.fillMaxWidth(),
            isVisibility = isNewPasswordVisible,
            onIsVisibilityChange = onIsNewPasswordVisibleChange,
            password = newPassword,
            onPasswordChange = onNewPasswordChange,
            label = "New Password",
            imeAction = ImeAction.Done,
            error = newPasswordError
        )
    }
}

/**
 * operating is true whenever the route's isLoading or the LocalUiToken composition local is true,
 * so either one alone puts the button in that state; for example, isLoading false with
 * LocalUiToken true still passes true.
 */
@Composable
internal fun ChangePasswordConfirm(
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    onClick: () -> Unit
) {
    PrimaryButton(
        modifier = modifier,
        label = "Change Password",
        operating = isLoading || LocalUiToken.current,
        else_enabled = true,
        onClick = onClick
    )
}

/**
 * Shared by both fields. The visibility flag and the text come from the caller, so a toggle or a
 * keystroke takes effect only when the caller writes the new value back and recomposes.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun PasswordTextField(
    modifier: Modifier = Modifier,
    isVisibility: Boolean,
    onIsVisibilityChange: (Boolean) -> Unit,
    password: String,
    onPasswordChange: (String) -> Unit,
    label: String,
    imeAction: ImeAction,
    error: String?
) {
    // Read during composition so the keyboard action lambdas below can use it when an IME action
    // fires.
    val focusManager = LocalFocusManager.current

    // Masking affects only the display: with isVisibility false, PasswordVisualTransformation
    // hides the characters while value still holds the plain text. The keyboard options request a
    // password keyboard with autocorrection turned off.
    TextField(
        modifier = modifier,
        value = password,
        onValueChange = onPasswordChange,
        singleLine = true,
        textStyle = TextStyles.H2,
        visualTransformation = if (isVisibility) VisualTransformation.None else PasswordVisualTransformation(),
        keyboardOptions = KeyboardOptions(
            imeAction = imeAction,
            autoCorrect = false,
            keyboardType = KeyboardType.Password
        ),
        leadingIcon = {
            CompositionLocalProvider(LocalContentColor provides Colors.SharedNeutralLight) {
                // The label is drawn in the leading-icon slot rather than TextField's label slot,
                // in SharedNeutralLight supplied through LocalContentColor, so it sits at the
                // start of the field beside the input.
                Text(
                    text = label,
                    style = TextStyles.SubtextA,
                    modifier = Modifier.padding(vertical = 12.dp)
                )
            }
        },
        trailingIcon = {
            Icon(
                painter = if (isVisibility) {
                    // ic_view_24 is shown while the password is visible and ic_view_off_24 while
                    // it is masked. A tap passes the negated flag up, so false becomes true and
                    // true becomes false.
                    painterResource(id = R.drawable.ic_view_24)
                } else {
                    painterResource(id = R.drawable.ic_view_off_24)
                },
                contentDescription = stringResource(id = R.string.password_visibility),
                modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .clickableUnmaterialized(6.dp) { onIsVisibilityChange(!isVisibility) }
            )
        },
        colors = TextFieldDefaults.textFieldColors(
            backgroundColor = Color.Transparent,
            cursorColor = Color.Black,
            focusedIndicatorColor = Color.Black,
            unfocusedIndicatorColor = Color.Black
        ),
        keyboardActions = KeyboardActions(
            onDone = { focusManager.clearFocus() },
            onNext = { focusManager.moveFocus(FocusDirection.Down) }
        )
    )
}

/**
 * LocalUiToken is provided as false so the confirm button's operating flag depends only on
 * isLoading, and LocalContentColor is provided as black so the header's close icon has a tint.
 */
@Preview(
    showBackground = true
)
@Composable
internal fun ChangePasswordRoutePreview() {
    CompositionLocalProvider(
        LocalUiToken provides false,
        LocalContentColor provides Color.Black
    ) {
        ChangePasswordRoute(close = { })
    }
}
