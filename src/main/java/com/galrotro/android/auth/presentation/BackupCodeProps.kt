/*
 * Holds the backup-code screen's error and loading flag, plus its verify and clear-error
 * callbacks.
 */
package com.galrotro.android.auth.presentation

public data class BackupCodeProps(
  public val error: AuthUiMessage?,
  public val isLoading: Boolean,
  public val verifyBackupCode: (String) -> Unit,
  public val clearError: () -> Unit,
)
