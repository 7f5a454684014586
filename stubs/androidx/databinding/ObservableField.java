// Stand-in for androidx.databinding:databinding-runtime's ObservableField, which Maven Central does not serve.
package androidx.databinding;

/**
 * A value holder that notifies its callbacks (property id 0) when a different value is set.
 */
public class ObservableField<T> extends BaseObservable {
    private T mValue;

    public ObservableField() {
    }

    public ObservableField(T value) {
        mValue = value;
    }

    public T get() {
        return mValue;
    }

    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
