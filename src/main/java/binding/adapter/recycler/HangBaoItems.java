package binding.adapter.recycler;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * How a quotation list lays out its rows: one vertical column.
 */
public class HangBaoItems {

    public static HangBaoItems create() {
        return new HangBaoItems();
    }

    public RecyclerView.LayoutManager layoutManager(RecyclerView recyclerView) {
        // Creates a new manager on every call, because one manager cannot serve two RecyclerViews.
        return new LinearLayoutManager(recyclerView.getContext());
    }
}
