package app.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvodex.acuramanager.widget.pagerrecycelview.GridAutofitLayoutManager;

/**
 * For a sideways paged grid: widens the last column by the missing columns of a partly filled
 * last page, so the last page scrolls to a whole page like the others.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    public GridAutofitLayoutManager layoutManager;

    public GridItemDecoration(GridAutofitLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int rows = layoutManager.getSpanCount();
        int count = state.getItemCount();
        if (position == RecyclerView.NO_POSITION || count == 0) {
            return;
        }
        // Columns needed, rounding up: 10 items in 3 rows take 4 columns.
        int totalColumns = (count + rows - 1) / rows;
        // Columns on the last page; 0 means every page is full and nothing is widened.
        int lastPageColumns = totalColumns % layoutManager.columns;
        // Only items of the very last column get the padding. With 3 columns a page and 4 columns,
        // the last page holds 1, so it gets 2 column widths on the right.
        if (lastPageColumns != 0 && position / rows == totalColumns - 1) {
            outRect.right = (layoutManager.columns - lastPageColumns) * layoutManager.columnWidth();
        }
    }
}
