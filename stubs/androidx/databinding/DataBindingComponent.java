// Stand-in for androidx.databinding:databinding-runtime's DataBindingComponent, which Maven Central does not serve.
package androidx.databinding;

/**
 * Supplies instances of binding adapters that are not static; this app has none, so it is empty.
 */
public interface DataBindingComponent {
}
