/*
 * Feeds split options to a spinner through MaterialSpinnerAdapter, holding its own copy of the
 * options list. getView reuses a ViewHolderMarketplaceSplit stored in each row view's tag. The
 * drop-down rows are built by the same method, so both look alike. Item ids are simply the
 * positions.
 */
package com.galrotro.android.adapters;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.galrotro.android.adapters.viewholders.ViewHolderMarketplaceSplit;
import com.galrotro.api.model.sales.SplitOption;

import java.util.ArrayList;
import java.util.List;

public final class MarketplaceSplitAdapter extends MaterialSpinnerAdapter {
  private List<SplitOption> options = new ArrayList<>();

  public MarketplaceSplitAdapter() {
    super();
  }

  @Override
  public int getCount() {
    return options.size();
  }

  @Override
  public SplitOption getItem(int position) {
    return options.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolderMarketplaceSplit viewHolder;
    // A new holder is tagged on its own view so that a recycled convertView hands it back.
    if (convertView == null) {
      viewHolder = new ViewHolderMarketplaceSplit(parent);
      viewHolder.itemView.setTag(viewHolder);
    } else {
      viewHolder = (ViewHolderMarketplaceSplit) convertView.getTag();
    }

    viewHolder.bindData(options.get(position));

    return viewHolder.itemView;
  }

  @NonNull
  @Override
  public View getDropDownViewInternal(final int position, View convertView, ViewGroup parent) {
    return getView(position, convertView, parent);
  }

  /**
   * Copies the given options into the internal list, so later changes to the caller's list have no
   * effect until setOptions is called again; an empty list leaves the spinner with no rows.
   */
  public void setOptions(List<SplitOption> options) {
    this.options.clear();
    this.options.addAll(options);

    notifyDataSetChanged();
  }
}
