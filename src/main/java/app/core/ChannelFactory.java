/*
 * Builds a NotificationChannel from an id, a display name and an importance by calling its
 * constructor directly. The class itself is never instantiated.
 */
package app.core;

import android.app.NotificationChannel;

/**
 * Makes notification channels (API 26 and up).
 */
public final class ChannelFactory {

    private ChannelFactory() {
    }

    public static NotificationChannel create(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }
}
