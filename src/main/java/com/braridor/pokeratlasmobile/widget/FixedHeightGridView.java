package com.braridor.pokeratlasmobile.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * GridView that is as tall as all its rows, so it does not scroll on its own.
 */
public class FixedHeightGridView extends GridView {

    public FixedHeightGridView(Context context) {
        super(context);
    }

    public FixedHeightGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixedHeightGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandedSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandedSpec);
    }
}
