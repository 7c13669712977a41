/*
 * Holder type for paged transaction lists: the paginator's holder fixed to List<Transaction>.
 */
package com.galrotro.android.transactions;

import com.galrotro.android.utilities.RxGalroTroPaginator;
import com.galrotro.api.model.transactions.Transaction;

import java.util.List;

public final class TransactionsHolder extends RxGalroTroPaginator.PaginatedHolder<List<Transaction>> {
}
