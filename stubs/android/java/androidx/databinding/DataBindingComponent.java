// Stand-in for androidx.databinding:databinding-runtime (not served): the component type handed to
// bindings. The app has no binding adapters, so it declares nothing.
package androidx.databinding;

public interface DataBindingComponent {
}
