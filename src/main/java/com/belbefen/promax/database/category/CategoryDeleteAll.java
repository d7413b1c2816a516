/*
 * Supplies the SQL that empties vodCat_table; Room compiles it once and shares the statement
 * between deleteAll calls on the DAO.
 */
package com.belbefen.promax.database.category;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class CategoryDeleteAll extends SharedSQLiteStatement {
    final CategoryDao_Impl dao;

    CategoryDeleteAll(CategoryDao_Impl dao_Impl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.dao = dao_Impl;
    }

    @Override
    protected String createQuery() {
        return "DELETE from vodCat_table";
    }

}
