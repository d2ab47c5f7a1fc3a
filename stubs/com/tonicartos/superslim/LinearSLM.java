// Stand-in for SuperSLIM's LinearSLM (com.tonicartos:superslim, not served): the id of a linear
// section; the LayoutManager stand-in lays every section out as a vertical list.
package com.tonicartos.superslim;

public class LinearSLM {
    public static final int ID = 1;
}
