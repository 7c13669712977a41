/*
 * Records one hooked text field by screen class name and field id, holding the EditText weakly so
 * this list does not keep a destroyed screen's views in memory.
 */
package com.caltenor.ai.mdisdk;

import android.widget.EditText;

import java.lang.ref.WeakReference;

public final class MonitoredField {
    public final String fieldId;
    public final WeakReference<EditText> fieldRef;
    public final String screenName;

    public MonitoredField(String str, String str2, EditText editText) {
        this.screenName = str;
        this.fieldId = str2;
        this.fieldRef = new WeakReference<>(editText);
    }
}
