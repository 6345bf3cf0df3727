/*
 * Holds one product line for display: name, presentation, unit price and quantity, set in the
 * constructor. Optional extras, each with its own name, price and quantity, are attached
 * afterwards with setExtras.
 */
package com.renrarel.yaigoconductor.UTILS;

import java.util.List;

public class DetalleProducto {

    private String nombre;
    private String presentacion;
    private double precio;
    private Integer cantidad;
    /**
     * Null until setExtras is called, so readers must handle a missing list.
     */
    private List<extra> extras;

    public DetalleProducto(String nombre, String presentacion, double precio, Integer cantidad) {
        this.nombre = nombre;
        this.presentacion = presentacion;
        this.precio = precio;
        this.cantidad = cantidad;
    }

    public String getNombre() { return nombre; }
    public double getPrecio() { return precio; }
    public Integer getCantidad() { return cantidad; }
    public List<extra> getExtras() { return extras; }
    public void setExtras(List<extra> extras) { this.extras = extras; }

    public static class extra {
        private String nombre;
        /**
         * Boxed, unlike the product price, so it can be null, and unboxing it in arithmetic would
         * throw.
         */
        private Double precio;
        private int cantidad;

        public extra(String nombre, Double precio, int cantidad) {
            this.nombre = nombre;
            this.precio = precio;
            this.cantidad = cantidad;
        }

        public String getNombre() { return nombre; }
        public Double getPrecio() { return precio; }
        public int getCantidad() { return cantidad; }
    }
}
