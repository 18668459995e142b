/*
 * Holds one app-wide selection listener; each setListener call replaces the previous one.
 */
package com.telteza.sishupath.callback;

public class CallbackHolder {
    public static ItemSelectionListener listener;

    public static void setListener(ItemSelectionListener listener) {
        CallbackHolder.listener = listener;
    }

}
