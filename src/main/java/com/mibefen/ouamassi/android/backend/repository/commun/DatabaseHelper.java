/*
 * Opens the app's SQLite database through ORMLite at a fixed file under the package data directory
 * and builds the schema itself: the constructor checks whether the file exists and, only when it
 * does not, creates the ResponseUserDo and QuestionsDo tables. onCreate and onUpgrade do nothing,
 * so a version change alters no table.
 */
package com.mibefen.ouamassi.android.backend.repository.commun;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.mibefen.ouamassi.android.MibeFenApplication;
import com.mibefen.ouamassi.android.backend.donnee.domainobject.QuestionsDo;
import com.mibefen.ouamassi.android.backend.donnee.domainobject.ResponseUserDo;

import java.io.File;
import java.sql.SQLException;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    private static final String DATABASE_NAME = "testSimulator.sql";

    private static final int DATABASE_VERSION = 1;

    /**
     * This is computed once when the class loads, so MibeFenApplication.getContext() must already
     * return a context by then.
     */
    private static final String DATABASE_PATH = "/data/data/" + MibeFenApplication.getContext().getPackageName() + "/";

    @SuppressWarnings("unused")
    public DatabaseHelper(Context context) {
        super(context, DATABASE_PATH + DATABASE_NAME, null, DATABASE_VERSION);
        // The check runs after super returns; on Android the superclass constructor does not open
        // or create the file.
        if (!this.checkdatabase()) {
            try {
                TableUtils.createTable(connectionSource, ResponseUserDo.class);
                TableUtils.createTable(connectionSource, QuestionsDo.class);
                DaoManager.createDao(connectionSource,QuestionsDo.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }

    }

    private boolean checkdatabase() {

        String path = DATABASE_PATH + DATABASE_NAME;
        File f = new File(path);
        if (f.exists()) {
            Log.i(DatabaseHelper.class.getName(), "DB Exist : " + Boolean.TRUE);
            return true;
        } else {
            Log.i(DatabaseHelper.class.getName(), "DB Exist : " + Boolean.FALSE);
            return false;
        }

    }


    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {

    }

}
