/*
 * User actions the onboarding screen sends into the presentation's update function.
 */
package com.galrotro.android.onboarding.presentation

sealed interface Message {
    data object OnPageAdvanced : Message

    data object OnSignUpClicked : Message

    data object OnSkipClicked : Message
}
