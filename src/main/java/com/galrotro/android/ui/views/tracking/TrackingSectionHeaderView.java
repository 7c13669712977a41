/*
 * Vertical header for a tracking section that shows a title, an empty-state message, a loading
 * indicator and a top divider, plus a manage action. The constructor inflates a fixed layout and
 * sets negative side margins. Callers then drive each part through setters, and taps on manage
 * reach the Listener only after the ripple animation has played.
 */
package com.galrotro.android.ui.views.tracking;

import android.content.Context;
import android.support.annotation.StringRes;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrotro.android.R;
import com.galrotro.android.ui.animation.AnimationUtils;
import com.galrotro.android.ui.views.GalroTroContentLoadingProgressBar;
import com.galrotro.android.utilities.ViewUtils;

public class TrackingSectionHeaderView extends LinearLayoutCompat {

    /**
     * This may stay null; manage taps are then dropped.
     */
    Listener listener;

    @BindView(R.id.viewDividerTop)
    View viewDividerTop;

    @BindView(R.id.textTitle)
    TextView textTitle;

    @BindView(R.id.textEmpty)
    TextView textEmpty;

    @BindView(R.id.progressLoading)
    GalroTroContentLoadingProgressBar progressLoading;

    public TrackingSectionHeaderView(Context context) {
        super(context);
        setOrientation(LinearLayoutCompat.VERTICAL);
        ViewUtils.initializeCustomView(this, 2130903437);

        // Negative side margins cancel out the parent list's padding
        int unpadAmount = (int) -getResources().getDimension(2131362175);
        MarginLayoutParams marginParams = new MarginLayoutParams(MarginLayoutParams.MATCH_PARENT, MarginLayoutParams.WRAP_CONTENT);
        marginParams.setMarginStart(unpadAmount);
        marginParams.setMarginEnd(unpadAmount);
        setLayoutParams(marginParams);
    }

    public void setTitle(String title) {
        textTitle.setText(title);
    }

    public void setTitle(@StringRes int title) {
        textTitle.setText(title);
    }

    /**
     * The first section hides its top divider with GONE, so the divider also takes up no space.
     */
    public void setIsFirst(boolean isFirst) {
        viewDividerTop.setVisibility(isFirst ? GONE : VISIBLE);
    }

    public void setEmptyText(String text) {
        textEmpty.setText(text);
    }

    public void setEmptyText(@StringRes int text) {
        textEmpty.setText(text);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @OnClick(R.id.textManage)
    public void onClickManage() {
        // The callback runs after the ripple and reads the listener only then, so the most
        // recently set listener wins.
        AnimationUtils.waitForRipple(this, new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onClickManage();
                }
            }
        });
    }

    public String getTitle() {
        // This returns the displayed text, which is the resolved string when the title was set
        // from a resource id.
        return textTitle.getText().toString();
    }

    public void setEmptyVisible(boolean visible) {
        textEmpty.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setLoading(boolean loading) {
        if (loading) {
            progressLoading.show();
        } else {
            progressLoading.hide();
        }
    }

    public interface Listener {
        void onClickManage();
    }

}
