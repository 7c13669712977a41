/*
 * Declares CheatSheet, an empty class with no members or behavior.
 */
package com.galrotro.android.ui.widgets

class CheatSheet
