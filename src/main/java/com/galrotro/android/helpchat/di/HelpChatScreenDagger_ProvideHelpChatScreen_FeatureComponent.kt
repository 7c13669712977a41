/*
 * Declares the help chat screen's feature component, typed to presentation runtime dependencies
 * around an OolongRuntimeHelper over the chat's Message, Model, Props and Parcelable types, along
 * with a factory interface that produces it.
 */
package com.galrotro.android.helpchat.di

import android.os.Parcelable
import com.galrotro.android.compose.view.core.PresentationRuntimeOnlyDependencies
import com.galrotro.android.helpchat.presentation.Message
import com.galrotro.android.helpchat.presentation.Model
import com.galrotro.android.helpchat.presentation.Props
import com.galrotro.di.feature.FeatureComponent
import com.galrotro.oolong.android.OolongRuntimeHelper

public interface HelpChatScreenDagger_ProvideHelpChatScreen_FeatureComponent :
    FeatureComponent<PresentationRuntimeOnlyDependencies<OolongRuntimeHelper<Message, Model, Props,
    Parcelable>>> {
  interface Factory {
    fun provideHelpChatScreenDagger_ProvideHelpChatScreen_FeatureComponent():
        HelpChatScreenDagger_ProvideHelpChatScreen_FeatureComponent
  }
}
