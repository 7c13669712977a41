/*
 * A ViewPager adapter that shows each discovery content item as a page, building a fresh view per
 * item from its data type. Pages are keyed by their views: instantiateItem returns the view,
 * isViewFromObject compares identity, and getItemPosition maps a view back to its item's index by
 * id. As the current page nears the end of `content`, setPrimaryItem asks the listener for more
 * items, and while `loading` is true one narrow extra page is counted past the last item.
 */
package com.galrotro.android.adapters.discovery;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.galrotro.android.adapters.recycler.holder.AdapterItemView;
import com.galrotro.android.ui.util.DebouncingOnClickListener;
import com.galrotro.android.ui.views.discovery.content.DiscoveryInvalidView;
import com.galrotro.android.ui.views.discovery.content.horizontal.featured.DiscoveryListHorizontalFeaturedEventFeaturedView;
import com.galrotro.android.ui.views.discovery.content.horizontal.featured.DiscoveryListHorizontalFeaturedListPointerFeaturedView;
import com.galrotro.android.ui.views.discovery.content.horizontal.featured.DiscoveryListHorizontalFeaturedPerformerFeaturedView;
import com.galrotro.android.ui.views.discovery.content.horizontal.featured.DiscoveryListHorizontalFeaturedVenueFeaturedView;
import com.galrotro.android.utilities.LoadMoreListener;
import com.galrotro.api.model.discovery.content.DiscoveryContent;
import com.galrotro.api.model.discovery.content.DiscoveryContentDataType;
import com.galrotro.java.util.Lists;

import java.util.ArrayList;
import java.util.List;

public final class DiscoveryListHorizontalFeaturedAdapter extends PagerAdapter {

  /**
   * Items shown as pages; page count, page creation, position lookup and the load-more check all
   * read it.
   */
  public List<DiscoveryContent> content = new ArrayList<>();
  /**
   * How many pages from the end load-more starts to be requested; see setPrimaryItem.
   */
  public int loadMoreThreshold;

  @Nullable public Listener listener;
  /**
   * When true, getCount adds one page past the last item.
   */
  private boolean loading;
  private View.OnClickListener clickListener = new DebouncingOnClickListener() {
    @Override
    public void doClick(final View v) {
      if (listener != null && v instanceof AdapterItemView) {
        final DiscoveryContent data = ((AdapterItemView<DiscoveryContent>) v).getData();
        final int rank = Lists.findIndexOf(data, content, (lhs, rhs) -> lhs.getId().equals(rhs.getId()));
        listener.onClickContent((AdapterItemView<? extends DiscoveryContent>) v, rank);
      }
    }
  };

  /**
   * Last page reported as primary; starting at -1 makes the first report count as a change.
   */
  private int previousPrimaryPosition = -1;

  @Override
  public Object instantiateItem(final ViewGroup container, final int position) {
    // The extra loading page has no item, so no view is created for it and null is its key.
    if (position >= content.size()) {
      return null;
    }

    final DiscoveryContent content = this.content.get(position);
    final View view = createView(content, container.getContext());
    // Both -1 values are ViewGroup.LayoutParams.MATCH_PARENT, so the page fills the container.
    container.addView(view, new ViewGroup.LayoutParams(-1, -1));
    ((AdapterItemView<DiscoveryContent>) view).setData(content);
    return view;
  }

  @Override
  public void setPrimaryItem(final ViewGroup container, final int position, final Object
    object) {
    super.setPrimaryItem(container, position, object);
    // With 10 items and a threshold of 3, positions above 6, that is 7 to 9, request more; a
    // threshold of 0 triggers on no item page at all. Comparing with the previous position stops
    // repeated calls for the same page from requesting again.
    if (previousPrimaryPosition != position && listener != null
        && position > (content.size() - 1) - loadMoreThreshold) {
      listener.requestMore();
    }

    // Updated whether or not a request was made, so staying on one page never requests twice in a
    // row.
    previousPrimaryPosition = position;
  }

  @Override
  public void destroyItem(final ViewGroup container, final int position, final Object
    object) {
    // The object is the view returned by instantiateItem, so removing it undoes the addView there.
    container.removeView((View) object);
  }

  @Override
  public int getItemPosition(final Object object) {
    // Pages are found again by id, so after a data change a page keeps its view at its item's new
    // index, while a page whose item is gone gets POSITION_NONE and is destroyed.
    if (object instanceof AdapterItemView) {
      final DiscoveryContent feedItem = ((AdapterItemView<DiscoveryContent>) object).getData();
      final int index = Lists.findIndexOf(feedItem, content, (lhs, rhs) -> lhs.getId().equals(rhs.getId()));
      if (index >= 0) {
        return index;
      } else {
        return POSITION_NONE;
      }
    } else {
      return super.getItemPosition(object);
    }
  }

  @Override
  public int getCount() {
    int size = content.size();
    if (loading) {
      size += 1;
    }

    return size;
  }

  @Override
  public boolean isViewFromObject(final View view, final Object object) {
    // Keys are the page views themselves, so identity is the match.
    return view == object;
  }

  @Override
  public float getPageWidth(final int position) {
    // The loading page beyond the items takes a quarter of the width; item pages take the full
    // width.
    if (position >= content.size()) {
      return 0.25f;
    }

    return 1f;
  }

  private View createView(final DiscoveryContent data, final Context context) {
    final View
      view;
    // A null data type, or any type without a case below, gets the invalid view, which has no
    // click listener attached.
    final DiscoveryContentDataType dataType = data.getDataType();
    if (dataType == null) {
      view = new DiscoveryInvalidView(context);
    } else {
      switch (dataType) {
        case EVENT:
          final DiscoveryListHorizontalFeaturedEventFeaturedView
            horizontalFeaturedEventFeaturedView = new DiscoveryListHorizontalFeaturedEventFeaturedView(context);
          horizontalFeaturedEventFeaturedView.setOnClickListener(clickListener);
          view = horizontalFeaturedEventFeaturedView;
          break;

        case PERFORMER:
          final DiscoveryListHorizontalFeaturedPerformerFeaturedView horizontalFeaturedPerformerFeaturedView =
            new DiscoveryListHorizontalFeaturedPerformerFeaturedView(context);
          horizontalFeaturedPerformerFeaturedView.setOnClickListener(clickListener);
          view = horizontalFeaturedPerformerFeaturedView;
          break;

        case VENUE:
          final DiscoveryListHorizontalFeaturedVenueFeaturedView horizontalFeaturedVenueFeaturedView =
            new DiscoveryListHorizontalFeaturedVenueFeaturedView(context);
          horizontalFeaturedVenueFeaturedView.setOnClickListener(clickListener);
          view = horizontalFeaturedVenueFeaturedView;
          break;

        case LIST_POINTER:
          final DiscoveryListHorizontalFeaturedListPointerFeaturedView
            horizontalFeaturedListPointerFeaturedView = new DiscoveryListHorizontalFeaturedListPointerFeaturedView(
            context);
          horizontalFeaturedListPointerFeaturedView.setOnClickListener(clickListener);
          view = horizontalFeaturedListPointerFeaturedView;
          break;

        default:
          view = new DiscoveryInvalidView(context);
          break;
      }
    }

    return view;
  }

  /**
   * Adds the click callback to the load-more callback; the rank is the clicked item's index in
   * `content`, found by id.
   */
  public interface Listener extends LoadMoreListener {

    void onClickContent(AdapterItemView<? extends DiscoveryContent> itemView, long rank);
  }
}
