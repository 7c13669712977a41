package com.galrotro.android.adapters.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.galrotro.android.adapters.recycler.holder.AdapterItemView;
import com.galrotro.android.adapters.recycler.holder.TypedHolder;

import java.util.List;

/**
 * Simple extension of the BaseRecyclerAdapter that forces the data items to come from the same kind of
 * View -- hence there is only one RecyclerView.ViewHolder type.
 */
public abstract class TypedHolderRecyclerAdapter<ItemType, ViewType extends View & AdapterItemView<ItemType>>
        extends BaseRecyclerAdapter {
    // Optional global listener we can add
    public AdapterItemClickListener<ItemType, ViewType> itemClickListener;

    /**
     * Simple interface for the case when all views in the list are the same type, i.e. just works if
     * there is a 1-1 mapping between data objects and views.
     */
    public interface AdapterItemClickListener<ItemType, ViewType extends View & AdapterItemView<ItemType>> {
        void onClick(ViewType view, ItemType item, int position);
    }

    public TypedHolderRecyclerAdapter(List items) {
        super(items);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        // The cast holds only for holders made by onCreateViewHolder in this class.
        TypedHolder<ViewType> typedHolder = (TypedHolder<ViewType>) holder;
        ViewType view = typedHolder.mView;

        view.setData((ItemType) item);

        // When this returns false, this class neither sets nor clears the view's click listener,
        // so a listener from an earlier bind of a recycled view stays.
        if (enableGlobalOnClickListener()) {
            view.setOnClickListener(viewClickListener);
        }

        onAfterBindViewHolder(typedHolder, (ItemType) item);
    }

    private View.OnClickListener viewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The listener is read at click time, so it can be set or replaced after binding. When
            // it is null, clicks do nothing.
            if (itemClickListener != null) {
                ViewType castView = (ViewType) v;
                ItemType item = (ItemType) ((AdapterItemView) v).getData();
                // The position is looked up from the view's current data at click time, not stored
                // at bind, so it follows later list changes.
                int position = indexOf(item);

                itemClickListener.onClick(castView, item, position);
            }
        }
    };

    /**
     * Force subclasses to implement this method to return their custom view.
     */
    public abstract ViewType onCreateView(ViewGroup parent, int viewType);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final TypedHolder<ViewType> holder = new TypedHolder<>(onCreateView(parent, viewType));
        return holder;
    }

    /**
     * Simple method folks can use to do any additional setup on the view holder.
     */
    public void onAfterBindViewHolder(TypedHolder<ViewType> viewHolder, ItemType item) {
    }

    /**
     * Defines if this recycler adapter has a global onclick listener, or if its up to the
     * adapter items to define their own.
     */
    public boolean enableGlobalOnClickListener() {
        return true;
    }
}
