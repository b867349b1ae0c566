// Stand-in for androidx.databinding:databinding-runtime (not served): DataBindingComponent.
package androidx.databinding;

/** Holds the binding adapters of a binding; this app defines none, so it is a marker type only. */
public interface DataBindingComponent {
}
