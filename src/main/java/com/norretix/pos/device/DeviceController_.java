/*
 * Subclass of DeviceController whose getInstance_ factories build a new object on every call,
 * storing the given context and, in the second form, a root fragment.
 * DeviceController.getInstance(Context) calls the one-argument factory once and then runs its own
 * init.
 */
package com.norretix.pos.device;

import android.content.Context;

public final class DeviceController_
    extends DeviceController
{

    private Context context_;
    private Object rootFragment_;

    private DeviceController_(Context context) {
        context_ = context;
        init_();
    }

    private DeviceController_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    /**
     * No caching here; DeviceController's singleton is what keeps a single instance.
     */
    public static DeviceController_ getInstance_(Context context) {
        return new DeviceController_(context);
    }

    public static DeviceController_ getInstance_(Context context, Object rootFragment) {
        return new DeviceController_(context, rootFragment);
    }

    private void init_() {
    }

    /**
     * Swaps the stored context and reruns init_, whose body is empty.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
