/*
 * Declares the public class ADetalleEncargo, which has no fields or methods.
 */
package com.renrarel.yaigoconductor.ADAPTERS;

public class ADetalleEncargo {
}
