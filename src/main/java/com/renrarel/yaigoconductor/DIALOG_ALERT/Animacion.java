/*
 * Three named animation choices with no attached data: POP, SIDE and SLIDE.
 */
package com.renrarel.yaigoconductor.DIALOG_ALERT;

public enum Animacion {
    POP, SIDE, SLIDE
}
