// Stand-in for ExpandableRecyclerView 2.x's ParentListItem (com.bignerdranch.android:expandablerecyclerview):
// the served library is built on the old support-library RecyclerView, unusable beside AndroidX.
package com.bignerdranch.expandablerecyclerview.Model;

import java.util.List;

public interface ParentListItem {
    List<?> getChildItemList();

    boolean isInitiallyExpanded();
}
