package com.galrotro.android.helpchat.view

import androidx.compose.runtime.internal.composableLambdaInstance
import com.galrotro.android.promocodes.view.PromoCodeToastLambda

// Cached composable lambda instances for the help chat composables.
object `ComposableSingletons$HelpChatComposablesKt` {

    @JvmField
    val `lambda$900549283` = composableLambdaInstance(900549283, false, PromoCodeToastLambda(13))
}
