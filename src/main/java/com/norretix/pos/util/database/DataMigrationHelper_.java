package com.norretix.pos.util.database;

import android.content.Context;

/**
 * Each getInstance_ call creates a new helper; none is cached. DataMigrationHelper is a Kotlin
 * object, which cannot be extended, so the helper hands each call to its one instance.
 */
public final class DataMigrationHelper_
{

    private Context context_;
    private Object rootFragment_;

    private DataMigrationHelper_(Context context) {
        context_ = context;
        init_();
    }

    private DataMigrationHelper_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static DataMigrationHelper_ getInstance_(Context context) {
        return new DataMigrationHelper_(context);
    }

    public static DataMigrationHelper_ getInstance_(Context context, Object rootFragment) {
        return new DataMigrationHelper_(context, rootFragment);
    }

    private void init_() {
        // Nothing to inject: DataMigrationHelper resolves the app instance itself, on first use.
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    public void migrationData(int version) {
        DataMigrationHelper.INSTANCE.migrationData(version);
    }

}
