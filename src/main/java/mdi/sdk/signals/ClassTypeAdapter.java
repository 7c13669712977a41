/*
 * Typed adapter built for a given class; all work is done by its superclass constructor.
 */
package mdi.sdk.signals;

public final class ClassTypeAdapter extends com.caltenor.mdiJson.internal.bind.TypedAdapter {
    public ClassTypeAdapter(Class cls) {
        super(cls);
    }
}
