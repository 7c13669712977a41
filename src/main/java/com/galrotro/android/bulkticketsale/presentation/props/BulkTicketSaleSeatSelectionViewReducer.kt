package com.galrotro.android.bulkticketsale.presentation.props

public interface BulkTicketSaleSeatSelectionViewReducer {

    public class Impl : BulkTicketSaleSeatSelectionViewReducer {
    }
}
