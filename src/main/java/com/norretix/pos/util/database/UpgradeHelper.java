/*
 * Opens the app's SQLite database and keeps it current by running SQL scripts stored in the assets
 * migration folder. On creation it runs the parent's creation step and then initdata.sql. On
 * upgrade it picks every upgrade_N.sql whose N is above the old version and no higher than the new
 * one, runs them in ascending N order, and adds each N to the application's upgradeDBVerList. Each
 * script goes through execSqlFile, which opens the asset, strips whole-line comments, splits the
 * text into statements at unquoted semicolons and runs them one by one with execSQL. Read failures
 * surface as RuntimeException.
 */
package com.norretix.pos.util.database;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.dao.DaoMaster;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

public class UpgradeHelper extends DaoMaster.OpenHelper {

    private static final String TAG = UpgradeHelper.class.getSimpleName();
    
    private Context context;

    /**
     * Asset subfolder that holds initdata.sql and the upgrade scripts; execSqlFile prepends it
     * with a slash, so script names passed in are relative to it.
     */
    private static final String SQL_DIR = "migration";
    
    private static final String UPGRADEFILE_PREFIX = "upgrade_";
    
    private static final String UPGRADEFILE_SUFFIX = ".sql";
    
    public UpgradeHelper(Context context, String name,    
            SQLiteDatabase.CursorFactory factory) {    
        super(context, name, factory);  
        // Kept for asset access and for reaching the application object during upgrades.
        this.context = context;
    }    

    @Override
    public void onCreate(SQLiteDatabase db) {
        super.onCreate(db);
        
        // An override cannot add checked exceptions, so a failure reading initdata.sql is rethrown
        // unchecked. A SQLException from a statement is already unchecked and passes straight
        // through.
        try {
            execSqlFile("initdata.sql", db);
        } catch (IOException exp) {
            throw new RuntimeException("initilize database failed", exp);
        }
    }

    @Override  
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {    
    	
        Log.i(TAG, "================================================");
        Log.i(TAG, "new database detected...");
        Log.i(TAG, "------------------------------------------------");
        Log.i(TAG, String.format("upgrade database from %s to %s", oldVersion, newVersion));
        Log.i(TAG, "------------------------------------------------");
        
        try {
            // Names come back relative to the migration folder, which is the form execSqlFile
            // expects.
            String[] sqlFiles = context.getAssets().list(SQL_DIR);
    
            //read sql files
            Map<Integer, String> patchFileMap = new HashMap<Integer, String>();
            
            for (String sqlFile : sqlFiles) {
                if (sqlFile.startsWith(UPGRADEFILE_PREFIX)) {
                    // Cuts off the prefix and the four-character suffix: "upgrade_12.sql" has
                    // length 14, so substring(8, 10) gives "12". A middle part that isn't an
                    // integer throws NumberFormatException, which nothing here catches.
                    int fileVersion = Integer.parseInt(
                            sqlFile.substring(UPGRADEFILE_PREFIX.length(),
                                    sqlFile.length() - UPGRADEFILE_SUFFIX.length()));

                    // Keeps only versions newer than the database and no higher than the target.
                    // From 2 to 4, files 3 and 4 run while 1, 2 and 5 are skipped. Two names that
                    // parse to the same number share a key, so only the one listed last stays.
                    if (fileVersion > oldVersion && fileVersion <= newVersion) {
                        patchFileMap.put(fileVersion, sqlFile);
                    }
                }
            }  
            
            //execute sql files in order
            SortedSet<Integer> keys = new TreeSet<Integer>(patchFileMap.keySet());
            // HashMap keys have no order, so they are copied into a TreeSet and the patches run in
            // ascending version order, each on top of the one before.
            for(int fileVersion : keys) {
                String sqlFile = patchFileMap.get(fileVersion);
                Log.i(TAG, "load sqlfile : " + sqlFile);
                execSqlFile(sqlFile, db);
                // record each version once its sql file has been executed
                DefaultApp defaultApp = (DefaultApp) this.context.getApplicationContext();
                Log.i(TAG, "fileVersion ::: " + fileVersion);
                Log.i(TAG, "defaultApp.mAppVersion ::: " + DefaultApp.appVersion);
                Log.i(TAG, "--------------------------------------------------");
                // Versions are appended in the order they were applied; if a script throws,
                // neither it nor any later version is recorded.
                defaultApp.upgradeDBVerList.add(fileVersion);
                Log.i(TAG, "--------------------------------------------------");
            }
            
            Log.i(TAG, "upgrade database successed.");
            Log.i(TAG, "================================================");
        } catch (IOException e) {    
                // As in onCreate, an IOException from listing or reading assets is wrapped because
                // the override cannot declare it.
                throw new RuntimeException("Database upgrade failed", e);    
        }    
    }

