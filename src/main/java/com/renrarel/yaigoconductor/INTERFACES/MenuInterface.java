/*
 * Three no-argument callbacks, activarGps, desacticarGps and cerrarSesionn, that an implementing
 * class must supply.
 */
package com.renrarel.yaigoconductor.INTERFACES;

public interface MenuInterface {

    void activarGps();
    void desacticarGps();
    void cerrarSesionn();

}
