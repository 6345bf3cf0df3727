/*
 * Two states for a dialog icon's visibility: Visible or Gone.
 */
package com.renrarel.yaigoconductor.DIALOG_ALERT;

public enum Icon {
    Visible, Gone
}
