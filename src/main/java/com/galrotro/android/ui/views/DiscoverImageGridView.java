/*
 * Fills a non-scrolling grid of square image cells with shuffled performer photos and can paint an
 * overlay drawable over the grid. The constructor reads the row, column, tint, overlay and divider
 * style attributes. After the first global layout it builds the rows of ImageViews.
 * setUrlsIfNeeded is the one gate, called from layout, attach, grid construction and the fetch
 * observer. It either starts a single URL fetch from discoverCache or hands the fetched URLs to
 * Picasso once. The urlsRequested and urlsSet flags keep those two steps from repeating. State
 * carries the URLs through instance-state save and restore so a recreated view can show them again
 * without refetching.
 */
package com.galrotro.android.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.galrotro.android.R;
import com.galrotro.android.data.DiscoverCache;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.ui.util.OnGlobalLayoutHelper;
import com.galrotro.android.utilities.DaggerUtils;
import com.galrotro.api.contract.GalroTroApiV2;
import com.galrotro.api.model.GeoLocation;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

public class DiscoverImageGridView extends ScrollView {
    private static final String TAG = DiscoverImageGridView.class.getSimpleName();

    @Inject GalroTroApiV2 api;
    @Inject Picasso picasso;
    @Inject DiscoverCache discoverCache;
    @Inject RxSchedulerFactory rxSchedulerFactory;

    private final State state;
    private final List<ImageView> imageViews = new ArrayList<>();
    /**
     * True from the moment a fetch starts; cleared on fetch error, or on detach while the
     * subscription is still live, so a later gate call can fetch again.
     */
    private boolean urlsRequested;
    private Subscription urlsSubscription;
    private LinearLayout gridParent;
    private boolean attachedToWindow;
    /**
     * True once Picasso loads have been started for the current URLs; cleared on detach so
     * reattaching loads the images again.
     */
    private boolean urlsSet;
    /**
     * A value below zero (the style default is -1) means the count is derived from the measured
     * size when the grid is built.
     */
    private int numRows;
    private int numColumns;
    private Drawable overlayDrawable;
    /**
     * Zero means no tint is applied to loaded images.
     */
    private int tintColor;
    /**
     * Pixel edge of one cell; also the size Picasso resizes every image to.
     */
    private final int gridSquareSize;
    private final Drawable dividerDrawable;

    public DiscoverImageGridView(Context context) {
        this(context, null);
    }

