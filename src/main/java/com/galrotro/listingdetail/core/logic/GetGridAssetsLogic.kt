package com.galrotro.listingdetail.core.logic

import com.galrotro.listingdetail.core.model.ThumbnailAsset

interface GetGridAssetsLogic {

    class Impl : GetGridAssetsLogic {

        /**
         * Example: lead, one other, and both extras give [lead, typical experience, other], and
         * floor plan is dropped. The fallback is used only when the result would otherwise be
         * empty.
         */
        operator fun invoke(
            leadAsset: ThumbnailAsset?,
            otherAssets: ArrayList<ThumbnailAsset>,
            typicalExperienceAsset: ThumbnailAsset?,
            floorPlanAsset: ThumbnailAsset?,
            fallbackAsset: ThumbnailAsset?,
        ): List<ThumbnailAsset> {
            // Null extras are dropped. Typical experience comes before floor plan in both branches
            // below.
            val extraAssets = listOfNotNull(typicalExperienceAsset, floorPlanAsset)

            // prepare base thumbnails, pictures first (lead), followed by others
            val thumbnails = ArrayList<ThumbnailAsset>()
            if (leadAsset != null) {
                thumbnails.add(leadAsset)
            }
            thumbnails.addAll(otherAssets)

            // Add the extra assets in
            if (thumbnails.size == 2 && extraAssets.isNotEmpty()) {
                // put between the 2 (assumed) pictures
                thumbnails.add(1, extraAssets.first())
            } else if (extraAssets.isNotEmpty()) {
                // else just put at end
                thumbnails.addAll(extraAssets)
            }

            // max 3 thumbnails
            return thumbnails
                .take(3)
                .ifEmpty {
                    // but just in case there was nothing in the assets list:
                    // let's use the fallback asset
                    listOfNotNull(fallbackAsset)
                }
        }
    }
}
