/*
 * Contract for a view that is given one item of ItemType and can hand it back.
 */
package com.galrotro.android.adapters.recycler.holder;

public interface AdapterItemView<ItemType> {
    void setData(ItemType data);

    ItemType getData();
}
