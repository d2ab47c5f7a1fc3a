/*
 * Loads, counts and reads rows of the local SQLite country table through a PokerAtlasDb helper.
 * initCountryTable deletes every row, then inserts one row per line of the bundled country.txt
 * asset inside a single transaction. The read methods query the same table and return 0 or an
 * empty list when the query throws. The methods are synchronized on the instance, so calls through
 * one CountryQuery run one at a time. Each method closes the database when it finishes.
 */
package com.braridor.pokeratlasmobile.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.braridor.pokeratlasmobile.objects.Country;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class CountryQuery {

    //******************************************************************************************
    // Instance Fields
    //******************************************************************************************
    private PokerAtlasDb mPokerAtlasDb;

    //******************************************************************************************
    // Constructors
    //******************************************************************************************
    public CountryQuery(PokerAtlasDb pokerAtlasDb) {
        mPokerAtlasDb = pokerAtlasDb;
    }

    //******************************************************************************************
    // Public Methods
    //******************************************************************************************

    /**
     * Fills the country table from the asset country.txt. Each line in the file
     * follows the format {id};{name}.
     */
    public synchronized void initCountryTable(Context context) {
        SQLiteDatabase sqLiteDatabase = mPokerAtlasDb.getWritableDatabase();

        // Remove all existing country records
        try {
            // If the delete throws, the method returns before inserting, so the old rows stay in
            // place.
            sqLiteDatabase.delete(TableData.Country.TABLE_NAME, null, null);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // Running the inserts in one transaction means they are committed together at the end
        // rather than line by line.
        sqLiteDatabase.beginTransaction();
        try (InputStream  inputStream = context.getAssets().open("country.txt");
             BufferedReader reader      = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"))) {
            String         line;
            String[] lineSplit;

            while ((line = reader.readLine()) != null) {

                StringBuilder sql = new StringBuilder();
                sql.append("INSERT INTO country");
                sql.append(" (country_code, postal_code) values(");

                // The limit of -1 keeps empty trailing fields, so "5;" still yields two elements.
                // A line with no ';' yields one element, and reading lineSplit[1] then throws.
                lineSplit = line.split(";", -1);

                sql.append(lineSplit[0]).append(",");
                sql.append("'").append(lineSplit[1].replaceAll("'", "''")).append("'");
                sql.append(");");

                sqLiteDatabase.execSQL(sql.toString());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // This also runs after a caught IOException, so lines inserted before the error are still
        // committed.
        sqLiteDatabase.setTransactionSuccessful();
        sqLiteDatabase.endTransaction();
        sqLiteDatabase.close();

        Log.i("PokerAtlasDb", "Country Table Created!");
    }

    public synchronized int getCount() {
        SQLiteDatabase sqLiteDatabase = mPokerAtlasDb.getReadableDatabase();
        Cursor         cursor;
        int            count = 0;

        try {
            // COUNT on a column skips NULLs, so only rows with a non-null country_code are
            // counted.
            cursor = sqLiteDatabase.rawQuery("SELECT COUNT(" + TableData.Country.COUNTRY_ID + ") FROM " + TableData.Country.TABLE_NAME, null);

            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }

            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        sqLiteDatabase.close();

        return count;
    }

    public synchronized List<Country> getAllCountries() {
        List<Country> countries = new ArrayList<>();
        SQLiteDatabase  sqLiteDatabase = mPokerAtlasDb.getReadableDatabase();
        Cursor          cursor;

        try {
            cursor = sqLiteDatabase.rawQuery("SELECT * FROM " + TableData.Country.TABLE_NAME, null);
            // Rows are mapped by column name; if an exception is thrown, the countries read so far
            // are returned.
            while (cursor.moveToNext()) {
                Country country = new Country();

                country.setId(cursor.getInt(cursor.getColumnIndex(TableData.Country.COUNTRY_ID)));
                country.setName(cursor.getString(cursor.getColumnIndex(TableData.Country.COUNTRY_NAME)));

                countries.add(country);
            }

            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        sqLiteDatabase.close();

        return countries;
    }

}
