package com.galrotro.mytickets.legacy.mvp

import com.galrotro.mytickets.legacy.MyTicketsTransferAcceptController

/**
 * The presenter's transfer listener: TransferResultNotifier reaches the presenter through it to
 * refresh and tell the view how an accept or decline ended.
 */
internal class MyTicketsPresenterTransferListener(
    val presenter: MyTicketsPresenterImpl,
) : MyTicketsTransferAcceptController.Listener
