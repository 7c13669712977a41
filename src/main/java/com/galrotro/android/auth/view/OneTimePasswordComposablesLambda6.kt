/*
 * Turns input from the OTP field into prop callbacks. With classId 0, every edit goes to
 * onCodeChanged, and the code is also submitted with target once the text is six characters long.
 * Any other classId submits the given code with target straight away.
 */
package com.galrotro.android.auth.view

import com.galrotro.android.auth.presentation.OtpVerificationProps

import kotlin.jvm.functions.Function1

class OneTimePasswordComposablesLambda6(
    val props: OtpVerificationProps,
    val target: String,
    val classId: Byte,
) : Function1<String, Unit> {
    override fun invoke(code: String) {
        when (classId) {
            0.toByte() -> {
                code.let {
                    props.onCodeChanged.invoke(
                        it,
                    )
                    // A complete six-digit code is submitted right away
                    if (it.length == 6) props.onSubmitCode.invoke(
                        target,
                        it,
                    )
                }
            }
            else -> {
                code.let {
                    props.onSubmitCode.invoke(
                        target,
                        it,
                    )
                }
            }
        }
    }
}
