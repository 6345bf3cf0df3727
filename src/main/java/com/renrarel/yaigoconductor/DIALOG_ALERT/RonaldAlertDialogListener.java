/*
 * Callback with one no-argument method, run when an alert button is tapped.
 */
package com.renrarel.yaigoconductor.DIALOG_ALERT;

public interface RonaldAlertDialogListener {
    public abstract void OnClick();
}
