/*
 * Names the database and the country table's columns, so the helper and the queries share one set
 * of strings; COUNTRY_ID and COUNTRY_NAME map to country_code and postal_code.
 */
package com.braridor.pokeratlasmobile.db;

public class TableData {

    public static final String DATABASE_NAME = "poker_atlas";

    //******************************************************************************************
    // Country Table
    //******************************************************************************************
    public static abstract class Country {

        public static final String TABLE_NAME   = "country";
        public static final String COUNTRY_ID = "country_code";
        public static final String COUNTRY_NAME = "postal_code";

    }

}
