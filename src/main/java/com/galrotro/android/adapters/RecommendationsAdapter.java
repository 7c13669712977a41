/*
 * Shows recommended events on top of EndlessTypedRecyclerAdapter, building each row as a clickable
 * RecommendationItemView with a white background and a selectable foreground drawable. Row ids
 * come from each event's id.
 */
package com.galrotro.android.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;

import com.galrotro.android.adapters.recycler.EndlessTypedRecyclerAdapter;
import com.galrotro.android.ui.views.RecommendationItemView;
import com.galrotro.android.utilities.ResourcesHelperImpl;
import com.galrotro.api.model.Event;
import com.galrotro.maps.R;

import java.util.List;

public final class RecommendationsAdapter extends EndlessTypedRecyclerAdapter {
  public RecommendationsAdapter(List data) {
    super(data);
  }

  @Override
  public long getItemId(int position) {
    // Every item must be an Event; other types fail the cast.
    Event item = (Event) getItem(position);
    return item.id;
  }

  @Override
  public View onCreateView(ViewGroup parent, int viewType) {
    Context context = parent.getContext();

    RecommendationItemView view = new RecommendationItemView(context);
    // Made clickable so touches reach the view and the selectable foreground can show its pressed
    // state.
    view.setClickable(true);
    view.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
    view.setForeground(ResourcesHelperImpl.INSTANCE.getDrawable(com.galrotro.android.R.drawable.selectable_bg_light));

    return view;
  }
}
