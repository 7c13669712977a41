package com.galrotro.android.utilities;

/**
 * An interface that enables requesting more data to be loaded.
 */

public interface LoadMoreListener {

    /**
     * Only a signal; no count is passed and no result is returned.
     */
    void requestMore();

}
