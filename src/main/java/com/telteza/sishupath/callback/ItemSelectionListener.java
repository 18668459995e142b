/*
 * Callback that receives the position of a selected list item.
 */
package com.telteza.sishupath.callback;

public interface ItemSelectionListener {

    void onItemSelected(int i);
}
