/*
 * Immutable view state: saved data, the form under edit, the selected section and a
 * birthday-picker callback.
 */
package com.galrotro.android.payoutverify.presentation

import java.util.Date

internal data class Model(
        val successState: VerifyProps.SuccessState,
        val data: VerifiableData,
        val temporaryData: VerifiableData.Form,

        val selection: VerifyProps.Selection?,

        val onOpenBirthdayPickerDialog: (Date?) -> Unit
)
