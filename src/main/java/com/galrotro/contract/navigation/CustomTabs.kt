package com.galrotro.contract.navigation

/**
 * Opens web pages in custom tabs.
 */
interface CustomTabs {
    /**
     * Tells the custom tabs service that url is likely to be opened next, so it can start loading.
     */
    fun warmUp(url: String)
}
