/*
 * Gives Room a reusable statement that deletes every row of live_table; the shared statement is
 * compiled once and reused on each later execution.
 */
package com.belbefen.promax.database.live;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class LiveVideoDeleteAllStatement extends SharedSQLiteStatement {
    final VideoDaoImpl dao;

    LiveVideoDeleteAllStatement(VideoDaoImpl videoDaoImpl, RoomDatabase database) {
        super(database);
        this.dao = videoDaoImpl;
    }

    @Override
    protected String createQuery() {
        return "DELETE from live_table";
    }
}
