/*
 * Adds top padding above the first list row and bottom padding below the last one, with sizes
 * taken from dimension resources through the page. Every other row gets no offset.
 */
package app.poi.list;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.bundle.main.poi.list.PoiListPage;

import app.res.DimenRes;

public class PoiListItemDecoration extends RecyclerView.ItemDecoration {
    public final PoiListPage page;
    public final LinearLayoutManager layoutManager;


    public PoiListItemDecoration(PoiListPage page,
                                 LinearLayoutManager layoutManager) {
        this.page = page;
        this.layoutManager = layoutManager;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        final RecyclerView.LayoutParams linearLp = (RecyclerView.LayoutParams) view.getLayoutParams();
        final int position = linearLp.getViewLayoutPosition();

        outRect.set(0, 0, 0, 0);
        // A list with a single item counts only as first, so that row gets top padding but no
        // bottom padding.
        boolean isFirst = parent.getChildAdapterPosition(view) == 0;
        if (isFirst) {
            outRect.top = (int) page.getResources().getDimension(DimenRes.round_padding_top);
        } else {
            // Compared against the layout manager's item count. For example, with 5 items, adapter
            // position 4 gets the bottom padding.
            boolean isLast = parent.getChildAdapterPosition(view) == layoutManager.getItemCount() - 1;
            if (isLast) {
                outRect.bottom = (int) page.getResources().getDimension(DimenRes.round_padding_bottom);
            }
        }
    }
}
