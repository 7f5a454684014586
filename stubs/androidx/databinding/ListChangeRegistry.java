// Stand-in for androidx.databinding:databinding-runtime's ListChangeRegistry, which Maven Central does not serve.
package androidx.databinding;

/**
 * Holds the callbacks of an ObservableList and tells each one how the list changed. The argument
 * is {start, count} or {from, to, count}.
 */
public class ListChangeRegistry
        extends CallbackRegistry<ObservableList.OnListChangedCallback, ObservableList, int[]> {
    private static final int ALL = 0;
    private static final int CHANGED = 1;
    private static final int INSERTED = 2;
    private static final int MOVED = 3;
    private static final int REMOVED = 4;

    private static final CallbackRegistry.NotifierCallback<ObservableList.OnListChangedCallback, ObservableList, int[]>
            NOTIFIER_CALLBACK = new CallbackRegistry.NotifierCallback<ObservableList.OnListChangedCallback, ObservableList, int[]>() {
        @SuppressWarnings("unchecked")
        @Override
        public void onNotifyCallback(ObservableList.OnListChangedCallback callback, ObservableList sender, int notificationType, int[] a) {
            switch (notificationType) {
                case CHANGED:
                    callback.onItemRangeChanged(sender, a[0], a[1]);
                    break;
                case INSERTED:
                    callback.onItemRangeInserted(sender, a[0], a[1]);
                    break;
                case MOVED:
                    callback.onItemRangeMoved(sender, a[0], a[1], a[2]);
                    break;
                case REMOVED:
                    callback.onItemRangeRemoved(sender, a[0], a[1]);
                    break;
                default:
                    callback.onChanged(sender);
                    break;
            }
        }
    };

    public ListChangeRegistry() {
        super(NOTIFIER_CALLBACK);
    }

    public void notifyChanged(ObservableList list) {
        notifyCallbacks(list, ALL, null);
    }

    public void notifyChanged(ObservableList list, int start, int count) {
        // A new int[] is allocated for every notification in this stub, while the library passes
        // pooled ListChanges objects instead of int arrays and returns them to a pool once the
        // callbacks are notified.
        notifyCallbacks(list, CHANGED, new int[] {start, count});
    }

    public void notifyInserted(ObservableList list, int start, int count) {
        notifyCallbacks(list, INSERTED, new int[] {start, count});
    }

    public void notifyMoved(ObservableList list, int from, int to, int count) {
        notifyCallbacks(list, MOVED, new int[] {from, to, count});
    }

    public void notifyRemoved(ObservableList list, int start, int count) {
        notifyCallbacks(list, REMOVED, new int[] {start, count});
    }
}
