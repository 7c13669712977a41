/*
 * Builds the carousel's image list for one listing and replaces the adapter's contents with it. It
 * runs from the posted queue, so vfsContainer's measured size is known and can be passed to the
 * map URI factories.
 */
package com.galrotro.android.ui.views.listing.hybrid.vertical.items

import android.net.Uri

class VerticalListingsListListingItemViewSetImagesRunnable(
    private val setImages: VerticalListingsListListingItemViewSetImages
) : Runnable {
    override fun run() {
        setImages.view.binding.vfsContainer.run {
            // Width and height are read when the runnable runs, not when it is created, so the
            // maps are requested at the container's current size.
            val width = this.width
            val height = this.height

            // The section map is built only when normalizedSectionName is non-null.
            setImages.listItem.let { listItem ->
                val sectionMap = listItem.seatLocation.normalizedSectionName
                    ?.let {
                        listItem.sectionLevelMapUriFactory.buildSectionMapUri(
                            sectionName = it,
                            width = width,
                            height = height
                        )
                    }
                    ?.let {
                        Uri.parse(it)
                    }

                var rowMap: Uri? = null
                // The row map needs both a normalized section and a normalized row; if either is
                // null, rowMap stays null.
                listItem.seatLocation.let { seatLocation ->
                    seatLocation.normalizedSectionName?.let { normalizedSection ->
                        seatLocation.normalizedRowName?.let { normalizedRow ->
                            listItem.rowLevelMapUriFactory.buildRowMapUri(
                                sectionName = normalizedSection,
                                rowName = normalizedRow,
                                width = width,
                                height = height
                            )
                        }
                    }
                }?.let {
                    rowMap = Uri.parse(it)
                }

                // The order is view-from-seat, section map, then row map, with nulls dropped; for
                // example, no row name gives two images.
                val imageUrls = listOfNotNull(
                    listItem.viewFromSeat,
                    sectionMap,
                    rowMap
                )

                setImages.view.listingContextImageAdapter.run {
                    // Clearing before adding replaces the previous listing's images instead of
                    // appending to them.
                    items.clear()
                    items.addAll(imageUrls)
                    notifyDataSetChanged()
                }
            }
        }
    }
}
