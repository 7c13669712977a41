package com.galrotro.android.view.paymentcard.ui

import com.galrotro.android.ui.utilities.GalroTroInputFilter

/**
 * Adds nothing, so it filters exactly as GalroTroInputFilter.
 */
internal class PaymentCardViewTextWatcher3 : GalroTroInputFilter()
