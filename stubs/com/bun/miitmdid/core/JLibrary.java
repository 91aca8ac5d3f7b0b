// Stand-in for the MSA device-id (OAID) SDK's loader: InitEntry keeps the application context.
package com.bun.miitmdid.core;

import android.content.Context;

public class JLibrary {
    public static Context context;

    public static void InitEntry(Context ctx) {
        context = ctx.getApplicationContext();
    }
}
