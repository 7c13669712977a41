/*
 * Holds backup-code form state: an optional error and a loading flag, plus a submit callback
 * taking a string and a change callback.
 */
package com.galrotro.android.auth.presentation.smsauth

import androidx.compose.runtime.Immutable
import com.galrotro.android.auth.presentation.AuthUiMessage

@Immutable
public data class BackupCodeProps(
    val error: AuthUiMessage?,
    val isLoading: Boolean,
    val onSubmitBackupCode: (String) -> Unit,
    val onBackupCodeChanged: () -> Unit,
)
