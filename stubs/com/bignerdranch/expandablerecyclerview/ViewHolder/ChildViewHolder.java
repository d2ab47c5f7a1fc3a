// Stand-in for ExpandableRecyclerView 2.x's ChildViewHolder: the served library is built on the old
// support-library RecyclerView, unusable beside AndroidX. A child row's holder.
package com.bignerdranch.expandablerecyclerview.ViewHolder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ChildViewHolder extends RecyclerView.ViewHolder {
    public ChildViewHolder(View itemView) {
        super(itemView);
    }
}
