/*
 * Horizontal, single-row list of tracked venues that passes a tap on an item to a Listener along
 * with the item's venue and position. The venues list is created once and shared with the adapter,
 * so setData refills it in place and notifies the adapter rather than replacing the reference.
 * Each item is a new TrackingVenuesListItemView, spaced by a grid decoration, and negative side
 * margins let the list extend past its parent's padding.
 */
package com.galrotro.android.ui.views.tracking;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.galrotro.android.adapters.recycler.GridSpacingItemDecoration;
import com.galrotro.android.adapters.recycler.TypedHolderRecyclerAdapter;
import com.galrotro.android.adapters.recycler.holder.AdapterItemView;
import com.galrotro.android.utilities.ViewUtils;
import com.galrotro.api.model.TrackedVenue;
import com.galrotro.domain.common.model.venue.Venue;

import java.util.ArrayList;
import java.util.List;

public final class TrackingVenuesListView extends RecyclerView implements AdapterItemView<List<TrackedVenue>> {

    /**
     * This is also the adapter's backing list, and getData returns this same live instance.
     */
    private List<TrackedVenue> venues = new ArrayList<>();

    Listener listener;

    public TrackingVenuesListView(Context context) {
        super(context);
        TypedHolderRecyclerAdapter adapter = new TypedHolderRecyclerAdapter(venues) {
            @Override
            public View onCreateView(ViewGroup parent, int viewType) {
                return new TrackingVenuesListItemView(parent.getContext());
            }
        };
        adapter.itemClickListener = new TypedHolderRecyclerAdapter.AdapterItemClickListener() {
            @Override
            public void onClick(View view, Object item, int position) {
                // The item is cast to TrackedVenue, so the adapter may hold only that type; only
                // its venue and the position are passed on.
                TrackedVenue gridItem = (TrackedVenue) item;
                listener.onClickVenue(gridItem.venue, position);
            }
        };

        // One span with horizontal orientation lays the items out in a single scrolling row.
        setLayoutManager(new GridLayoutManager(getContext(), 1, GridLayoutManager.HORIZONTAL, false));
        setAdapter(adapter);

        // The casts drop fractional pixels: for example, 10 dp at a density of 1.5 gives 15 px,
        // and at 1.33 gives 13 px.
        int padding = (int) ViewUtils.dpToPx(this, 16);
        int spacing = (int) ViewUtils.dpToPx(this, 10);
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration.Builder()
                .setOuterMargins(padding, 0, padding, 0)
                .setSpacingHorizontal(spacing)
                .setSpacingVertical(spacing)
                .decoration;
        addItemDecoration(decoration);

        // Negative side margins cancel out the parent list's padding
        int unpadAmount = (int) -getResources().getDimension(2131362175);
        MarginLayoutParams marginParams = new MarginLayoutParams(MarginLayoutParams.MATCH_PARENT, MarginLayoutParams.WRAP_CONTENT);
        marginParams.setMarginStart(unpadAmount);
        marginParams.setMarginEnd(unpadAmount);
        setLayoutParams(marginParams);
    }

    @Override
    public void setData(List<TrackedVenue> data) {
        // The elements of data are copied into the shared list, so later changes to the caller's
        // list do not reach the adapter.
        venues.clear();
        venues.addAll(data);
        getAdapter().notifyDataSetChanged();
    }

    @Override
    public List<TrackedVenue> getData() {
        return venues;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onClickVenue(Venue venue, int position);
    }

}
