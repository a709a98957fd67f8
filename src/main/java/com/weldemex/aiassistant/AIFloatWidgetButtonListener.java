/*
 * A single-method callback for a button click.
 */
package com.weldemex.aiassistant;

public interface AIFloatWidgetButtonListener {

    void onButtonClick();

}
