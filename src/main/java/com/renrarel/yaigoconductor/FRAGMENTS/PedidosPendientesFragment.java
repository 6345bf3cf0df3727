/*
 * An empty plain class with no members; it is not a Fragment.
 */
package com.renrarel.yaigoconductor.FRAGMENTS;

public class PedidosPendientesFragment {
}
