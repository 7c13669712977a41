package com.galrotro.android.promocodes.presentation.screen

import com.galrotro.java.tracker.TsmEnumUserPromocodeApplyUiOrigin

/**
 * The promo code screen's state: which screen variant shows, the typed code, and the outcome of
 * the last apply. applyUiOrigin is passed on to apply tracking.
 */
public data class Model(
    val variant: Variant,
    val codeInput: String,
    val applyState: ApplyState,
    val applyUiOrigin: TsmEnumUserPromocodeApplyUiOrigin?,
) {
    public enum class Variant {
        Loading,
        NotLoggedIn,
        LoggedIn,
    }

    public sealed interface ApplyState {
        public data object Idle : ApplyState

        public data object Empty : ApplyState

        public data object Submitting : ApplyState

        public data class Success(
            val promoCode: String,
        ) : ApplyState

        public data class ApiError(
            val errorMessage: String,
        ) : ApplyState

        public data object HttpError : ApplyState

        public data object Unknown : ApplyState
    }
}
