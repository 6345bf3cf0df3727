/*
 * Checks and requests a fixed set of seven runtime permissions for one Activity, and records a
 * flag in Preferences when they are held. solicitarPermisos either sets the flag at once or
 * launches the system request under code 3. The grant array returned for that request can be
 * passed to validatePermissions, which reports whether every entry was granted.
 * verificarTodosLosPermisos and verificarPermisoLectura only query the current state and never
 * prompt.
 */
package com.renrarel.yaigoconductor.UTILS;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

public class Permisos {

    Preferences preferences=null;

    public Permisos(Activity activity) {
        this.activity = activity;
        // Built from the activity stored on the line above, so the activity passed in must be
        // non-null.
        preferences=new Preferences(this.activity);
    }

    private Activity activity;

    /**
     * Order matters: the checks below address entries by index 0 to 6, so adding or reordering
     * permissions means updating those indices too.
     */
    private String[] permissions = new String[]{
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_PHONE_STATE,
            android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.CALL_PHONE,
            android.Manifest.permission.VIBRATE,
            android.Manifest.permission.ACCESS_COARSE_LOCATION,
            android.Manifest.permission.CAMERA,

    };

    /**
     * Request code that the Activity's result callback can match to recognise this request.
     */
    public static final int MULTIPLE_PERMISSIONS_REQUEST_CODE = 3;

    public void solicitarPermisos(){
        if(ActivityCompat.checkSelfPermission(this.activity, permissions[0]) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this.activity, permissions[1]) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this.activity, permissions[2]) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this.activity, permissions[3]) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this.activity, permissions[4]) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this.activity, permissions[5]) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this.activity, permissions[6]) == PackageManager.PERMISSION_GRANTED){
            // Nothing in this class ever writes false to this flag.
            preferences.setSolicitarPermisos(true);
        }else{
            ActivityCompat.requestPermissions(this.activity,permissions, MULTIPLE_PERMISSIONS_REQUEST_CODE);
        }
    }

    /**
     * Assumes grantResults follows the order of the permissions array, since entry i is compared
     * against index i.
     */
    public boolean validatePermissions(int[] grantResults) {
        boolean permissionGranted = false;
        // Results may be empty or incomplete when the request was interrupted
        if (grantResults == null || grantResults.length < permissions.length) {
            return false;
        }
        // Returns true only if all seven entries are PERMISSION_GRANTED; the first denial breaks
        // out of the loop with false.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                permissionGranted = false;
                break;
            }
            permissionGranted = true;
            preferences.setSolicitarPermisos(true);
        }
        return permissionGranted;
    }

    /**
     * Performs the same seven checks as solicitarPermisos but has no side effects, so it can be
     * called after the request returns.
     */
    public boolean verificarTodosLosPermisos(){
        return ActivityCompat.checkSelfPermission(this.activity, permissions[0]) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this.activity, permissions[1]) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this.activity, permissions[2]) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this.activity, permissions[3]) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this.activity, permissions[4]) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this.activity, permissions[5]) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this.activity, permissions[6]) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Checks only index 1, READ_PHONE_STATE.
     */
    public boolean verificarPermisoLectura(){ return ActivityCompat.checkSelfPermission(this.activity, permissions[1]) == PackageManager.PERMISSION_GRANTED; }

    /**
     * Static accessor for the same code, for callers that hold no instance.
     */
    public static int getMultiplePermissionsRequestCode() { return MULTIPLE_PERMISSIONS_REQUEST_CODE; }


}
