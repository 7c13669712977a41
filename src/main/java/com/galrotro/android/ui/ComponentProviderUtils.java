/*
 * Looks up a component from any object that is a ComponentProvider, and yields null for other
 * objects, for null input, and when getComponent throws an exception.
 */
package com.galrotro.android.ui;

public class ComponentProviderUtils {

    static public Object componentOf(Object obj) {
        try {
            if(obj instanceof ComponentProvider) {
                return ((ComponentProvider<?>) obj).getComponent();
            }
            return null;
        } catch (Exception exc) {}
        return null;
    }

}
