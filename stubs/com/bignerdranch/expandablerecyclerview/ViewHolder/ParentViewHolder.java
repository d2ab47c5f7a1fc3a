// Stand-in for ExpandableRecyclerView 2.x's ParentViewHolder: the served library is built on the old
// support-library RecyclerView, unusable beside AndroidX. A parent row's holder; a tap on the row
// expands or collapses it (ExpandableRecyclerAdapter).
package com.bignerdranch.expandablerecyclerview.ViewHolder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ParentViewHolder extends RecyclerView.ViewHolder {
    private boolean expanded;

    public ParentViewHolder(View itemView) {
        super(itemView);
    }

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * Sets the resting state, when the row is bound.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * Called after a tap has expanded or collapsed the row; expanded is the new state.
     */
    public void onExpansionToggled(boolean expanded) {
    }
}
