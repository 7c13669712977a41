// Stand-in for Android Data Binding (android.databinding / androidx.databinding), which no registry here serves: only what the app calls.
package androidx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Maps data-bound layouts to their generated binding classes. A module's mapper overrides what it
 * knows; by default it knows no layout and depends on no other mapper.
 */
public abstract class DataBinderMapper {
    /** The binding for {@code view}, the root of layout {@code layoutId}, or null if unknown here. */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        return null;
    }

    /** The layout id for a root view tag such as "layout/name_0", or 0 if unknown here. */
    public int getLayoutId(String tag) {
        return 0;
    }

    /** The mappers of the modules this one depends on. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
