package com.galrotro.android.maps.core

/**
 * Price markers drawn as a pill with an icon instead of a deal-score sprite. The style registers
 * one image under each name: [imageName] for the normal pill, [imageNameSelected] for the selected
 * one. The order matches the icons the style update registers (marquee, cheapest, deal).
 */
enum class CustomMarkerImage(val imageName: String, val imageNameSelected: String) {
    MARQUEE("price-marker-marquee", "price-marker-marquee-selected"),
    CHEAPEST("price-marker-cheapest", "price-marker-cheapest-selected"),
    BEST_DEAL("price-marker-best-deal", "price-marker-best-deal-selected"),
}
