// Stand-in for ExpandableRecyclerView 2.x's ExpandableRecyclerAdapter: the served library is built on
// the old support-library RecyclerView, unusable beside AndroidX. Shows each parent row followed,
// while it is expanded, by its children; a tap on a parent row expands or collapses it.
package com.bignerdranch.expandablerecyclerview.Adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;
import com.bignerdranch.expandablerecyclerview.ViewHolder.ChildViewHolder;
import com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class ExpandableRecyclerAdapter<PVH extends ParentViewHolder, CVH extends ChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_PARENT = 0;
    private static final int TYPE_CHILD = 1;

    /**
     * Parent rows (Parent) and, after each expanded one, its children.
     */
    private final List<Object> rows = new ArrayList<>();

    public ExpandableRecyclerAdapter(List<? extends ParentListItem> parentItemList) {
        for (ParentListItem item : parentItemList) {
            Parent parent = new Parent(item);
            rows.add(parent);
            if (item.isInitiallyExpanded()) {
                parent.children = new ArrayList<>(item.getChildItemList());
                rows.addAll(parent.children);
            }
        }
    }

    public abstract PVH onCreateParentViewHolder(ViewGroup parentViewGroup);

    public abstract CVH onCreateChildViewHolder(ViewGroup childViewGroup);

    public abstract void onBindParentViewHolder(PVH parentViewHolder, int position, ParentListItem parentListItem);

    public abstract void onBindChildViewHolder(CVH childViewHolder, int position, Object childListItem);

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position) instanceof Parent ? TYPE_PARENT : TYPE_CHILD;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_CHILD) {
            return onCreateChildViewHolder(viewGroup);
        }
        PVH holder = onCreateParentViewHolder(viewGroup);
        holder.itemView.setOnClickListener(v -> toggle(holder));
        return holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object row = rows.get(position);
        if (row instanceof Parent) {
            Parent parent = (Parent) row;
            ((PVH) holder).setExpanded(parent.children != null);
            onBindParentViewHolder((PVH) holder, position, parent.item);
        } else {
            onBindChildViewHolder((CVH) holder, position, row);
        }
    }

    private void toggle(PVH holder) {
        int position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        Parent parent = (Parent) rows.get(position);
        if (parent.item.getChildItemList() == null) {
            return;
        }
        boolean expand = parent.children == null;
        if (expand) {
            parent.children = new ArrayList<>(parent.item.getChildItemList());
            rows.addAll(position + 1, parent.children);
            notifyItemRangeInserted(position + 1, parent.children.size());
        } else {
            rows.subList(position + 1, position + 1 + parent.children.size()).clear();
            notifyItemRangeRemoved(position + 1, parent.children.size());
            parent.children = null;
        }
        holder.setExpanded(expand);
        holder.onExpansionToggled(expand);
    }

    private static final class Parent {
        final ParentListItem item;
        /**
         * The children shown under the row while it is expanded; null while collapsed.
         */
        List<?> children;

        Parent(ParentListItem item) {
            this.item = item;
        }
    }
}
