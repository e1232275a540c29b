package database;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens the IR code database that ships in the assets. The file is copied into the app's database
 * folder once, the first time createDatabase runs, and read from there. It holds one table,
 * remote(_id, fragment, button_fragment, device, brand, frequency, main_frame).
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "remotes.db";
    /**
     * The shipped file carries this as its user_version, so the helper finds nothing to create or
     * upgrade.
     */
    private static final int DB_VERSION = 1;

    private final Context context;
    private SQLiteDatabase database;

    public DatabaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        this.context = context;
    }

    /**
     * Copies the shipped database into place unless it is already there. The copy goes to a
     * temporary file first, so a failed copy never leaves a partial database behind.
     */
    public void createDatabase() throws IOException {
        File dbFile = context.getDatabasePath(DB_NAME);
        if (dbFile.exists()) {
            return;
        }
        File dir = dbFile.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        File tmpFile = new File(dbFile.getPath() + ".tmp");
        InputStream in = context.getAssets().open(DB_NAME);
        try {
            OutputStream out = new FileOutputStream(tmpFile);
            try {
                byte[] buffer = new byte[8192];
                int length;
                while ((length = in.read(buffer)) > 0) {
                    out.write(buffer, 0, length);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
        if (!tmpFile.renameTo(dbFile)) {
            tmpFile.delete();
            throw new IOException("Cannot copy the database to " + dbFile);
        }
    }

    /**
     * Opens the copied database for reading.
     */
    public void openDatabase() throws SQLException {
        if (database == null || !database.isOpen()) {
            database = SQLiteDatabase.openDatabase(context.getDatabasePath(DB_NAME).getPath(), null, SQLiteDatabase.OPEN_READONLY);
        }
    }

    @Override
    public synchronized void close() {
        if (database != null) {
            database.close();
            database = null;
        }
        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The tables come with the shipped file.
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only one version has shipped.
    }
}
