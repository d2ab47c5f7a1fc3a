// Stand-in for SuperSLIM's GridSLM (com.tonicartos:superslim, not served): the id of a grid section
// and the item layout params the adapter sets; the LayoutManager stand-in lays every section out as
// a vertical list (one column), headers and items in order.
package com.tonicartos.superslim;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class GridSLM {
    public static final int ID = 2;

    public static class LayoutParams extends RecyclerView.LayoutParams {
        /**
         * Header display flags: inline (0x01) puts the header on its own row, overlay (0x08) over
         * the section's first items.
         */
        private static final int HEADER_INLINE = 0x01;
        private static final int HEADER_OVERLAY = 0x08;

        public int headerDisplay = HEADER_INLINE;
        public boolean headerStartMarginIsAuto;
        public boolean headerEndMarginIsAuto;
        private int slm = LinearSLM.ID;
        private int columnWidth;
        private int firstPosition;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public static LayoutParams from(ViewGroup.LayoutParams source) {
            if (source == null) {
                return new LayoutParams(MATCH_PARENT, WRAP_CONTENT);
            }
            LayoutParams lp = source instanceof ViewGroup.MarginLayoutParams
                    ? new LayoutParams((ViewGroup.MarginLayoutParams) source) : new LayoutParams(source);
            if (source instanceof LayoutParams) {
                LayoutParams given = (LayoutParams) source;
                lp.headerDisplay = given.headerDisplay;
                lp.headerStartMarginIsAuto = given.headerStartMarginIsAuto;
                lp.headerEndMarginIsAuto = given.headerEndMarginIsAuto;
                lp.slm = given.slm;
                lp.columnWidth = given.columnWidth;
                lp.firstPosition = given.firstPosition;
            }
            return lp;
        }

        public boolean isHeaderInline() {
            return (headerDisplay & HEADER_INLINE) != 0;
        }

        public boolean isHeaderOverlay() {
            return (headerDisplay & HEADER_OVERLAY) != 0;
        }

        public void setSlm(int id) {
            slm = id;
        }

        public void setColumnWidth(int columnWidth) {
            this.columnWidth = columnWidth;
        }

        public void setFirstPosition(int firstPosition) {
            this.firstPosition = firstPosition;
        }
    }
}
