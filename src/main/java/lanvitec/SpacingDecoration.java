package lanvitec;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Adds spacing on the left, right and bottom of every item. Only the first row also gets top
 * spacing, so gaps between rows are never doubled.
 */
class SpacingDecoration extends RecyclerView.ItemDecoration {

    final LanviTecView owner;

    private int spacing;

    SpacingDecoration(LanviTecView owner, int spacing) {
        this.owner = owner;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = spacing;
        outRect.right = spacing;
        outRect.bottom = spacing;
        // Only the first row (adapter positions below the owner's columns) gets top spacing. Every
        // other view gets a zero top, so it never stacks with the bottom spacing above it.
        if (parent.getChildAdapterPosition(view) < owner.columns) {
            outRect.top = spacing;
        } else {
            outRect.top = 0;
        }
    }
}
