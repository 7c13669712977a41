/*
 * Contract for list sources that can fetch more items or start over.
 */
package com.galrotro.android.ui.interfaces;

public interface Paginator {
    void loadMore();

    void reload();
}
