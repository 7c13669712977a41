/*
 * Member-less interface paired with an empty Impl that implements it.
 */
package com.galrotro.listingdetail.core.logic

interface ReorderSeatFeatureAssetsLogic {

    class Impl : ReorderSeatFeatureAssetsLogic
}
