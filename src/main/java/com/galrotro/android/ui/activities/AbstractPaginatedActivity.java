/*
 * Shows the pages a subclass supplies in a ViewPager, using the page views themselves as adapter
 * items. initPages builds the pages, getPages returns them, and setContentView creates the adapter
 * and attaches it. The adapter keeps one shared map of view hierarchy states keyed by view id, so
 * pages keep their state when they are removed and added back. setPrimaryItem tracks currentIndex,
 * and goForward, goTo and back navigation use it to move the pager.
 */
package com.galrotro.android.ui.activities;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.galrotro.android.ui.interfaces.Page;
import com.galrotro.android.ui.interfaces.PaginatedNavigator;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractPaginatedActivity<T extends Parcelable, Component> extends BaseFragmentActivity<T, Component> implements PaginatedNavigator {

  @BindView(2131689721) FrameLayout pagerRoot;
  @BindView(2131689722) ViewPager pager;

  private PagerAdapter adapter;

  /**
   * Updated only in setPrimaryItem. Back, forward, current and onResume all read it, so getPages
   * must never be empty.
   */
  protected int currentIndex;
  /**
   * Compared by identity, so repeated setPrimaryItem calls for the same page do nothing.
   */
  private Object currentItem;

  @Override
  protected final void setContentView() {
    setContentView(2130903093);

    // Must run before the adapter is built, because the adapter copies getPages() into cachedPages
    // when it is constructed.
    initPages();

    adapter = new PagerAdapter() {

      SparseArray<Parcelable> viewStates = new SparseArray<>();

      // The page order as of the last notifyDataSetChanged, which getItemPosition compares
      // against.
      List<Page> cachedPages = new ArrayList<>(getPages());

      @Override
      public int getCount() {
        return getPages().size();
      }

      @Override
      public boolean isViewFromObject(View view, Object o) {
        return view == o;
      }

      @Override
      public int getItemPosition(Object object) {
        // A removed page gives POSITION_NONE, so it is destroyed. A page still at its old index is
        // unchanged. Otherwise the new index is returned: a page cached at index 2 and now at
        // index 1 returns 1.
        int position = getPages().indexOf(object);
        int cachedPosition = cachedPages.indexOf(object);
        if (position == -1) {
          return POSITION_NONE;
        } else if(cachedPosition == position){
          return POSITION_UNCHANGED;
        } else {
          return position;
        }
      }

      @Override public Object instantiateItem(ViewGroup container, int position) {
        // The id comes from the page tag's hash, so restoreHierarchyState finds the state this
        // page saved under the same id in viewStates.
        Page newView = getPages().get(position);
        newView.setNavigator(AbstractPaginatedActivity.this);
        ((View) newView).setId(newView.getPageTag().hashCode());
        ((View) newView).restoreHierarchyState(viewStates);
        container.addView((View) newView);
        return newView;
      }

      @Override
      public void destroyItem(ViewGroup container, int position, Object object) {
        Page pageView = (Page) object;
        // The page is detached from navigation and its state is saved before the view leaves the
        // container.
        pageView.setNavigator(PaginatedNavigator.NOOP_NAVIGATOR);
        ((View) pageView).saveHierarchyState(viewStates);
        container.removeView((View) pageView);
      }

      @Override
      public Parcelable saveState() {
        //save all pages not just the ones we inflated
        for (View view : getPages()) {
          // Only views with isSaveFromParentEnabled are saved.
          if (view.isSaveFromParentEnabled()) {
            view.saveHierarchyState(viewStates);
          }
        }

        Bundle bundle = new Bundle();
        bundle.putSparseParcelableArray("viewStates", viewStates);
        return bundle;
      }

      @Override
      public void restoreState(Parcelable state, ClassLoader loader) {
        Bundle bundle = (Bundle) state;
        // The class loader lets the saved view states be unparcelled.
        bundle.setClassLoader(AbstractPaginatedActivity.class.getClassLoader());
        viewStates = bundle.getSparseParcelableArray("viewStates");
      }

      @Override
      public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        if (currentItem != object) {
          currentItem = object;
          // onPageActive runs once for each real change of page, on the newly shown page.
          getPages().get(position).onPageActive();
          getPages().get(currentIndex);
          AbstractPaginatedActivity.this.currentIndex = position;
        }
      }

      @Override
      public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        cachedPages.clear();
        cachedPages.addAll(getPages());
      }
    };
    this.pager.setAdapter(adapter);
    // Refreshes cachedPages and sets the offscreen limit.
    notifyPagesChanged();
  }

  @Override
  protected void onResume() {
    super.onResume();
    getPages().get(currentIndex).onPageActive();
  }

  @Override protected void onPause() {
    getPages().get(currentIndex);
    super.onPause();
  }

  /**
   * With 3 pages, index 2 gives false.
   */
  public boolean canGoForward(){
    return currentIndex < (getPages().size() - 1);
  }

  @Override public boolean goForward() {
    if (canGoForward()) {
      pager.setCurrentItem(currentIndex + 1, true);
      return true;
    } else {
        return false;
    }
  }

  @Override
  public final boolean goTo(Page page) {
    // A page not in the list gives -1, so nothing moves. Unlike goForward and back, this jump is
    // not animated.
    int index = getPages().indexOf(page);

    if (index >= 0 && index < getPages().size()) {
      this.pager.setCurrentItem(index);
      return true;
    }

    return false;
  }

  @Nullable @Override
  public final Page current() {
    return getPages().get(currentIndex);
  }

  @Override
  public void onBackPressed() {
    boolean consumed = false;

    // On any page but the first, back moves one page left with animation. On the first page, the
    // default back behaviour runs.
    if (currentIndex > 0) {
      consumed = true;
      this.pager.setCurrentItem(currentIndex - 1, true);
    }

    if (!consumed) {
      super.onBackPressed();
    }
  }

  protected abstract void initPages();

  public final void notifyPagesChanged(){
    adapter.notifyDataSetChanged();
    // A limit equal to the page count keeps every page attached, so they are not destroyed while
    // paging.
    this.pager.setOffscreenPageLimit(adapter.getCount());
  }
  protected abstract <P extends View & Page> List<P> getPages();
}
