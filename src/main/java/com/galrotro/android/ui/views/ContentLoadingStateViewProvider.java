/*
 * Supplies the view for one MultiStateView state. onCreateStateView inflates the loading layout,
 * binds the progress bar through ButterKnife and sets its delay and minimum show time.
 * onBeforeViewShown resets and shows that bar before each appearance.
 */
package com.galrotro.android.ui.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meetme.android.multistateview.MultiStateView;
import com.galrotro.android.R;

public class ContentLoadingStateViewProvider implements MultiStateView.StateViewProvider {

    /**
     * Both values are passed to the bar on every inflate.
     */
    private int minDelayMs = 500;
    private int minShowtime = 500;

    @BindView(R.id.progress_loading) GalroTroContentLoadingProgressBar progressLoading;

    @Override
    public final View onCreateStateView(Context context, ViewGroup root, int state) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_loading, root, false);
        ButterKnife.bind(this, view);

        progressLoading.setMinDelayMs(minDelayMs);
        progressLoading.setMinShowTime(minShowtime);

        return view;
    }

    @Override
    public final void onBeforeViewShown(int state, View view) {
        // Uses the bar bound by the most recent onCreateStateView, so it must not run before that
        // method. Hiding first and then showing restarts the bar on each appearance.
        progressLoading.hideImmediately();
        progressLoading.show();
    }
}
