package com.galrotro.android.debug.view

import android.content.Context
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import com.galrotro.android.ui.utilities.NoopOnItemSelectedListener

@StabilityInferred(parameters = 0)
class DebugSpinner : LinearLayout {
  /**
   * The only constructor takes just a Context, so instances are built in code.
   */
  constructor(context: Context) : super(context)

  /**
   * Shows [title] over a spinner of [options] set to [selected]; [onSelected] gets each option the
   * user picks afterwards.
   */
  fun setItems(title: String, options: List<String>, selected: String, onSelected: (String) -> Unit) {
    removeAllViews()
    orientation = VERTICAL
    addView(TextView(context).apply { text = title })
    val spinner = Spinner(context)
    spinner.adapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, options)
    spinner.setSelection(options.indexOf(selected).coerceAtLeast(0), false)
    var current = selected
    spinner.onItemSelectedListener = object : NoopOnItemSelectedListener() {
      override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The spinner reports its initial selection too; only a change is passed on.
        if (options[position] != current) {
          current = options[position]
          onSelected(current)
        }
      }
    }
    addView(spinner)
  }
}
