/*
 * Binds the wallet presentation's Message, Model and Props types to the Oolong Android runtime
 * helper, with Parcelable as the fourth type argument; it adds no behavior of its own.
 */
package com.galrotro.wallet.view.manager

import android.os.Parcelable
import com.galrotro.oolong.android.OolongRuntimeHelper
import com.galrotro.oolong.core.OolongPresentation
import com.galrotro.wallet.presentation.Message
import com.galrotro.wallet.presentation.Model
import com.galrotro.wallet.presentation.Props

internal class WalletManagerBottomSheetOolongRuntimeHelper(
  presentation: OolongPresentation<Message, Model, Props>
) : OolongRuntimeHelper<Message, Model, Props, Parcelable>(presentation)
