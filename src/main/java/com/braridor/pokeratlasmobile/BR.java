/*
 * Holds one integer constant, _all, fixed at zero, as a static field.
 */
package com.braridor.pokeratlasmobile;

public class BR {
  public static final int _all = 0;
}
