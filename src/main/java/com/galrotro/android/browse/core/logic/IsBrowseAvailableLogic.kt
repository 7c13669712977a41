/*
 * Declares an interface with no members and an empty nested Impl.
 */
package com.galrotro.android.browse.core.logic

interface IsBrowseAvailableLogic {

    class Impl : IsBrowseAvailableLogic
}
