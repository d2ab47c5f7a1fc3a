/*
 * Groups enum keys; Country has one constant, GET_ALL_COUNTRIES, naming the all-countries read.
 */
package com.braridor.pokeratlasmobile.db;

public class DatabaseMethods {

    //******************************************************************************************
    // CountryQuery Enums
    //******************************************************************************************
    public enum Country {
        //Accessors
        GET_ALL_COUNTRIES,
    }

}
