// Stand-in for the Iterate surveys SDK (com.iteratehq.iterate), which no registry here serves: only what the app calls.
package com.iteratehq.iterate.view

import androidx.fragment.app.DialogFragment

/** The stand-in never shows a prompt; the class exists so restored fragments can be recognised. */
class PromptView : DialogFragment()
