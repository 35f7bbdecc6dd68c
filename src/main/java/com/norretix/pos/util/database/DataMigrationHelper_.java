package com.norretix.pos.util.database;

import android.content.Context;

import com.norretix.pos.DefaultApp_;

/**
 * Each getInstance_ call creates a new helper; none is cached.
 */
public final class DataMigrationHelper_
    extends DataMigrationHelper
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
        // Resolved again on every rebind so the helper always refers to the current app instance.
        defaultApp = DefaultApp_.getInstance();
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
