package androidx.databinding;

/**
 * Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime), which no registry
 * here serves: the component that generated bindings receive. This app's bindings use none.
 */
public interface DataBindingComponent {
}
