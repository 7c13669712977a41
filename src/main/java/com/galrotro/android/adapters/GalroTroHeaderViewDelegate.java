/*
 * Supplies the header row for the header decorator. onCreateHeaderView inflates the default header
 * layout and stores a HeaderViewHolder as the view's tag. onBindHeaderView reads that tag back to
 * set the title text and the visibility of both dividers. The three public fields are read at each
 * bind, so changes show only after the header is rebound, for example through the decorator's
 * notifyHeaderChanged.
 */
package com.galrotro.android.adapters;

import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrotro.android.R;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class GalroTroHeaderViewDelegate implements HeaderViewRecyclerViewAdapterDecorator.HeaderViewDelegate<View> {
  /**
   * String resource id, resolved against the view's resources on every bind.
   */
  @StringRes public int headerString;
  public boolean topDividerEnabled;
  public boolean bottomDividerEnabled;

  public GalroTroHeaderViewDelegate(@StringRes int headerString) {
    this.headerString = headerString;
  }

  @Override
  public View onCreateHeaderView(ViewGroup parent) {
    final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.li_header_default, parent, false);
    view.setTag(new HeaderViewHolder(view));
    return view;
  }

  @Override
  public void onBindHeaderView(View view) {
    // Works only on views made by onCreateHeaderView, since the cast relies on the tag set there.
    final HeaderViewHolder headerViewHolder = (HeaderViewHolder) view.getTag();
    headerViewHolder.header.setText(view.getResources().getString(headerString));
    // Hidden dividers use GONE, so they take no space in the row.
    headerViewHolder.topDivider.setVisibility(topDividerEnabled ? View.VISIBLE : View.GONE);
    headerViewHolder.bottomDivider.setVisibility(bottomDividerEnabled ? View.VISIBLE : View.GONE);
  }

  static final class HeaderViewHolder {
    @BindView(R.id.header) GalroTroTextView header;
    @BindView(R.id.top_divider) View topDivider;
    @BindView(R.id.bottom_divider) View bottomDivider;

    HeaderViewHolder(View view) {
      // Fills the three annotated fields from the view through the binding class above.
      ButterKnife.bind(this, view);
    }
  }
}
