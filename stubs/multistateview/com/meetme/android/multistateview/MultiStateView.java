// Stand-in for MultiStateView (com.meetme.android.multistateview), which no registry here serves: only what the app calls.
package com.meetme.android.multistateview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * A FrameLayout that shows either its own children (the content, state 0) or
 * one view standing for another state: 1 loading, 2 general error, 3 network error (built in) or any state given a {@link StateViewProvider}. A state
 * view is created the first time its state is shown and kept; the provider's
 * {@link StateViewProvider#onBeforeViewShown} runs each time it is shown.
 */
public class MultiStateView extends FrameLayout {
    private static final int STATE_CONTENT = 0;
    private static final int STATE_LOADING = 1;
    private static final int STATE_GENERAL_ERROR = 2;
    private static final int STATE_NETWORK_ERROR = 3;

    /** Creates the view of one state and prepares it each time it is shown. */
    public interface StateViewProvider<T extends View> {
        /**
         * Creates the view for {@code state}; it is added to {@code parent} by the MultiStateView,
         * so inflate without attaching. Override this or the ViewGroup overload.
         */
        default T onCreateStateView(Context context, MultiStateView parent, int state) {
            return onCreateStateView(context, (ViewGroup) parent, state);
        }

        /** The same as the MultiStateView overload, for providers that only need a ViewGroup parent. */
        default T onCreateStateView(Context context, ViewGroup parent, int state) {
            throw new UnsupportedOperationException("StateViewProvider must override onCreateStateView");
        }

        /** Called each time the view of {@code state} is about to be shown. */
        default void onBeforeViewShown(int state, T view) {
        }
    }

    private final SparseArray<StateViewProvider<View>> providers = new SparseArray<>();
    private final SparseArray<View> stateViews = new SparseArray<>();
    private int contentState = STATE_CONTENT;
    private View.OnClickListener tapToRetryListener;

    public MultiStateView(Context context) {
        super(context);
    }

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getContentState() {
        return contentState;
    }

    /** Shows the view of {@code state}, creating it on first use. */
    public void setContentState(int state) {
        contentState = state;
        updateVisibleViews();
    }

    /** Same as {@link #setContentState(int)}. */
    public void setViewState(int state) {
        setContentState(state);
    }

    /** Same as {@link #setContentState(int)}. */
    public void setViewForState(int state) {
        setContentState(state);
    }

    /**
     * Uses {@code provider} for the view of {@code state}, replacing the built-in view or an
     * earlier provider (whose view is dropped).
     */
    @SuppressWarnings("unchecked")
    public void registerStateViewProvider(int state, StateViewProvider<?> provider) {
        providers.put(state, (StateViewProvider<View>) provider);
        View old = stateViews.get(state);
        if (old != null) {
            stateViews.remove(state);
            removeView(old);
        }
        if (state == contentState) {
            updateVisibleViews();
        }
    }

    /** Uses the view {@code factory} makes as the view of {@code state}. */
    public void registerStateViewProvider(int state, final Function0<? extends View> factory) {
        registerStateViewProvider(state, new StateViewProvider<View>() {
            @Override
            public View onCreateStateView(Context context, MultiStateView parent, int viewState) {
                return factory.invoke();
            }
        });
    }

    /** Runs when the built-in error views are tapped. */
    public void setOnTapToRetryClickListener(View.OnClickListener listener) {
        tapToRetryListener = listener;
        for (int state : new int[] {STATE_GENERAL_ERROR, STATE_NETWORK_ERROR}) {
            View view = stateViews.get(state);
            if (view != null && providers.get(state) == null) {
                view.setOnClickListener(listener);
            }
        }
    }

    private void updateVisibleViews() {
        View shown = contentState == STATE_CONTENT ? null : getOrCreateStateView(contentState);
        List<View> children = new ArrayList<>(getChildCount());
        for (int i = 0; i < getChildCount(); i++) {
            children.add(getChildAt(i));
        }
        for (View child : children) {
            boolean isStateView = stateViews.indexOfValue(child) >= 0;
            boolean visible = shown == null ? !isStateView : child == shown;
            child.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        if (shown != null) {
            StateViewProvider<View> provider = providers.get(contentState);
            if (provider != null) {
                provider.onBeforeViewShown(contentState, shown);
            }
        }
    }

    private View getOrCreateStateView(int state) {
        View view = stateViews.get(state);
        if (view != null) {
            return view;
        }
        StateViewProvider<View> provider = providers.get(state);
        if (provider != null) {
            view = provider.onCreateStateView(getContext(), this, state);
        } else {
            view = createBuiltInView(state);
        }
        if (view == null) {
            return null;
        }
        stateViews.put(state, view);
        if (view.getParent() != this) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            ViewGroup.LayoutParams params = view.getLayoutParams();
            addView(view, params != null ? params
                    : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        return view;
    }

    /** A progress bar for loading, a tappable message for the errors, nothing for other states. */
    private View createBuiltInView(int state) {
        Context context = getContext();
        switch (state) {
            case STATE_LOADING: {
                FrameLayout frame = new FrameLayout(context);
                int loadingId = getResources().getIdentifier("loading", "id", context.getPackageName());
                if (loadingId != 0) {
                    frame.setId(loadingId);
                }
                ProgressBar progress = new ProgressBar(context);
                progress.setIndeterminate(true);
                frame.addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                return frame;
            }
            case STATE_GENERAL_ERROR:
            case STATE_NETWORK_ERROR: {
                TextView text = new TextView(context);
                text.setGravity(Gravity.CENTER);
                text.setText(state == STATE_NETWORK_ERROR
                        ? "No connection. Tap to retry."
                        : "Something went wrong. Tap to retry.");
                if (tapToRetryListener != null) {
                    text.setOnClickListener(tapToRetryListener);
                }
                return text;
            }
            default:
                return null;
        }
    }
}
