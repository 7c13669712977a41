package com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api

interface BuzzfeedPaginatedController<in Input : Any> {
    /**
     * Load a new page (like vertically scrolling to the bottom)
     */
    fun loadMoreVertically(requestType: RequestType.ApplicationDriven)

    /**
     * Takes only application-driven requests, unlike reload, which accepts any RequestType;
     * replaceCurrentData selects overwrite over append.
     */
    fun loadMore(moduleKey: String, replaceCurrentData: Boolean, requestType: RequestType.ApplicationDriven)

    /**
     * Reload and overwrite all modules from the point of the given module key
     */
    fun reload(moduleKey: String, requestType: RequestType)

    /**
     * Clear a module from the module list
     */
    fun clear(moduleKey: String)
}
