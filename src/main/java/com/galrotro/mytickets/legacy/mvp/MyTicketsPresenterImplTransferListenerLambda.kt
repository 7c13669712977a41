package com.galrotro.mytickets.legacy.mvp

import com.google.android.material.snackbar.Snackbar
import com.galrotro.android.R
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedContentTransferIncoming
import com.galrotro.mytickets.view.MyTicketsFragment

class MyTicketsPresenterImplTransferListenerLambda(
    val incoming: MyTicketsBuzzfeedContentTransferIncoming,
    val classId: Byte
) : Function1<MyTicketsView, Unit> {
  override fun invoke(view: MyTicketsView) {
    // classId picks the message: 0 declined, 1 decline failure, 2 accept failure, any other value
    // accepted. Each branch casts the view to MyTicketsFragment, so any other view type throws
    // ClassCastException.
    when (classId.toInt()) {
      0 -> {
        (view as MyTicketsFragment).apply {
          Snackbar.make(binding.root, R.string.sg_transfer_declined, Snackbar.LENGTH_LONG).show()
        }
      }
      1 -> {
        (view as MyTicketsFragment).apply {
          Snackbar.make(binding.root, R.string.sg_transfer_decline_failure,
              Snackbar.LENGTH_LONG).show()
        }
      }
      2 -> {
        (view as MyTicketsFragment).apply {
          Snackbar.make(binding.root, R.string.sg_transfer_accept_failure, Snackbar.LENGTH_LONG).show()
        }
      }
      else -> {
        (view as MyTicketsFragment).apply {
          Snackbar.make(binding.root, R.string.sg_transfer_accepted, Snackbar.LENGTH_LONG).show()
        }
      }
    }
  }
}
