/*
 * Binds the transactions fragment layout to typed fields. inflate builds the layout without
 * attaching it, optionally adds it to the parent, then hands the root to bind. bind looks up the
 * four required children by id and builds the binding, or throws with the name of the first id it
 * could not find.
 */
package com.galrotro.android.dayofevent.history.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meetme.android.multistateview.MultiStateView;
import com.galrotro.android.dayofevent.history.R;
import com.galrotro.android.ui.view.InterceptingFrameLayout;
import com.galrotro.android.ui.widgets.RateLimitedSwipeRefreshLayout;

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

    @NonNull
    public static SgFragmentTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SgFragmentTransactionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so the call returns the inflated layout
        // itself rather than the parent; attaching happens below through addView.
        View root = inflater.inflate(R.layout.sg_fragment_transactions, parent, false);
        // Passing true for attachToParent requires a non-null parent, because addView is called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SgFragmentTransactionsBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so that an early exit from the block can name
        // the missing view.
        int id;
        // Lookups run in a fixed order, and the first null breaks out of the labeled block. The
        // method returns from inside the block only if all four views are found.
        missingId: {
            id = R.id.layout_inner;
            InterceptingFrameLayout layoutInner = ViewBindings.findChildViewById(rootView, id);
            if (layoutInner == null) {
                break missingId;
            }

            id = R.id.multi_state_view;
            MultiStateView multiStateView = ViewBindings.findChildViewById(rootView, id);
            if (multiStateView == null) {
                break missingId;
            }

            id = R.id.recycler_transactions;
            RecyclerView recyclerTransactions = ViewBindings.findChildViewById(rootView, id);
            if (recyclerTransactions == null) {
                break missingId;
            }

            id = R.id.transactions_swipe_refresh_layout;
            RateLimitedSwipeRefreshLayout transactionsSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (transactionsSwipeRefreshLayout == null) {
                break missingId;
            }

            // The root must itself be an InterceptingFrameLayout; otherwise this cast throws
            // ClassCastException instead of the missing-view error.
            return new SgFragmentTransactionsBinding((InterceptingFrameLayout) rootView, layoutInner, multiStateView, recyclerTransactions, transactionsSwipeRefreshLayout);
        }
        // For example, if layout_inner is found but multi_state_view is not, id still holds
        // R.id.multi_state_view and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
