/*
 * Contract for paging through transactions ten per request, exposing their holder.
 */
package com.galrotro.android.transactions;

import com.galrotro.android.ui.interfaces.Paginator;

public interface TransactionsController extends Paginator {

    Integer PER_PAGE = 10;

    TransactionsHolder transactions();
}
