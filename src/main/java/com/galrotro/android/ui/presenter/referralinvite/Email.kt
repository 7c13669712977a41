/*
 * Share option passing zero for both ShareOption constructor arguments.
 */
package com.galrotro.android.ui.presenter.referralinvite

class Email protected constructor() : ShareOption(0, 0)
