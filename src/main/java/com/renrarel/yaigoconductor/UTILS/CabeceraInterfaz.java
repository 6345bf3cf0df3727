/*
 * Single-method callback contract: implementers receive one boolean flag per call and return
 * nothing.
 */
package com.renrarel.yaigoconductor.UTILS;

public interface CabeceraInterfaz {
    public void ShowCabecera(boolean bMostrarOcultarCabecera);
}
