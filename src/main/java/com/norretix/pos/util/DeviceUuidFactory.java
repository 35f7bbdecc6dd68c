/*
 * Produces one device UUID that persists across launches. The first constructor call loads it from
 * the device_id prefs, or derives and saves it, and every later instance reuses the static uuid.
 * Double-checked locking on the class with a volatile field means concurrent first constructions
 * compute it only once.
 */
package com.norretix.pos.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * 기기 고유 UUID. 서버에는 MacAddress 로 보내지며 POS 를 식별하므로 한 번 만들면 바뀌지 않는다:
 * ANDROID_ID 로 만든 이름 기반 UUID (없거나 알려진 잘못된 값이면 임의 UUID) 를 prefs 에 저장해 둔다.
 */
public class DeviceUuidFactory {

    protected static final String PREFS_FILE = "device_id.xml";
    protected static final String PREFS_DEVICE_ID = "device_id";
    // 일부 기기가 공통으로 돌려주는 잘못된 ANDROID_ID
    private static final String BROKEN_ANDROID_ID = "9774d56d682e549c";

    protected static volatile UUID uuid;

    public DeviceUuidFactory(Context context) {
        if (uuid == null) {
            synchronized (DeviceUuidFactory.class) {
                if (uuid == null) {
                    final SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
                    final String id = prefs.getString(PREFS_DEVICE_ID, null);
                    if (id != null) {
                        // A stored id always wins, so the value stays fixed even if ANDROID_ID
                        // changes later.
                        uuid = UUID.fromString(id);
                    } else {
                        final String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                        if (androidId != null && !androidId.isEmpty() && !BROKEN_ANDROID_ID.equals(androidId)) {
                            // nameUUIDFromBytes is deterministic, so the same ANDROID_ID gives the
                            // same UUID even after the prefs file is cleared.
                            uuid = UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8));
                        } else {
                            // A random UUID lasts only as long as its stored prefs entry.
                            uuid = UUID.randomUUID();
                        }
                        // commit writes synchronously, so the id is on disk before the constructor
                        // returns.
                        prefs.edit().putString(PREFS_DEVICE_ID, uuid.toString()).commit();
                    }
                }
            }
        }
    }

    public UUID getDeviceUuid() {
        return uuid;
    }
}
