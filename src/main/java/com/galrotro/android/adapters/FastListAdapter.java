package com.galrotro.android.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * An adapter that merges {@link View} creation/binding, so that items can be view-recycled even when data has changed.
 */
public abstract class FastListAdapter<T> extends BaseAdapter
{
    /**
     * List of items in the adapter.
     */
    protected final List<T> mDataObjects;

    /**
     * An {@link ItemViewAnimator} used when showing items for the first time.
     */
    private ItemViewAnimator mAnimator;

    /**
     * A {@link Context} for creating Views in this List.
     */
    public Context mContext;

    /**
     * The maximum position that has been animated.
     */
    protected int mMaxAnimatedPosition = -1;

    // Constructors
    // ========================================================================

    public FastListAdapter(final Context context, final List<T> dataObjects)
    {
        mContext = context;
        mDataObjects = dataObjects;
    }

    // Adapter
    // ========================================================================

    /**
     * {@inheritDoc}
     */
    @Override
    public final int getCount()
    {
        // A null list counts as empty rather than throwing.
        return mDataObjects != null ? mDataObjects.size() : 0;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final T getItem(final int position)
    {
        return mDataObjects != null ? mDataObjects.get(position) : null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public long getItemId(final int position)
    {
        // Ids are positions, so they are not stable when items are inserted or removed.
        return position;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public View getView(final int position, View convertView, final ViewGroup parent)
    {
        // Reuses a recycled view when one is given. Creation and binding are split so setData runs
        // on new and recycled views alike.
        if (convertView == null)
        {
            convertView = getNewView(parent.getContext(), parent);
        }

        // Only records the highest position reached, and only while an animator is set. Lower
        // positions are left unchanged.
        if (mAnimator != null && mMaxAnimatedPosition < position)
        {
            mMaxAnimatedPosition = position;
        }

        setData(convertView, getItem(position));

        return convertView;
    }

    // Behavior Methods
    // ========================================================================

    /**
     * Returns the View to use to render a given Object.
     */
    public abstract View getNewView(Context context, final ViewGroup parent);

    /**
     * Binds the given object to the given View.
     */
    public abstract void setData(final View view, T object);

    /**
     * Interface for setting an animator to use when showing items for the first time.
     */
    public interface ItemViewAnimator
    {

    }

}
