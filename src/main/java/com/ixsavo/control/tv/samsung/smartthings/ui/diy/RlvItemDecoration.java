/*
 * Spaces items in a three-column grid: each item gets a share of spacing on its left and right
 * according to its column, and items after the first row get topSpacing above.
 */
package com.ixsavo.control.tv.samsung.smartthings.ui.diy;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class RlvItemDecoration extends RecyclerView.ItemDecoration {

    public final int spanCount = 3;
    public final int topSpacing;
    public final int spacing;

    public RlvItemDecoration(int topSpacing, int spacing) {
        this.topSpacing = topSpacing;
        this.spacing = spacing;
    }

    @Override
    public final void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // With spacing 30, column 0 gets 0/20, column 1 gets 10/10 and column 2 gets 20/0, so each
        // inner gap totals 30 and the outer edges get none.
        outRect.left = (column * spacing) / spanCount;
        outRect.right = spacing - (column + 1) * spacing / spanCount;
        if (position >= spanCount) {
            outRect.top = topSpacing;
        }
    }
}
