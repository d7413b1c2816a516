/*
 * Supplies the statement that removes every series row. Room's SharedSQLiteStatement compiles it
 * once and reuses it across calls.
 */
package com.belbefen.promax.database.series;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class SeriesDeleteStatement extends SharedSQLiteStatement {
    final SeriesDaoImpl daoImpl;

    SeriesDeleteStatement(SeriesDaoImpl dao, RoomDatabase database) {
        super(database);
        daoImpl = dao;
    }

    @Override
    protected String createQuery() {
        return "DELETE from series_table";
    }
}
