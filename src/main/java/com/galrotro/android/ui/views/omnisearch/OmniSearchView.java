/*
 * Custom search bar that reads two styled attributes, gets a SearchController through Dagger, and
 * then picks one of two layouts to inflate. If legacy mode is forced, no controller was injected,
 * or the controller reports omni search off, it inflates a fixed layout with no click handling.
 * Otherwise it inflates the custom or default layout, forwards toolbar taps to the optional
 * listener and adds a ripple foreground. All of this happens once, during construction.
 */
package com.galrotro.android.ui.views.omnisearch;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrotro.android.R;
import com.galrotro.android.navigation.omnisearch.SearchController;
import com.galrotro.android.utilities.DaggerUtils;
import com.galrotro.android.utilities.DrawableUtil;

import javax.inject.Inject;

public class OmniSearchView extends FrameLayout {

    @BindView(R.id.search_toolbar)
    Toolbar toolbar;

    @Inject
    SearchController searchController;

    /**
     * The listener is read at tap time, so one set after construction still receives clicks; while
     * it is null, taps are ignored.
     */
    @Nullable
    OmniSearchListener listener;

    private boolean forceLegacyMode;

    private int customLayoutRes;

    public OmniSearchView(Context context) {
        super(context);
        initialize(null);
    }

    public OmniSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(attrs);
    }

    public OmniSearchView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(attrs);
    }

    private void initialize(AttributeSet attrs) {
        // Indices 0 and 1 are the first two entries of the OmniSearchView styleable, read with
        // defaults of false and 0.
        final TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.OmniSearchView);
        forceLegacyMode = ta.getBoolean(0, false);
        customLayoutRes = ta.getResourceId(1, 0);
        // The TypedArray must be recycled once read; both values are already held in primitive
        // fields.
        ta.recycle();

        // In the layout editor injection is skipped, so searchController stays null and the legacy
        // branch below is taken.
        if (!isInEditMode()) {
            DaggerUtils.getViewComponent(getContext()).inject(this);
        }

        boolean shouldUseLegacyMode = forceLegacyMode || searchController == null
                || !searchController.isOmniSearchEnabled();

        if (shouldUseLegacyMode) {
            inflate(getContext(), 2130903402, this);
            ButterKnife.bind(this);
        } else {
            // A resource id of 0 means no custom layout was given, so the default one is used
            // instead.
            int layoutRes = customLayoutRes > 0 ? customLayoutRes : 2130903399;
            inflate(getContext(), layoutRes, this);
            // Binding has to follow inflation because it looks up the toolbar among the newly
            // added children.
            ButterKnife.bind(this);
            toolbar.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onSearchClicked();
                    }
                }
            });

            setForeground(DrawableUtil.getDefaultRipple(getContext(), true));
        }
    }

    public void setListener(@Nullable OmniSearchListener listener) {
        this.listener = listener;
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

}
