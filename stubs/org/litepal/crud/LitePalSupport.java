package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;

import org.litepal.LitePal;

/**
 * Stand-in for LitePal's LitePalSupport (LitePal is not served by the registry): a model that can
 * store itself as one row of the table named after its class.
 */
public class LitePalSupport {

    // Inserts this object's fields as a new row; true when the row went in.
    public boolean save() {
        SQLiteOpenHelper helper = LitePal.openHelper();
        try {
            ContentValues values = new ContentValues();
            for (Field field : LitePal.columns(getClass())) {
                Object value = field.get(this);
                // Every value is stored as its toString text or null, unlike LitePal, which stores
                // each field by its column type.
                values.put(field.getName(), value == null ? null : value.toString());
            }
            return LitePal.openTable(helper, getClass()).insert(getClass().getSimpleName(), null, values) != -1;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } finally {
            helper.close();
        }
    }
}
