package com.galrotro.android.payoutverify.presentation

/**
 * Maps each form kind to its matching selection; None maps to Selection.None.
 */
internal fun VerifiableData.Form.asSelection(): VerifyProps.Selection =
    when (this) {
        is VerifiableData.Form.Address -> VerifyProps.Selection.Address
        is VerifiableData.Form.Bank -> VerifyProps.Selection.Bank
        is VerifiableData.Form.Personal -> VerifyProps.Selection.Personal
        VerifiableData.Form.None -> VerifyProps.Selection.None
    }
