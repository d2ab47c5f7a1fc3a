/*
 * Draws a divider drawable between RecyclerView items and reserves room for it. The constructor
 * loads the divider and checks the orientation. onDraw then picks the vertical or horizontal
 * painter, and getItemOffsets adds the divider's intrinsic size after each item. In a vertical
 * list, dividers appear only below children whose positions are in the list given to
 * setDividerIndexes, so that list must be set before the first draw. A horizontal list draws after
 * every child.
 */
package com.braridor.pokeratlasmobile.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.braridor.pokeratlasmobile.R;

import java.util.List;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    public static final int HORIZONTAL_LIST = 0;
    public static final int VERTICAL_LIST = 1;

    /**
     * Holds HORIZONTAL_LIST or VERTICAL_LIST; setOrientation rejects every other value.
     */
    private int mOrientation;
    private Drawable mDivider;
    /**
     * Positions among the currently attached child views, as counted by getChildAt, that get a
     * divider in vertical mode; these are not adapter positions.
     */
    private List<Integer> mIndexes;

    public DividerItemDecoration(Context context, int orientation) {
        mDivider = ContextCompat.getDrawable(context, R.drawable.divider);
        setOrientation(orientation);
    }

    public void setOrientation(int orientation) {
        // Any other value, such as 2, throws before mOrientation changes, so a failed call keeps
        // the previous orientation.
        if (orientation != HORIZONTAL_LIST && orientation != VERTICAL_LIST) {
            throw new IllegalArgumentException("invalid orientation");
        }
        mOrientation = orientation;
    }

    public void setDividerIndexes(List<Integer> indexes) {
        mIndexes = indexes;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent) {
        if (mOrientation == VERTICAL_LIST) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }

    }

    private void drawVertical(Canvas c, RecyclerView parent) {
        // The divider spans the list's width inside its left and right padding.
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            // i counts attached child views from the top of the visible area, so after scrolling
            // index 0 is the first visible row, not the first adapter item.
            if (mIndexes.contains(i)) {
                final View child = parent.getChildAt(i);
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                        .getLayoutParams();
                // The divider starts below the child's bottom margin; a child ending at 200 with
                // an 8-pixel margin and a 2-pixel divider gets a divider from 208 to 210.
                final int top = child.getBottom() + params.bottomMargin;
                final int bottom = top + mDivider.getIntrinsicHeight();
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
        }
    }

    private void drawHorizontal(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            // Each divider sits right of its child's right margin and spans the padded height,
            // with no index filtering.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + mDivider.getIntrinsicWidth();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        if (mOrientation == VERTICAL_LIST) {
            // Every item gets bottom space equal to the divider height, including items whose
            // index draws no divider, so vertical spacing stays uniform.
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
        }
    }
}
