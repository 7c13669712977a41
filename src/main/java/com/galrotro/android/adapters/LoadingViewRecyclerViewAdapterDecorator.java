/*
 * Adds a loading row as the footer of another adapter, using the footer decorator with a delegate
 * that inflates the loading layout.
 */
package com.galrotro.android.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galrotro.android.R;

public final class LoadingViewRecyclerViewAdapterDecorator extends FooterViewRecyclerViewAdapterDecorator {
  public LoadingViewRecyclerViewAdapterDecorator(RecyclerView.Adapter baseAdapter, long footerId) {
    super(baseAdapter, new FooterViewDelegate() {
      @Override
      public View onCreateFooterView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.li_loading, parent, false);
      }

      @Override
      public void onBindFooterView(View view) {

      }
    }, footerId);

    // The footer starts in the state set by this false call; callers switch it later with
    // showFooter.
    showFooter(false);
  }
}
