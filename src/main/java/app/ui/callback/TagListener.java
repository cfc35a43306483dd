package app.ui.callback;

import java.util.List;

/**
 * Callback for a tag picker: refresh request and current tag selection.
 */
public interface TagListener {
    void onRefresh();
    void onTagsChanged(List<String> selectedTags);
}
