// Stand-in for the JPush Android SDK (cn.jpush.android.api.JPushInterface): keeps the alias instead of registering it with JPush's servers.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    /** The alias last set for this device; null until setAlias. */
    static String alias;

    /**
     * Sets the alias pushes to this device are addressed by; sequence identifies the call.
     */
    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
    }
}