    /**
     * Statements run in file order; the first one execSQL rejects stops the rest of the file.
     */
    protected void execSqlFile(String sqlFile, SQLiteDatabase db) throws SQLException, IOException {
        for (String sql : parseSqlFile(SQL_DIR.concat("/").concat(sqlFile))) {
            Log.i(TAG, String.format("execute : %s;", sql));
            db.execSQL(sql);
        }
        Log.i(TAG, "------------------------------------------------");
    }

    public List<String> parseSqlFile(String sqlFile) throws IOException {

    	Log.d(TAG, "===parseSqlFile: " + sqlFile);
        // The path is relative to the assets root, and the stream is closed in finally even when
        // parsing throws.
        InputStream is = context.getAssets().open(sqlFile);
        try {
            return parseSqlFile(is);
        } finally {
            is.close();
        }
    }
    
    public List<String> parseSqlFile(InputStream is) throws IOException {
        // Comments are removed before splitting, so a semicolon inside a comment line never ends a
        // statement.
        String script = removeComments(is);
        return splitSqlScript(script, ';');
    }
    
    private String removeComments(InputStream is) throws IOException {
        StringBuilder sql = new StringBuilder();
        InputStreamReader isReader = new InputStreamReader(is);
        try {
            BufferedReader buffReader = new BufferedReader(isReader);
            try {
                String line;
                // Holds the opener of the block being skipped, or null outside a block; only a
                // closer of the same kind ends the block.
                String multiLineComment = null;
                while ((line = buffReader.readLine()) != null) {
                    line = line.trim();
                    if (multiLineComment == null) {
                        if (line.startsWith("/*")) {
                            if (!line.endsWith("*/")) {
                                multiLineComment = "/*";
                            }
                        } else if (line.startsWith("{")) {
                            if (!line.endsWith("}")) {
                                multiLineComment = "{";
                            }
                        } else if (line.startsWith("--") || line.equals("")) {
                            // skip comment line
                        } else {
                            sql.append(line).append(" ");
                        }
                    } else {
                        if (multiLineComment.equals("/*")) {
                            if (line.endsWith("*/")) {
                                multiLineComment = null;
                            }
                        } else if (multiLineComment.equals("{")) {
                            if (line.endsWith("}")) {
                                multiLineComment = null;
                            }
                        }
                    }
                }
            } finally {
                buffReader.close();
            }
        } finally {
            isReader.close();
        }
        return sql.toString();
    }
    
    /**
     * Walks the text one character at a time and flips inLiteral at each single quote, so a
     * delimiter inside quotes is kept. An escaped '' flips twice and leaves the state unchanged.
     * "INSERT INTO t VALUES('a;b'); DELETE FROM t" yields two statements, and the first keeps
     * 'a;b'.
     */
    private List<String> splitSqlScript(String script, char delim) {
        List<String> statements = new ArrayList<>();
        StringBuilder sb = new StringBuilder();
        boolean inLiteral = false;
        char[] content = script.toCharArray();
        for (int i = 0; i < script.length(); i++) {
            if (content[i] == '\'') {
                inLiteral  = !inLiteral;
            }
            if (content[i] == delim && !inLiteral) {
                // Skips a delimiter with nothing collected before it, such as a second semicolon
                // right after the first.
                if (sb.length() > 0) {
                    statements.add(sb.toString().trim());
                    sb = new StringBuilder();
                }
            } else {
                sb.append(content[i]);
            }
        }
        // Text after the last delimiter still counts as a statement, so a script need not end with
        // a semicolon.
        if (sb.toString().trim().length() > 0) {
            statements.add(sb.toString().trim());
        }
        return statements;
    }
}
