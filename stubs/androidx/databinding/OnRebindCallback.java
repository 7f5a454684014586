// Stand-in for androidx.databinding:databinding-runtime's OnRebindCallback, which Maven Central does not serve.
package androidx.databinding;

/**
 * Told before and after a binding evaluates its expressions; onPreBind may cancel the pass.
 */
public abstract class OnRebindCallback<T extends ViewDataBinding> {
    /** Returns false to cancel this rebind; onCanceled is then called. */
    public boolean onPreBind(T binding) {
        return true;
    }

    public void onCanceled(T binding) {
    }

    public void onBound(T binding) {
    }
}
