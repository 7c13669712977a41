/*
 * Holds verifiable data, a temporary form, a selection and a success state as one Parcelable, with
 * parceling code generated by Parcelize.
 */
package com.galrotro.android.payoutverify.view

import android.os.Parcelable
import com.galrotro.android.payoutverify.presentation.VerifiableData
import com.galrotro.android.payoutverify.presentation.VerifyProps
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class VerifySavedState(
    val verifiableData: VerifiableData,
    val tempData: VerifiableData.Form,
    val selection: VerifyProps.Selection,
    val successState: VerifyProps.SuccessState
) : Parcelable