    public DiscoverImageGridView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.discoverImageGridViewStyle);
    }

    public DiscoverImageGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // In the layout preview the injected fields stay null, and setUrlsIfNeeded also checks
        // isInEditMode so they are never dereferenced there.
        if (!isInEditMode()) {
            DaggerUtils.getViewComponent(context).inject(this);
        }

        // The grid rows are stacked in a vertical LinearLayout
        gridParent = new LinearLayout(context);
        gridParent.setOrientation(LinearLayout.VERTICAL);
        addView(gridParent);
        // A ViewGroup skips its own drawing by default, so this is needed for the draw override
        // below to paint the overlay.
        setWillNotDraw(false);

        state = new State();

        TypedArray a = context.getTheme()
                .obtainStyledAttributes(attrs, R.styleable.DiscoverImageGridView, defStyle, R.style.Widget_DiscoverImageGridView);
        int numRowsTemp = a.getInteger(R.styleable.DiscoverImageGridView_numRows, -1);
        numColumns = a.getInteger(R.styleable.DiscoverImageGridView_numColumns, -1);
        numRows = numRowsTemp;
        urlsRequested = false;
        urlsSet = false;
        state.performerUrls = null;
        imageViews.clear();
        gridParent.removeAllViews();

        // Zero is the default, matching the "no tint" check in the Picasso callback.
        tintColor = a.getColor(R.styleable.DiscoverImageGridView_imageTintColor, 0);
        overlayDrawable = a.getDrawable(R.styleable.DiscoverImageGridView_overlaySrc);
        dividerDrawable = a.getDrawable(R.styleable.DiscoverImageGridView_divider);
        a.recycle();

        if (dividerDrawable != null) {
            gridParent.setDividerDrawable(dividerDrawable);
            gridParent.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        }

        gridSquareSize = getResources().getDimensionPixelSize(R.dimen.discover_grid_square_size);

        // Initialize the grid after the view is measured
        OnGlobalLayoutHelper.doOnce(this, () -> {
            // Builds the grid only if no cells exist yet, so it is built at most once.
            if (imageViews.isEmpty()) {
                LinearLayout.LayoutParams rowParams = getRowParams();
                LinearLayout.LayoutParams columnParams = getColumnParams();

                // If we didn't specify a certain number of rows or columns, figure it out from the size of the grid view
                int rows = numRows >= 0 ? numRows : getMeasuredHeight() / gridSquareSize + 1;
                int columns = numColumns >= 0 ? numColumns : getMeasuredWidth() / gridSquareSize + 1;

                // Construct the grid
                for (int r = 0; r < rows; r++) {
                    LinearLayout row = new LinearLayout(getContext());
                    row.setOrientation(LinearLayout.HORIZONTAL);

                    if (dividerDrawable != null) {
                        row.setDividerDrawable(dividerDrawable);
                        row.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
                    }

                    for (int c = 0; c < columns; c++) {
                        ImageView iv = new ImageView(getContext());
                        row.addView(iv, columnParams);
                        imageViews.add(iv);
                    }

                    gridParent.addView(row, rowParams);
                }
            }
            // URLs may already be present from a restored state or a finished fetch, and until now
            // the gate had no cells to fill.
            setUrlsIfNeeded();
        });
    }

    @Override protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        // The "PARENT" and "STATE" keys must match those read in onRestoreInstanceState.
        bundle.putParcelable("PARENT", super.onSaveInstanceState());
        bundle.putParcelable("STATE", state);
        return bundle;
    }

    @Override protected void onRestoreInstanceState(Parcelable state) {
        Bundle bundle = (Bundle) state;
        super.onRestoreInstanceState(bundle.getParcelable("PARENT"));
        State localState = bundle.getParcelable("STATE");

        // the current numRows may be greater than the loaded state
        if (localState.performerUrls != null && localState.performerUrls.size() >= numRows * numColumns) {
            this.state.performerUrls = new ArrayList<>(localState.performerUrls);
        }
        this.state.location = localState.location;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Touches are never consumed here, so ScrollView's own touch-scrolling in onTouchEvent
        // never runs.
        return false;
    }

    /**
     * Set the drawable to use as an overlay on top of the grid images, as a resource ID.
     *
     * @param overlayDrawableRes the resource ID of the drawable to use
     */
    public void setOverlayDrawableRes(@DrawableRes int overlayDrawableRes) {
        //noinspection deprecation
        overlayDrawable = getResources().getDrawable(overlayDrawableRes);
        setupDrawable();
    }

    /**
     * Set the drawable to use as an overlay on top of the grid images, as a drawable
     *
     * @param overlayDrawable the drawable to use
     */
    public void setOverlayDrawable(Drawable overlayDrawable) {
        this.overlayDrawable = overlayDrawable;
        setupDrawable();
    }

    /**
     * Uses the current measured size, which is 0 x 0 before the first measure; onLayout sets the
     * bounds again once the view has a size.
     */
    private void setupDrawable() {
        setOverlayDrawableBounds();
        invalidate();
    }

    private void setOverlayDrawableBounds() {
        if (overlayDrawable != null) {
            Rect bounds = new Rect();
            bounds.top = 0;
            bounds.left = 0;
            bounds.right = getMeasuredWidth();
            bounds.bottom = getMeasuredHeight();
            overlayDrawable.setBounds(bounds);
        }
    }

    /**
     * Sets the color to be used for tinting the images
     * @param colorValue The color resource
     */
    public void setImageTintColorRes(@ColorRes int colorValue) {
        // Only affects images whose load succeeds after this call; images already shown keep their
        // old filter.
        tintColor = getResources().getColor(colorValue);
    }

    @Override protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Keeps the overlay the same size as the view whenever layout changes it.
        setOverlayDrawableBounds();
        setUrlsIfNeeded();
    }

    @Override public void draw(@NonNull Canvas canvas) {
        super.draw(canvas);
        if (overlayDrawable != null) {
            // Painted after super.draw so it sits above all the child images.
            overlayDrawable.draw(canvas);
        }
    }

    @Override protected void onAttachedToWindow() {
        // Set before the gate call because the gate refuses to run while detached.
        attachedToWindow = true;
        super.onAttachedToWindow();
        setUrlsIfNeeded();
    }

    @Override protected void onDetachedFromWindow() {
        attachedToWindow = false;
        super.onDetachedFromWindow();
        // Cleared so the images are reloaded into the views when the view is attached again.
        urlsSet = false;
        if (urlsSubscription != null && !urlsSubscription.isUnsubscribed()) {
            urlsSubscription.unsubscribe();
            // Reset only when the fetch was still running; after a completed fetch the flag stays
            // true and the URLs already in state are reused.
            urlsRequested = false;
        }
    }

    private LinearLayout.LayoutParams getRowParams() {
        LinearLayout.LayoutParams rowParams;
        // Fixed rows with derived columns: each row is one square tall and carries weight 1 for
        // extra vertical space. Both fixed: rows span the full width so weighted columns can split
        // it. Otherwise rows wrap their fixed-size cells.
        if (numRows >= 0 && numColumns < 0) {
            rowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                                      gridSquareSize,
                                                      1);
        } else if (numRows >= 0 && numColumns >= 0) {
            rowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                                      gridSquareSize,
                                                      0);
        } else {
            rowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                                      gridSquareSize,
                                                      0);
        }
        return rowParams;
    }

    private LinearLayout.LayoutParams getColumnParams() {
        LinearLayout.LayoutParams columnParams;
        // With a fixed column count, cells have zero width and weight 1, so they share the row
        // width equally; otherwise each cell is a fixed square.
        if (numColumns >= 0) {
            columnParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        } else {
            columnParams = new LinearLayout.LayoutParams(gridSquareSize, gridSquareSize, 0);
        }
        return columnParams;
    }

    private Observer<List<String>> getImageUrlObserver() {
        return new Observer<List<String>>() {
            @Override public void onCompleted() {}

            @Override public void onError(Throwable e) {
                // Clearing the flag lets the next layout or attach retry the fetch.
                urlsRequested = false;
            }

            @Override public void onNext(List<String> urls) {
                // Copied into an ArrayList because State parcels its URLs as a string list; the
                // gate then starts the image loads.
                state.performerUrls = new ArrayList<>(urls);
                setUrlsIfNeeded();
            }
        };
    }

    private void setUrlsIfNeeded() {
        // Runs only when attached, visible, outside the layout preview and after the grid exists;
        // any other call does nothing.
        if (attachedToWindow && getVisibility() == VISIBLE && imageViews.size() > 0 && !isInEditMode()) {
            if (state.performerUrls != null && !urlsSet) {
                urlsSet = true;
                for (int i = 0; i < imageViews.size(); i++) {
                    final ImageView imageView = imageViews.get(i);
                    // When fewer URLs than cells arrive, the remaining cells stay empty.
                    if (i >= state.performerUrls.size()) {
                        break;
                    }
                    String imageUrl = state.performerUrls.get(i);
                    picasso.load(imageUrl).resize(gridSquareSize, gridSquareSize).centerCrop()
                            .into(imageView, new Callback() {
                                @Override public void onSuccess() {
                                    // Tint the image once it has been loaded
                                    if (tintColor != 0) {
                                        // SCREEN blending lightens the loaded image toward the
                                        // tint color; the tint is applied only after the image has
                                        // loaded into the view.
                                        imageView.getDrawable().setColorFilter(tintColor, PorterDuff.Mode.SCREEN);
                                    }
                                }

                                @Override public void onError() {

                                }
                            });
                }
            } else if (state.performerUrls == null && !urlsRequested) {
                // Set before subscribing so repeated layout passes cannot start parallel fetches.
                urlsRequested = true;
                // Flattens the recommendation list into single performers and keeps those with at
                // least one image URL, preferring the explore image. It then drops duplicate URLs
                // and keeps at most one URL per cell, using the cell count at subscription time.
                // The URLs are collected into one list and shuffled, fetched on the API scheduler
                // and delivered on the main thread. Example: 20 performers, 3 of them without
                // images, and 16 cells give the first 16 distinct URLs in random order.
                urlsSubscription = discoverCache.performerRecommendations()
                        .flatMap(Observable::from)
                        .filter(performer -> performer.images != null && (!TextUtils.isEmpty(performer.images.getIpadMiniExplore()) ||
                                !TextUtils.isEmpty(performer.images.getHuge())))
                        .map(performer -> {
                            // Prefer the iPad mini explore image, fall back to the huge one
                            return !TextUtils.isEmpty(performer.images.getIpadMiniExplore())
                                    ? performer.images.getIpadMiniExplore()
                                    : performer.images.getHuge();
                        })
                        .distinct()
                        .take(imageViews.size())
                        .toList()
                        .map(urls -> {
                            Collections.shuffle(urls);
                            return urls;
                        })
                        .subscribeOn(rxSchedulerFactory.api())
                        .observeOn(rxSchedulerFactory.main())
                        .subscribe(getImageUrlObserver());
            }
        }
    }

    /**
     * Both fields are nullable; writeToParcel and the Parcel constructor must read and write them
     * in the same order.
     */
    public static class State implements Parcelable {
        @Nullable
        public ArrayList<String> performerUrls;

        @Nullable
        public GeoLocation location;

        public State() {

        }

        @Override public int describeContents() {
            return 0;
        }

        @Override public void writeToParcel(Parcel dest, int flags) {
            dest.writeStringList(this.performerUrls);
            dest.writeParcelable(this.location, flags);
        }

        private State(Parcel in) {
            this.performerUrls = in.createStringArrayList();
            // Reading a custom Parcelable needs its own class loader.
            this.location = in.readParcelable(GeoLocation.class.getClassLoader());
        }

        public static final Parcelable.Creator<State> CREATOR = new Parcelable.Creator<State>() {
            @Override public State createFromParcel(Parcel source) {
                return new State(source);
            }

            @Override public State[] newArray(int size) {
                return new State[size];
            }
        };
    }
}
