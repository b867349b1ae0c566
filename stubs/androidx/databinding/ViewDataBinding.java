// Stand-in for androidx.databinding:databinding-runtime (not served): ViewDataBinding, the base of
// the generated binding classes. Field changes post a rebind to the main thread.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class ViewDataBinding extends BaseObservable {
    private static final Map<View, ViewDataBinding> sRootBindings = new WeakHashMap<>();

    private final View mRoot;
    private final DataBindingComponent mBindingComponent;
    private final Object[] mLocalFieldObservers;
    /**
     * The library posts rebinds as Choreographer frame callbacks on newer API levels; this stub
     * always posts them to a main-thread Handler.
     */
    private final Handler mUIThreadHandler = new Handler(Looper.getMainLooper());
    private boolean mPendingRebind = false;
    private LifecycleOwner mLifecycleOwner;

    /** A view that is not in a window (yet, or any more) is bound when it is attached again. */
    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            if (!mRoot.isAttachedToWindow()) {
                mRoot.removeOnAttachStateChangeListener(mReattachListener);
                mRoot.addOnAttachStateChangeListener(mReattachListener);
                return;
            }
            executePendingBindings();
        }
    };

    private final View.OnAttachStateChangeListener mReattachListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            v.removeOnAttachStateChangeListener(this);
            mRebindRunnable.run();
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
        }
    };

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mBindingComponent = (DataBindingComponent) bindingComponent;
        mRoot = root;
        mLocalFieldObservers = new Object[localFieldCount];
    }

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public View getRoot() {
        return mRoot;
    }

    /** LiveData fields are observed only while an owner is set; setting one re-observes them. */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        mLifecycleOwner = lifecycleOwner;
        for (Object listener : mLocalFieldObservers) {
            if (listener instanceof LiveDataListener) {
                ((LiveDataListener) listener).observe(lifecycleOwner);
            }
        }
    }

    /**
     * There is no re-entry guard and there are no rebind callbacks here; the library's version
     * turns a call made during binding into a later rebind and notifies its OnRebindCallbacks.
     */
    public void executePendingBindings() {
        mUIThreadHandler.removeCallbacks(mRebindRunnable);
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /**
     * This stub schedules a rebind whatever the owner's state; the library skips it while the
     * lifecycle owner is not at least STARTED.
     */
    protected void requestRebind() {
        synchronized (this) {
            if (mPendingRebind) return;
            mPendingRebind = true;
        }
        mUIThreadHandler.post(mRebindRunnable);
    }

    protected void setRootTag(View view) {
        // This stub keeps the binding in a static weak map; the library stores it as a tag on the
        // view under its own id, and getBinding reads that tag.
        sRootBindings.put(view, this);
    }

    static ViewDataBinding getBinding(View view) {
        return view == null ? null : sRootBindings.get(view);
    }

    protected boolean updateRegistration(int localFieldId, Observable observable) {
        if (observable == null) {
            return unregisterFrom(localFieldId);
        }
        Object current = mLocalFieldObservers[localFieldId];
        if (current instanceof PropertyListener && ((PropertyListener) current).target == observable) {
            return false;
        }
        unregisterFrom(localFieldId);
        PropertyListener listener = new PropertyListener(this, localFieldId, observable);
        mLocalFieldObservers[localFieldId] = listener;
        observable.addOnPropertyChangedCallback(listener);
        return true;
    }

    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
        if (observable == null) {
            return unregisterFrom(localFieldId);
        }
        Object current = mLocalFieldObservers[localFieldId];
        if (current instanceof LiveDataListener && ((LiveDataListener) current).target == observable) {
            return false;
        }
        unregisterFrom(localFieldId);
        LiveDataListener listener = new LiveDataListener(this, localFieldId, observable);
        mLocalFieldObservers[localFieldId] = listener;
        listener.observe(mLifecycleOwner);
        return true;
    }

    protected boolean unregisterFrom(int localFieldId) {
        Object listener = mLocalFieldObservers[localFieldId];
        mLocalFieldObservers[localFieldId] = null;
        if (listener instanceof PropertyListener) {
            PropertyListener l = (PropertyListener) listener;
            l.target.removeOnPropertyChangedCallback(l);
            return true;
        }
        if (listener instanceof LiveDataListener) {
            ((LiveDataListener) listener).observe(null);
            return true;
        }
        return false;
    }

    private void handleFieldChange(int localFieldId, Object object, int fieldId) {
        if (onFieldChange(localFieldId, object, fieldId)) {
            requestRebind();
        }
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
                                                                   ViewGroup parent, boolean attachToParent,
                                                                   Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                (DataBindingComponent) bindingComponent);
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    /**
     * This always calls Context.getColor, which needs API 23; the library falls back to
     * Resources.getColor on older versions.
     */
    protected static int getColorFromResource(View view, int resourceId) {
        return view.getContext().getColor(resourceId);
    }

    protected static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    /**
     * Walks the tree from root: the root's "layout/..._N" tag and the "binding_N" tags give slot
     * N; an untagged view whose id is in viewsWithIds gets that slot. Views of another binding are
     * skipped.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        // The includes argument is ignored here, so included layouts get no bindings of their own,
        // unlike the library, which binds them while walking the tree.
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) return;
        Object objTag = view.getTag();
        String tag = objTag instanceof String ? (String) objTag : null;
        boolean isBound = false;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            int index = Integer.parseInt(tag.substring(tag.lastIndexOf('_') + 1));
            if (bindings[index] == null) bindings[index] = view;
            isBound = true;
        } else if (tag != null && tag.startsWith("binding_")) {
            int index = Integer.parseInt(tag.substring("binding_".length()));
            if (bindings[index] == null) bindings[index] = view;
            isBound = true;
        }
        if (!isBound && viewsWithIds != null) {
            int id = view.getId();
            if (id > 0) {
                int index = viewsWithIds.get(id, -1);
                if (index >= 0 && bindings[index] == null) bindings[index] = view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    /** Included layouts of a binding; these layouts include none through data binding. */
    public static class IncludedLayouts {
    }

    private static class PropertyListener extends Observable.OnPropertyChangedCallback {
        final WeakReference<ViewDataBinding> binding;
        final int localFieldId;
        final Observable target;

        PropertyListener(ViewDataBinding binding, int localFieldId, Observable target) {
            this.binding = new WeakReference<>(binding);
            this.localFieldId = localFieldId;
            this.target = target;
        }

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            ViewDataBinding b = binding.get();
            if (b == null) {
                target.removeOnPropertyChangedCallback(this);
            } else if (b.mLocalFieldObservers[localFieldId] == this) {
                b.handleFieldChange(localFieldId, sender, propertyId);
            }
        }
    }

    private static class LiveDataListener implements Observer<Object> {
        final WeakReference<ViewDataBinding> binding;
        final int localFieldId;
        final LiveData<?> target;
        private LifecycleOwner owner;

        LiveDataListener(ViewDataBinding binding, int localFieldId, LiveData<?> target) {
            this.binding = new WeakReference<>(binding);
            this.localFieldId = localFieldId;
            this.target = target;
        }

        void observe(LifecycleOwner newOwner) {
            if (owner != null) target.removeObserver(this);
            owner = newOwner;
            if (newOwner != null) target.observe(newOwner, this);
        }

        @Override
        public void onChanged(Object value) {
            ViewDataBinding b = binding.get();
            if (b != null) b.handleFieldChange(localFieldId, target, 0);
        }
    }
}
