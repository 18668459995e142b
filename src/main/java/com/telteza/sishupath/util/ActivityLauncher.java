/*
 * Opens activity class c with an explicit Intent built from the given context.
 */
package com.telteza.sishupath.util;

import android.content.Context;
import android.content.Intent;

public class ActivityLauncher {
    public static void launchActivity(Context context, Class c)
    {
        context.startActivity(new Intent(context,c));
    }
}
