/*
 * Turns the SDK's dislike reasons into a plain ListView, with the personalisation prompt as the
 * last row, and routes each tap by its position: positions below the reason count go to the
 * filter-word listener, and the one after them goes to the prompt listener. The reasons and the
 * prompt are read from DislikeInfo in the constructor. The listeners are read only when a tap
 * happens, so they may be set at any time before one.
 */
package app.common.lib.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;

import java.util.ArrayList;
import java.util.List;

/**
 * The ad's "not interested" menu: one row per dislike reason, then the personalisation entry when
 * the ad has one. Picking a row tells the matching listener and closes the dialog.
 */
public class DislikeDialog extends Dialog {

    private final List<FilterWord> filterWords;
    private final PersonalizationPrompt prompt;
    private FilterWordListener filterWordListener;
    private PromptListener promptListener;

    public DislikeDialog(Context context, DislikeInfo dislikeInfo) {
        super(context);
        filterWords = dislikeInfo.getFilterWords();
        prompt = dislikeInfo.getPersonalizationPrompt();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> names = new ArrayList<>();
        for (FilterWord word : filterWords) {
            names.add(word.getName());
        }
        // The prompt row exists only when the ad has a prompt, so the row count is the number of
        // reasons plus zero or one.
        if (prompt != null) {
            names.add(prompt.getName());
        }
        ListView listView = new ListView(getContext());
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // With 3 reasons, positions 0 to 2 pick a reason, and position 3 can only be the
            // prompt row because it is added last.
            if (position < filterWords.size()) {
                if (filterWordListener != null) {
                    filterWordListener.onFilterWordSelected(filterWords.get(position));
                }
            } else if (promptListener != null) {
                promptListener.onPromptSelected(prompt);
            }
            // Dismissed even when no listener is set, so any tap closes the menu.
            dismiss();
        });
        setContentView(listView);
    }

    public void setFilterWordListener(FilterWordListener listener) {
        filterWordListener = listener;
    }

    public void setPromptListener(PromptListener listener) {
        promptListener = listener;
    }

    public interface FilterWordListener {
        void onFilterWordSelected(FilterWord filterWord);
    }

    public interface PromptListener {
        void onPromptSelected(PersonalizationPrompt personalizationPrompt);
    }
}
