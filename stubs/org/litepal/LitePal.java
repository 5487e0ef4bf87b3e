package org.litepal;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for LitePal (not served by the registry). Each model class has a table of its own name
 * in one SQLite database, with a text column for each declared non-static field.
 */
public class LitePal {
    private static final String DATABASE = "litepal.db";

    /**
     * Every row of the class's table, each read back into a new instance.
     */
    public static <T> List<T> findAll(Class<T> modelClass) {
        SQLiteOpenHelper helper = openHelper();
        List<T> models = new ArrayList<>();
        try (Cursor cursor = openTable(helper, modelClass).query(modelClass.getSimpleName(), null, null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                T model = modelClass.getDeclaredConstructor().newInstance();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    Field field = modelClass.getDeclaredField(cursor.getColumnName(i));
                    field.setAccessible(true);
                    field.set(model, cursor.getString(i));
                }
                models.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            helper.close();
        }
        return models;
    }

    /**
     * The fields that are stored for a model class.
     */
    public static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Field field : modelClass.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    public static SQLiteOpenHelper openHelper() {
        return new SQLiteOpenHelper(LitePalApplication.getContext(), DATABASE, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * The writable database, with the class's table created when it is missing.
     */
    public static SQLiteDatabase openTable(SQLiteOpenHelper helper, Class<?> modelClass) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + modelClass.getSimpleName() + " (");
        List<Field> fields = columns(modelClass);
        for (int i = 0; i < fields.size(); i++) {
            // Every field becomes a TEXT column and findAll sets each value back as a String, so
            // only String fields load here. LitePal itself maps numeric and boolean fields to
            // typed columns and adds an auto-increment id column.
            sql.append(i == 0 ? "" : ", ").append(fields.get(i).getName()).append(" TEXT");
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        db.execSQL(sql.append(")").toString());
        return db;
    }
}
