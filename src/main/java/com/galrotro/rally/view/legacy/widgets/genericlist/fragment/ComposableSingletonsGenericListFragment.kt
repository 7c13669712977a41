/*
 * Declares an empty class with no members, constructor parameters or behavior.
 */
package com.galrotro.rally.view.legacy.widgets.genericlist.fragment

class ComposableSingletonsGenericListFragment
