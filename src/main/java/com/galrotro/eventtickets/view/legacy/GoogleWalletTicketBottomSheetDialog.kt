/*
 * Instantiable GoogleWalletOptionsBottomSheetDialog subtype; content and options come from the
 * parent.
 */
package com.galrotro.eventtickets.view.legacy

import android.content.Context

class GoogleWalletTicketBottomSheetDialog(context: Context) : GoogleWalletOptionsBottomSheetDialog(
    context = context
)
