package binding.adapter.recycler;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding adapter of the quotation layouts' recycler views.
 */
public class HangBaoBinder {

    /**
     * Gives the recycler the layout manager the items ask for, so the adapter set later in code
     * has rows to show.
     */
    public static void bindRecycler(RecyclerView recyclerView, HangBaoItems items) {
        // Sets only the layout manager; a recycler without one lays out no rows.
        recyclerView.setLayoutManager(items.layoutManager(recyclerView));
    }
}
