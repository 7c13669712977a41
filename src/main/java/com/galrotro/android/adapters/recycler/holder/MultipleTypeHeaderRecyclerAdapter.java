package com.galrotro.android.adapters.recycler.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galrotro.android.adapters.viewholders.ViewHolderData;

import java.util.Arrays;
import java.util.List;

/**
 * Shows several lists one after another. Each list takes its size plus 2 positions: a header
 * before its rows and an empty footer after them, so a list with no rows still shows its header.
 * Rows get the view type their list gives plus 2; types 0 and 1 are the header and the footer.
 */
public abstract class MultipleTypeHeaderRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int VIEW_TYPE_HEADER = 0;
    public static final int VIEW_TYPE_FOOTER = 1;
    private static final int VIEW_TYPE_OFFSET = 2;

    /**
     * The lists as passed in, by reference: callers change them in place and notify the adapter.
     */
    public final List<List<T>> data;

    @SafeVarargs
    public MultipleTypeHeaderRecyclerAdapter(List<T>... lists) {
        this.data = Arrays.asList(lists);
    }

    protected abstract int getViewTypeForList(int listIndex, int positionInList);

    public abstract ViewHolderHeader onCreateViewHolderHeader(ViewGroup parent);

    public abstract ViewHolderData<T> onCreateViewHolderData(ViewGroup parent, int viewType);

    public void onBindViewHolderData(ViewHolderData<T> holder, T object) {
        holder.bindData(object);
    }

    /**
     * Stable id of a row; subclasses that call setHasStableIds(true) override this.
     */
    public long getItemIdForChildInList(T object, int positionInList) {
        return RecyclerView.NO_ID;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (List<T> list : data) {
            count += list.size() + 2;
        }
        return count;
    }

    /**
     * The index of the list whose header, rows or footer sit at position.
     */
    public int getListIndexForPosition(int position) {
        int start = 0;
        for (int index = 0; index < data.size(); index++) {
            start += data.get(index).size() + 2;
            if (position < start) {
                return index;
            }
        }
        throw new IndexOutOfBoundsException("position " + position + " is past the last list");
    }

    /**
     * The position of the first row of list listIndex, that is every position before it including
     * its own header.
     */
    public int getItemsBeforeList(int listIndex) {
        int count = 0;
        for (int index = 0; index < listIndex; index++) {
            count += data.get(index).size() + 2;
        }
        return count + 1;
    }

    @Override
    public int getItemViewType(int position) {
        int listIndex = getListIndexForPosition(position);
        int positionInList = position - getItemsBeforeList(listIndex);
        if (positionInList < 0) {
            return VIEW_TYPE_HEADER;
        }
        if (positionInList >= data.get(listIndex).size()) {
            return VIEW_TYPE_FOOTER;
        }
        return getViewTypeForList(listIndex, positionInList) + VIEW_TYPE_OFFSET;
    }

    @Override
    public long getItemId(int position) {
        int listIndex = getListIndexForPosition(position);
        int positionInList = position - getItemsBeforeList(listIndex);
        // Headers and footers take negative ids, apart from any row id.
        if (positionInList < 0) {
            return -(2L * listIndex + 1);
        }
        if (positionInList >= data.get(listIndex).size()) {
            return -(2L * listIndex + 2);
        }
        return getItemIdForChildInList(data.get(listIndex).get(positionInList), positionInList);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_HEADER:
                return onCreateViewHolderHeader(parent);
            case VIEW_TYPE_FOOTER:
                View footer = new View(parent.getContext());
                footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
                return new RecyclerView.ViewHolder(footer) { };
            default:
                return onCreateViewHolderData(parent, viewType - VIEW_TYPE_OFFSET);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int listIndex = getListIndexForPosition(position);
        int positionInList = position - getItemsBeforeList(listIndex);
        List<T> list = data.get(listIndex);
        if (positionInList < 0) {
            ((ViewHolderHeader) holder).bindHeader(listIndex, list.isEmpty());
        } else if (positionInList < list.size()) {
            onBindViewHolderData((ViewHolderData<T>) holder, list.get(positionInList));
        }
    }

    /**
     * The header above each list; bindHeader tells it which list and whether that list is empty.
     */
    public abstract static class ViewHolderHeader extends RecyclerView.ViewHolder {
        public int listIndex = -1;

        public ViewHolderHeader(View itemView) {
            super(itemView);
        }

        public void bindHeader(int listIndex, boolean isListEmpty) {
            this.listIndex = listIndex;
        }
    }
}
