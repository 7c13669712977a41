/*
 * Shows an order's status timeline as a vertical RecyclerView of TicketOrderStatusSectionView
 * rows, along with an error layout and a loading bar. Each constructor runs initialize, which
 * inflates the layout and creates an adapter whose rows fill the width and wrap their height.
 * initialize also installs the layout manager, the adapter and a faint divider. setData first
 * switches the view from loading or error to the timeline, then gives the list to the adapter
 * unless it equals the current one; getData returns that list.
 */
package com.galrotro.android.ui.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.galrotro.android.R;
import com.galrotro.android.adapters.recycler.TypedHolderRecyclerAdapter;
import com.galrotro.android.adapters.recycler.holder.AdapterItemView;
import com.galrotro.android.models.TimelineEntryModel;
import com.galrotro.android.ui.util.DividerItemDecoration;
import com.galrotro.android.utilities.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class TicketOrderStatusView extends FrameLayout implements AdapterItemView<List<TimelineEntryModel>> {

    @BindView(R.id.layout_status)
    public ViewGroup layoutStatus;
    @BindView(R.id.recycler_sections)
    RecyclerView recyclerSections;
    @BindView(R.id.layout_error)
    public ViewGroup layoutError;
    @BindView(R.id.progress_loading)
    public GalroTroContentLoadingProgressBar progressLoading;

    /**
     * Starts with an empty list and is filled by setData.
     */
    public TypedHolderRecyclerAdapter<TimelineEntryModel, TicketOrderStatusSectionView> adapter;
    private List<TimelineEntryModel> timelineEntries;

    public TicketOrderStatusView(Context context) {
        super(context);
        initialize();
    }

    public TicketOrderStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public TicketOrderStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    /**
     * The four-argument FrameLayout constructor exists only from API 21, so this constructor
     * applies only on those devices.
     */
    @TargetApi(21)
    public TicketOrderStatusView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize();
    }

    private void initialize() {
        ViewUtils.initializeCustomView(this, R.layout.view_ticket_order_status);

        adapter = new TypedHolderRecyclerAdapter<TimelineEntryModel, TicketOrderStatusSectionView>(new ArrayList<>()) {
            @Override
            public final TicketOrderStatusSectionView onCreateView(ViewGroup parent, int viewType) {
                TicketOrderStatusSectionView status = new TicketOrderStatusSectionView(parent.getContext());
                // Each row's width matches the list and its height follows the row's content.
                status.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return status;
            }
        };

        Drawable transparentLine = ContextCompat.getDrawable(getContext(), R.drawable.bkg_simple_separator_transparent);
        // Alpha runs from 0 to 255, and 31 / 255 is about 0.12.
        transparentLine.setAlpha(31); // 12% opacity

        // Vertical and not reversed, so the first list item is drawn at the top.
        recyclerSections.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerSections.setAdapter(adapter);
        recyclerSections.addItemDecoration(new DividerItemDecoration.Builder(transparentLine).build());
    }

    @Override
    public void setData(List<TimelineEntryModel> data) {
        // These run before the equality check, so sending the same list again still hides the
        // loading bar and the error layout.
        layoutError.setVisibility(GONE);
        layoutStatus.setVisibility(VISIBLE);
        progressLoading.hideImmediately();

        // data must be non-null; the first call compares against null and always goes on to set
        // the items.
        if (data.equals(timelineEntries)) {
            return;
        }

        timelineEntries = data;
        adapter.setItems(timelineEntries);
    }

    @Override
    public List<TimelineEntryModel> getData() {
        return timelineEntries;
    }
}
