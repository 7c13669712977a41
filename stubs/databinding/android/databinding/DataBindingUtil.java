// Stand-in for Android Data Binding (android.databinding / androidx.databinding), which no registry here serves: only what the app calls.
package android.databinding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Binds views of data-bound layouts through the app's {@link DataBinderMapper}: the generated
 * {@code androidx.databinding.DataBinderMapperImpl} where present, else the module mapper
 * {@code <application package>.DataBinderMapperImpl}, with the mappers each one depends on.
 */
public final class DataBindingUtil {
    private static DataBindingComponent sDefaultComponent;
    private static List<DataBinderMapper> sMappers;

    private DataBindingUtil() {
    }

    /** The component used when none is given; null unless the app set one. */
    public static DataBindingComponent getDefaultComponent() {
        return sDefaultComponent;
    }

    /**
     * The binding of {@code root}, created through the mappers if it has none yet.
     *
     * @throws IllegalArgumentException when {@code root} is not the root of a data-bound layout
     */
    @SuppressWarnings("unchecked")
    public static <T extends ViewBinding> T bind(View root) {
        ViewDataBinding existing = ViewDataBinding.getBinding(root);
        if (existing != null) {
            return (T) existing;
        }
        Object tag = root.getTag();
        if (!(tag instanceof String)) {
            throw new IllegalArgumentException("View is not a binding layout");
        }
        for (DataBinderMapper mapper : mappers(root)) {
            int layoutId = mapper.getLayoutId((String) tag);
            if (layoutId != 0) {
                ViewDataBinding binding = mapper.getDataBinder(sDefaultComponent, root, layoutId);
                if (binding != null) {
                    return (T) binding;
                }
            }
        }
        throw new IllegalArgumentException("View is not a binding layout. Tag: " + tag);
    }

    private static synchronized List<DataBinderMapper> mappers(View view) {
        if (sMappers == null) {
            List<DataBinderMapper> mappers = new ArrayList<>();
            DataBinderMapper root = instantiate("androidx.databinding.DataBinderMapperImpl");
            if (root == null) {
                root = instantiate(view.getContext().getPackageName() + ".DataBinderMapperImpl");
            }
            addWithDependencies(root, mappers, new HashSet<Class<?>>());
            sMappers = mappers;
        }
        return sMappers;
    }

    private static void addWithDependencies(DataBinderMapper mapper, List<DataBinderMapper> out,
            Set<Class<?>> seen) {
        if (mapper == null || !seen.add(mapper.getClass())) {
            return;
        }
        out.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            addWithDependencies(dependency, out, seen);
        }
    }

    private static DataBinderMapper instantiate(String className) {
        try {
            Class<?> type = Class.forName(className);
            if (!DataBinderMapper.class.isAssignableFrom(type)) {
                return null;
            }
            return (DataBinderMapper) type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | LinkageError e) {
            return null;
        }
    }
}
