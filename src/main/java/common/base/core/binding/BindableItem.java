package common.base.core.binding;

import androidx.databinding.ViewDataBinding;

/**
 * A list item that sets up its row's binding itself when the row is bound.
 */
public interface BindableItem {
    void onBind(ViewDataBinding binding);
}
