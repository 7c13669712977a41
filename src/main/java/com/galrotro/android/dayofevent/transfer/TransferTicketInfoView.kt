package com.galrotro.android.dayofevent.transfer

import androidx.appcompat.widget.LinearLayoutCompat

/**
 * Protected, so only subclasses can create this view.
 */
class TransferTicketInfoView protected constructor() : LinearLayoutCompat(null, null, 0)
