// Stand-in for Android Data Binding (android.databinding / androidx.databinding), which no registry here serves: only what the app calls.
package android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Base of the generated data binding classes: finds the bound views of a layout
 * ({@link #mapBindings}), remembers the binding of its root view and runs
 * {@link #executeBindings()} after {@link #requestRebind()} (on the root's next message loop turn)
 * or at once from {@link #executePendingBindings()}.
 */
public abstract class ViewDataBinding implements ViewBinding {
    private static final Map<View, ViewDataBinding> BINDINGS = new WeakHashMap<>();

    private final View mRoot;
    private final DataBindingComponent mBindingComponent;
    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;

    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            executePendingBindings();
        }
    };

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root) {
        mBindingComponent = bindingComponent;
        mRoot = root;
    }

    /** Where the layout's included layouts sit; the app's bindings pass none. */
    public static final class IncludedLayouts {
    }

    @Override
    public View getRoot() {
        return mRoot;
    }

    /** Whether a bound value changed since the last {@link #executeBindings()}. */
    public abstract boolean hasPendingBindings();

    /** Applies the bound values to the views. */
    protected abstract void executeBindings();

    /** Marks every bound value changed and asks for a rebind. */
    public abstract void invalidateAll();

    /** Sets a layout variable; false when the layout has none of that id. */
    public abstract boolean setVariable(int variableId, Object variable);

    /** Reacts to a change of an observed field; true when a rebind is needed. */
    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /** Applies pending changes now, on the calling (UI) thread. */
    public void executePendingBindings() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    /** Schedules {@link #executePendingBindings()} on the root view's thread. */
    protected void requestRebind() {
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        mRoot.post(mRebindRunnable);
    }

    /** Records this binding as the binding of {@code view}. */
    protected void setRootTag(View view) {
        synchronized (BINDINGS) {
            BINDINGS.put(view, this);
        }
    }

    /** The binding recorded for {@code view}, or null. */
    static ViewDataBinding getBinding(View view) {
        synchronized (BINDINGS) {
            return view != null ? BINDINGS.get(view) : null;
        }
    }

    /**
     * Finds the bound views under {@code root}: the root by its "layout/..._N" tag, views tagged
     * "binding_N" at index N and views whose id {@code viewsWithIds} maps to an index. Views that
     * already belong to another binding are skipped with their children.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds,
            boolean isRoot) {
        if (getBinding(view) != null) {
            return;
        }
        Object tag = view.getTag();
        boolean mapped = false;
        if (tag instanceof String) {
            String tagString = (String) tag;
            if (isRoot && tagString.startsWith("layout")) {
                mapped = put(bindings, trailingIndex(tagString), view);
            } else if (tagString.startsWith("binding_")) {
                mapped = put(bindings, parseIndex(tagString.substring("binding_".length())), view);
            }
        }
        if (!mapped && viewsWithIds != null && view.getId() != View.NO_ID) {
            put(bindings, viewsWithIds.get(view.getId(), -1), view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    private static boolean put(Object[] bindings, int index, View view) {
        if (index < 0 || index >= bindings.length) {
            return false;
        }
        if (bindings[index] == null) {
            bindings[index] = view;
        }
        return true;
    }

    private static int trailingIndex(String tag) {
        int underscore = tag.lastIndexOf('_');
        return underscore < 0 ? -1 : parseIndex(tag.substring(underscore + 1));
    }

    private static int parseIndex(String digits) {
        try {
            return Integer.parseInt(digits);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
