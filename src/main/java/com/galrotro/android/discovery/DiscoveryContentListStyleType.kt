/*
 * Four display styles for a discovery content list: feature, horizontal, list bar and vertical.
 */
package com.galrotro.android.discovery

enum class DiscoveryContentListStyleType {
    FEATURE, HORIZONTAL, LIST_BAR, VERTICAL
}
