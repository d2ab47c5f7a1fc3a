/*
 * Declares an empty class with no fields or methods.
 */
package com.braridor.pokeratlasmobile.adapter;

public class LiveCashSection {
}
