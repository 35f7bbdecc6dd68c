/*
 * Loads each statement's text from assets once per id and rewrites its #NAME# markers into
 * placeholders plus an argument list. It then runs the statement on whichever open database
 * getDatabase finds. Rows come back as insertion-ordered maps of column name to string, with SQL
 * NULL kept as null.
 */
package com.norretix.pos.util.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norretix.pos.DefaultApp;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Runs named SQL against uprlite.db. Each statement lives in the asset abatis/&lt;sqlId&gt;.sql;
 * #NAME# marks a parameter, replaced by ? and bound from the params map (a missing key binds
 * NULL). Every result value is returned as text, the way the report screens read it.
 */
public class Abatis {

    private static final String TAG = "Abatis";
    private static final String SQL_DIR = "abatis/";
    private static final Pattern PARAM = Pattern.compile("#(\\w+)#");

    protected Context context;

    private SQLiteDatabase database;
    private final Map<String, String> sqlCache = new HashMap<>();

    public Abatis(Context context) {
        this.context = context;
    }

    public Map<String, Object> executeForMap(String sqlId, Map<String, Object> params) {
        List<Map<String, Object>> list = executeForMapList(sqlId, params);
        // The full query runs but only the first row is kept. Null means the query returned no
        // rows.
        return list.isEmpty() ? null : list.get(0);
    }

    public List<Map<String, Object>> executeForMapList(String sqlId, Map<String, Object> params) {
        List<Map<String, Object>> result = new ArrayList<>();
        String sql = getSql(sqlId);
        List<String> args = new ArrayList<>();
        Matcher m = PARAM.matcher(sql);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            // A null or missing value is written into the SQL as the literal NULL instead of a ?,
            // so args holds only the non-null values, in marker order. Example: "a=#A# AND b=#B#"
            // with {A:5} becomes "a=? AND b=NULL" with args ["5"].
            Object value = params == null ? null : params.get(m.group(1));
            if (value == null) {
                m.appendReplacement(sb, "NULL");
            } else {
                // Every value is bound as its String.valueOf text.
                args.add(String.valueOf(value));
                m.appendReplacement(sb, "?");
            }
        }
        m.appendTail(sb);

        Cursor cursor = getDatabase().rawQuery(sb.toString(), args.toArray(new String[0]));
        try {
            String[] columns = cursor.getColumnNames();
            while (cursor.moveToNext()) {
                Map<String, Object> row = new LinkedHashMap<>();
                for (int i = 0; i < columns.length; i++) {
                    // getString returns numbers as text. A repeated column name overwrites the
                    // earlier value in the row map.
                    row.put(columns[i], cursor.isNull(i) ? null : cursor.getString(i));
                }
                result.add(row);
            }
        } finally {
            // Closed in finally, so a failing read does not leak the cursor.
            cursor.close();
        }
        return result;
    }

    /**
     * Opened on first use: this object is built before DefaultApp.initDatabase creates the file.
     * The database greenDAO has open is shared when there is one.
     */
    protected synchronized SQLiteDatabase getDatabase() {
        DefaultApp app = DefaultApp.getInstance();
        if (app != null && app.basBL != null && app.basBL.daoSession != null) {
            SQLiteDatabase db = app.basBL.daoSession.getDatabase();
            if (db != null && db.isOpen()) {
                return db;
            }
        }
        // A closed handle is reopened. OPEN_READWRITE without CREATE_IF_NECESSARY fails when the
        // file is absent instead of creating an empty database.
        if (database == null || !database.isOpen()) {
            String dir = context.getExternalFilesDir(null).getAbsolutePath().concat("/database/");
            database = SQLiteDatabase.openDatabase(dir.concat(DefaultApp.DB_NAME), null, SQLiteDatabase.OPEN_READWRITE);
        }
        return database;
    }

    private synchronized String getSql(String sqlId) {
        String sql = sqlCache.get(sqlId);
        if (sql != null) {
            return sql;
        }
        StringBuilder builder = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(SQL_DIR + sqlId + ".sql"), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Only whole comment lines are dropped. A -- that follows code on the same line
                // stays in the SQL.
                if (line.trim().startsWith("--")) {
                    continue;
                }
                builder.append(line).append('\n');
            }
        } catch (IOException e) {
            Log.e(TAG, "no sql for " + sqlId, e);
            // Failures are not cached, so a later call reads the asset again.
            throw new IllegalArgumentException("Unknown sqlId: " + sqlId, e);
        }
        sql = builder.toString().trim();
        // One trailing semicolon is removed, because rawQuery runs a single statement.
        if (sql.endsWith(";")) {
            sql = sql.substring(0, sql.length() - 1);
        }
        sqlCache.put(sqlId, sql);
        return sql;
    }
}
