package com.galrotro.android.dayofevent.history.databinding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meetme.android.multistateview.MultiStateView;
import com.galrotro.android.ui.view.InterceptingFrameLayout;
import com.galrotro.android.ui.widgets.RateLimitedSwipeRefreshLayout;

/**
 * View binding for the transactions fragment: the root frame, an inner frame, the multi-state
 * view, the list and the swipe-refresh layout.
 */
public final class SgFragmentTransactionsBinding implements ViewBinding {
    @NonNull
    public final InterceptingFrameLayout rootView;
    @NonNull
    public final InterceptingFrameLayout layoutInner;
    @NonNull
    public final MultiStateView multiStateView;
    @NonNull
    public final RecyclerView recyclerTransactions;
    @NonNull
    public final RateLimitedSwipeRefreshLayout transactionsSwipeRefreshLayout;

    /**
     * Stores each view as given, and the fields are final. Every argument is marked non-null, so
     * callers must supply all five views.
     */
    public SgFragmentTransactionsBinding(@NonNull InterceptingFrameLayout rootView, @NonNull InterceptingFrameLayout layoutInner, @NonNull MultiStateView multiStateView, @NonNull RecyclerView recyclerTransactions, @NonNull RateLimitedSwipeRefreshLayout transactionsSwipeRefreshLayout) {
        this.rootView = rootView;
        this.layoutInner = layoutInner;
        this.multiStateView = multiStateView;
        this.recyclerTransactions = recyclerTransactions;
        this.transactionsSwipeRefreshLayout = transactionsSwipeRefreshLayout;
    }

    @Override
    @NonNull
    public InterceptingFrameLayout getRoot() {
        return rootView;
    }
}
