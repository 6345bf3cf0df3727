/*
 * Declares an empty public class with no fields or methods.
 */
package com.renrarel.yaigoconductor.ADAPTERS;

public class AProductos {
}
