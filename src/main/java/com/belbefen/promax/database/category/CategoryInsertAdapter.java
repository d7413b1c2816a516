/*
 * Turns VodCategory objects into rows of vodCat_table: it gives Room the insert SQL and binds each
 * object's four fields to the matching placeholders.
 */
package com.belbefen.promax.database.category;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belbefen.promax.model.VodCategory;

class CategoryInsertAdapter extends EntityInsertionAdapter<VodCategory> {
    final CategoryDao_Impl dao;


    CategoryInsertAdapter(CategoryDao_Impl dao_Impl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.dao = dao_Impl;
    }

    @Override
    protected String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL instead of 0. OR REPLACE makes a row that clashes
        // with an existing key overwrite it rather than fail.
        return "INSERT OR REPLACE INTO `vodCat_table`(`id`,`categoryId`,`categoryName`,`parentId`) VALUES (nullif(?, 0),?,?,?)";
    }

    @Override
    protected void bind(SupportSQLiteStatement supportSQLiteStatement, VodCategory vodCategory) {
        // Placeholders are 1-based and follow the column order in the SQL: 1 id, 2 categoryId, 3
        // categoryName, 4 parentId.
        supportSQLiteStatement.bindLong(1, vodCategory.getId());
        // A null string field is bound explicitly as SQL NULL.
        if (vodCategory.getCategoryId() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, vodCategory.getCategoryId());
        }
        if (vodCategory.getCategoryName() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, vodCategory.getCategoryName());
        }
        // parentId is nullable, so a missing parent is stored as NULL rather than 0.
        if (vodCategory.getParentId() == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindLong(4, vodCategory.getParentId().intValue());
        }
    }
}
