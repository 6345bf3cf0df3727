/*
 * Runs the launcher against the stub backend and prints its visible text to standard output.
 */
package com.renrarel.yaigoconductor;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renrarel.yaigoconductor.ACTIVIDADES.ActivateActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The README's start: the stub backend and the launcher, ActivateActivity, on the Robolectric host; prints the screen. */
public class StartApp extends ConBackend {

    @Test
    public void iniciar() {
        Activity activity = Robolectric.buildActivity(ActivateActivity.class).setup().get();
        System.out.println("== " + activity.getClass().getSimpleName() + " against " + backend.baseUrl());
        imprimir(activity.getWindow().getDecorView());
    }

    /**
     * Walks the view tree depth-first and prints each visible TextView that has text, including
     * buttons and edit fields, since they are TextView subclasses.
     */
    private void imprimir(View view) {
        // An invisible or gone view is skipped together with its whole subtree, even when its
        // children are marked visible.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) imprimir(((ViewGroup) view).getChildAt(i));
        }
    }
}
