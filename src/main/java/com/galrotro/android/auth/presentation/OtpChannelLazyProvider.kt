/*
 * Maps a one-byte id to a value built on demand. Ids 0 to 18 give kotlinx.serialization
 * serializers for auth enums, objects and sealed types. Ids 19 to 28 give Unit or Compose mutable
 * states, and any other id falls back to an empty text field state. Because it implements
 * Function0, an instance can be passed wherever a no-argument factory is expected, and every
 * invoke runs its branch again, so each call gets a fresh mutable state. The file-level
 * suppressions and opt-in let it build serializer classes from the library's internal package.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.galrotro.android.auth.presentation

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue

import com.galrotro.domain.common.model.auth.TwoFactorAuthMode
import com.galrotro.java.tracker.TsmEnumUserLoginSplashUiOrigin
import com.galrotro.java.tracker.TsmEnumUserLoginUiOrigin
import com.galrotro.java.tracker.TsmEnumUserRegisterUiOrigin

import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.internal.ObjectSerializer

// Builds the serializer or initial Compose state selected by classId.
class OtpChannelLazyProvider(
    val classId: Byte
) : Function0<Any?> {
    override fun invoke(): Any? {
        // classId is widened to Int before matching, so negative bytes from -128 to -1 also fall
        // through to else.
        return when(classId.toInt()) {
            // EnumSerializer takes the serial name and the constants array, and the order of
            // values() fixes the index each constant is encoded with.
            0 -> EnumSerializer("com.galrotro.android.auth.presentation.OtpChannel", OtpChannel.values())
            // ObjectSerializer always decodes to the same AuthNavRoute.Email instance, and the
            // empty array gives its descriptor no annotations.
            1 -> ObjectSerializer("com.galrotro.android.auth.presentation.AuthNavRoute.Email", AuthNavRoute.Email, emptyArray())
            2 -> ObjectSerializer("com.galrotro.android.auth.presentation.AuthNavRoute.Finish", AuthNavRoute.Finish, emptyArray())
            3 -> TwoFactorAuthMode.serializer()
            4 -> EnumSerializer("com.galrotro.java.tracker.TsmEnumUserLoginSplashUiOrigin", TsmEnumUserLoginSplashUiOrigin.values())
            5 -> EnumSerializer("com.galrotro.java.tracker.TsmEnumUserLoginUiOrigin", TsmEnumUserLoginUiOrigin.values())
            6 -> EnumSerializer("com.galrotro.java.tracker.TsmEnumUserRegisterUiOrigin", TsmEnumUserRegisterUiOrigin.values())
            7 -> AuthUiMessage.HardCodedMessageType.serializer()
            8 -> EnumSerializer("com.galrotro.android.auth.presentation.AuthUiMessage.HardCodedMessageType", AuthUiMessage.HardCodedMessageType.values())
            // Subclasses and serializers are paired by position, so both arrays must list
            // BackupCode, Otp, PasswordChallenge and TwoFactorAuth in the same order, and the
            // final empty array holds no annotations.
            9 -> SealedClassSerializer(
                "com.galrotro.android.auth.presentation.OtpFlowState",
                OtpFlowState::class,
                arrayOf(
                    OtpFlowState.BackupCode::class,
                    OtpFlowState.Otp::class,
                    OtpFlowState.PasswordChallenge::class,
                    OtpFlowState.TwoFactorAuth::class
                ),
                arrayOf(
                    OtpFlowState.BackupCode.serializer(),
                    OtpFlowState.Otp.serializer(),
                    OtpFlowState.PasswordChallenge.serializer(),
                    OtpFlowState.TwoFactorAuth.serializer()
                ),
                emptyArray()
            )
            // Ids 3, 10 and 15 return the same serializer, as do 11, 13, 14 and 16, and also 12
            // and 18.
            10 -> TwoFactorAuthMode.serializer()
            11 -> AuthUiMessage.serializer()
            12 -> OtpChannel.serializer()
            13 -> AuthUiMessage.serializer()
            14 -> AuthUiMessage.serializer()
            15 -> TwoFactorAuthMode.serializer()
            16 -> AuthUiMessage.serializer()
            17 -> OtpFlowState.serializer()
            18 -> OtpChannel.serializer()
            // From here on the ids return state holders: 20, 25 and 26 start false, and 22, 24, 27
            // and 28 start null.
            19 -> mutableStateOf(TextFieldValue(""))
            20 -> mutableStateOf(false)
            // Id 21 returns Unit rather than a state holder.
            21 -> Unit
            22 -> mutableStateOf(null)
            23 -> mutableStateOf(TextFieldValue(""))
            24 -> mutableStateOf(null)
            25 -> mutableStateOf(false)
            26 -> mutableStateOf(false)
            27 -> mutableStateOf(null)
            28 -> mutableStateOf(null)
            else -> mutableStateOf(TextFieldValue(""))
        }
    }
}
