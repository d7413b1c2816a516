/*
 * Grid layout manager that changes how D-pad focus moves once the default focus search fails. It
 * turns a focus direction into a position step and refuses steps that would leave the grid.
 * getDirectionOffset gives the step, isOutOfBounds checks it, getNextPosition combines the two,
 * and onFocusSearchFailed returns the view at the chosen position.
 */
package com.belbefen.promax.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridLayoutManager extends androidx.recyclerview.widget.GridLayoutManager {

    public GridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public GridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private boolean isOutOfBounds(int position, int offset) {
        int spanCount = getSpanCount();
        // A step of one moves within a line, so it is checked against the column; a step of a
        // whole span crosses lines, so it is checked against the item count. Example with
        // spanCount 4: position 7 is in column 3, so +1 would reach column 4 and is refused;
        // position 2 with -4 gives -2, which is also refused.
        boolean movesWithinLine = Math.abs(offset) == 1;

        if (movesWithinLine) {
            int col = position % spanCount;
            return col + offset < 0 || col + offset >= spanCount;
        } else {
            int target = position + offset;
            return target < 0 || target >= getItemCount();
        }
    }

    public int getDirectionOffset(int direction) {
        int spanCount = getSpanCount();
        if (getOrientation() == VERTICAL) {
            if (direction == View.FOCUS_LEFT) {
                return -1;
            } else if (direction == View.FOCUS_UP) {
                return -spanCount;
            } else if (direction == View.FOCUS_RIGHT) {
                return + 1;
            } else if (direction == View.FOCUS_DOWN) {
                return +spanCount;
            }
        } else if (getOrientation() == HORIZONTAL) {
            if (direction == View.FOCUS_LEFT) {
                return -spanCount;
            } else if (direction == View.FOCUS_UP) {
                return -1;
            } else if (direction == View.FOCUS_RIGHT) {
                return +spanCount;
            } else if (direction == View.FOCUS_DOWN) {
                return +1;
            }
        }
        // Other directions give 0, which passes the bounds check, so getNextPosition returns the
        // same position.
        return 0;
    }

    public int getNextPosition(int position, int direction) {
        int offset = getDirectionOffset(direction);
        if (isOutOfBounds(position, offset)) {
            return position;
        }
        return position + offset;
    }

    @Override
    public View onFocusSearchFailed(View focused, int focusDirection, RecyclerView.Recycler recycler, RecyclerView.State state) {
        View view = super.onFocusSearchFailed(focused, focusDirection, recycler, state);

        if (view == null) {
            return null;
        }

        // Reached only when the default search returned a view; the result can still be null if
        // the target position is not laid out.
        return findViewByPosition(getNextPosition(getPosition(focused), focusDirection));
    }
}
