/*
 * Memberless interface that the graph binds the webview repository implementation to.
 */
package com.galrotro.listingdetail.core.repository

interface ListingDetailWebviewRepository
