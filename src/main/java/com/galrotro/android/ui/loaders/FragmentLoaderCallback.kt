/*
 * Loader callbacks that create a FragmentLoader for the context on every request, whatever the id
 * or args, and do nothing when loading finishes or resets.
 */
package com.galrotro.android.ui.loaders

import android.content.Context
import android.os.Bundle

import androidx.loader.app.LoaderManager
import androidx.loader.content.Loader

class FragmentLoaderCallback<Component>(@JvmField val context: Context) : LoaderManager.LoaderCallbacks<Component> {

    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Component> {
        return FragmentLoader<Component>(context)
    }

    override fun onLoadFinished(loader: Loader<Component>, fragmentComponent: Component?) {}

    override fun onLoaderReset(loader: Loader<Component>) {}
}
