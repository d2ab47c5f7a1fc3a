/*
 * Opens and creates the local SQLite database named in TableData at version 1. SQLiteOpenHelper
 * calls onCreate only when the database file does not yet exist, and onCreate builds the country
 * table. onUpgrade does nothing, so raising DATABASE_VERSION would not change the schema.
 */
package com.braridor.pokeratlasmobile.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class PokerAtlasDb extends SQLiteOpenHelper {

    //******************************************************************************************
    // Static Fields
    //******************************************************************************************
    public static final int DATABASE_VERSION = 1;

    //******************************************************************************************
    // Constructors
    //******************************************************************************************
    public PokerAtlasDb(Context context) {
        super(context, TableData.DATABASE_NAME, null, DATABASE_VERSION);
    }

    //******************************************************************************************
    // SQLiteOpenHelper Methods
    //******************************************************************************************
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        createCountryTable(sqLiteDatabase);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        //NOT USED
    }

    //******************************************************************************************
    // Private Methods
    //******************************************************************************************

    /**
     * Creates the country table.
     */
    private void createCountryTable(SQLiteDatabase sqLiteDatabase) {
        StringBuilder sql = new StringBuilder();
        sql.append("CREATE TABLE ").append(TableData.Country.TABLE_NAME);
        sql.append("(").append(TableData.Country.COUNTRY_ID).append(" INTEGER,");
        sql.append(TableData.Country.COUNTRY_NAME).append(" TEXT,");
        // Uniqueness covers the pair of code and name, so the same code with a different name
        // makes a second row. The statement built is CREATE TABLE country(country_code
        // INTEGER,postal_code TEXT,UNIQUE (country_code, postal_code) ON CONFLICT REPLACE);.
        // Inserting an existing pair replaces the old row.
        sql.append("UNIQUE (" + TableData.Country.COUNTRY_ID + ", " + TableData.Country.COUNTRY_NAME);
        sql.append(") ON CONFLICT REPLACE);");
        sqLiteDatabase.execSQL(sql.toString());
    }
}
