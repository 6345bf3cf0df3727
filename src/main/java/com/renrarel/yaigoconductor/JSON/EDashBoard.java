/*
 * Holds a dashboard response that Gson fills from JSON: the top object carries three Totales
 * blocks (keys "totales", "totalmes", "totalhoy"), one IngresosSemana, CalificacionSemana and
 * CalificacionSemanaAnterior blocks, and one Bonificacion. Each JSON key is fixed by its
 * @SerializedName, so Java names can change freely but the annotation strings must match the keys
 * sent. Every field carries @Expose, so the mapping is the same whether or not the Gson instance
 * excludes unexposed fields. Absent keys leave object and boxed number fields null; only
 * Totales.getDenominacionmonetaria substitutes a value.
 */
package com.renrarel.yaigoconductor.JSON;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The nested types are inner (non-static) classes, so code building one by hand needs an enclosing
 * instance, as in dashboard.new Totales().
 */
public class EDashBoard {


    public Totales getTotales() {
        return totales;
    }

    public void setTotales(Totales totales) {
        this.totales = totales;
    }

    /**
     * Like every with* method in this file, this assigns the field in place and returns the same
     * object so calls can be chained, e.g. new EDashBoard().withTotales(t).withBonificacion(b);
     * nothing is copied, so the caller and this object share t.
     */
    public EDashBoard withTotales(Totales totales) {
        this.totales = totales;
        return this;
    }

    @SerializedName("totales")
    @Expose
    private Totales totales;

    @SerializedName("ingresosSemana")
    @Expose
    private IngresosSemana ingresosSemana;

    /**
     * The JSON key is all lower case ("totalmes") while the field is camel case; renaming the
     * field is harmless, but changing the annotation string stops the key from being read.
     * totalMes and totalHoy have getters and setters only, no with* method.
     */
    @SerializedName("totalmes")
    @Expose
    private Totales totalMes;
    @SerializedName("totalhoy")
    @Expose
    private Totales totalHoy;

    public IngresosSemana getIngresosSemana() {
        return ingresosSemana;
    }

    public void setIngresosSemana(IngresosSemana ingresosSemana) {
        this.ingresosSemana = ingresosSemana;
    }

    public Totales getTotalMes() {
        return totalMes;
    }

    public void setTotalMes(Totales totalMes) {
        this.totalMes = totalMes;
    }

    public Totales getTotalHoy() {
        return totalHoy;
    }

    public void setTotalHoy(Totales totalHoy) {
        this.totalHoy = totalHoy;
    }

    public EDashBoard withIngresosSemana(IngresosSemana ingresosSemana) {
        this.ingresosSemana = ingresosSemana;
        return this;
    }

    @SerializedName("calificacionSemana")
    @Expose
    private CalificacionSemana calificacionSemana;

    public CalificacionSemana getCalificacionSemana() {
        return calificacionSemana;
    }
    public void setCalificacionSemana(CalificacionSemana calificacionSemana) {
        this.calificacionSemana = calificacionSemana;
    }
    public EDashBoard withCalificacionSemana(CalificacionSemana calificacionSemana) {
        this.calificacionSemana = calificacionSemana;
        return this;
    }




    @SerializedName("calificacionSemanaAnterior")
    @Expose
    private CalificacionSemanaAnterior calificacionSemanaAnterior;

    public CalificacionSemanaAnterior getCalificacionSemanaAnterior() {
        return calificacionSemanaAnterior;
    }

    public void setCalificacionSemanaAnterior(CalificacionSemanaAnterior calificacionSemanaAnterior) {
        this.calificacionSemanaAnterior = calificacionSemanaAnterior;
    }

    public EDashBoard withCalificacionSemanaAnterior(CalificacionSemanaAnterior calificacionSemanaAnterior) {
        this.calificacionSemanaAnterior = calificacionSemanaAnterior;
        return this;
    }



    @SerializedName("bonificacion")
    @Expose
    private Bonificacion bonificacion;

    public Bonificacion getBonificacion() {
        return bonificacion;
    }
    public void setBonificacion(Bonificacion bonificacion) {
        this.bonificacion = bonificacion;
    }
    public EDashBoard withBonificacion(Bonificacion bonificacion) {
        this.bonificacion = bonificacion;
        return this;
    }


    /**
     * One shape serves three keys (totales, totalmes, totalhoy), so a field added here appears in
     * all three. Types are mixed: totalCupon and totalconductor stay as the strings sent,
     * totalUtilidades is a Double and totalEntregas an Integer; no conversion happens between
     * them.
     */
    public class Totales {
        @SerializedName("totalCupon")
        @Expose
        private String totalCupon;
        public String getTotalCupon() {

            return totalCupon;
        }
        public void setTotalCupon(String totalCupon) {
            this.totalCupon = totalCupon;
        }
        /**
         * Boxed so a missing key reads as null rather than 0; unboxing getTotalEntregas() into an
         * int then throws a NullPointerException, and a fractional JSON value such as 3.5 cannot
         * be read into this Integer and makes Gson fail the parse.
         */
        @SerializedName("totalEntregas")
        @Expose
        private Integer totalEntregas;
        @SerializedName("totalUtilidades")
        @Expose
        private Double totalUtilidades;
        @SerializedName("mes")
        @Expose
        private String mes;
        public String getMes() {
            return mes;
        }
        public void setMes(String mes) {
            this.mes = mes;
        }
        public Totales withMes(String mes) {
            this.mes = mes;
            return this;
        }

        public Double getTotalUtilidades() {
            return totalUtilidades;
        }

        public void setTotalUtilidades(Double totalUtilidades) {
            this.totalUtilidades = totalUtilidades;
        }

        public Totales withTotalUtilidades(Double totalUtilidades) {
            this.totalUtilidades = totalUtilidades;
            return this;
        }

        public Integer getTotalEntregas() {
            return totalEntregas;
        }

        public void setTotalEntregas(Integer totalEntregas) {
            this.totalEntregas = totalEntregas;
        }

        public Totales withTotalEntregas(Integer totalEntregas) {
            this.totalEntregas = totalEntregas;
            return this;
        }
        @SerializedName("denominacionmonetaria")
        @Expose
        private String denominacionmonetaria;
        /**
         * Fills in the literal "Bs." the first time it is read while the field is null and writes
         * it back into the field, so a later Gson serialization of this object includes "Bs." even
         * though the source JSON had no such key. Setting null through the setter just restores
         * the fallback on the next read; an empty string is returned as is.
         */
        public String getDenominacionmonetaria() {
            if(denominacionmonetaria==null){
                denominacionmonetaria ="Bs.";
            }
            return denominacionmonetaria;
        }

        public void setDenominacionmonetaria(String denominacionmonetaria) {
            this.denominacionmonetaria = denominacionmonetaria;
        }



        /**
         * Kept as the raw string from the JSON; nothing here parses it or relates it to
         * totalUtilidades.
         */
        @SerializedName("totalconductor")
        @Expose
        private String totalconductor;

        public String getTotalconductor() {
            return totalconductor;
        }
        public void setTotalconductor(String totalconductor) {
            this.totalconductor = totalconductor;
        }

    }
    /**
     * Same three fields as IngresosSemana and CalificacionSemanaAnterior but a separate type, so
     * editing one leaves the others unchanged. fechaInicial and fechaFinal are plain strings with
     * no date parsing; medida is a Double that is null when absent.
     */
    public class CalificacionSemana {
        @SerializedName("medida")
        @Expose
        private Double medida;
        @SerializedName("fechaInicial")
        @Expose
        private String fechaInicial;
        @SerializedName("fechaFinal")
        @Expose
        private String fechaFinal;

        public String getFechaInicial() {
            return fechaInicial;
        }

        public void setFechaInicial(String fechaInicial) {
            this.fechaInicial = fechaInicial;
        }

        public CalificacionSemana withFechaInicial(String fechaInicial) {
            this.fechaInicial = fechaInicial;
            return this;
        }

        public String getFechaFinal() {
            return fechaFinal;
        }

        public void setFechaFinal(String fechaFinal) {
            this.fechaFinal = fechaFinal;
        }

        public CalificacionSemana withFechaFinal(String fechaFinal) {
            this.fechaFinal = fechaFinal;
            return this;
        }

        public Double getMedida() {
            return medida;
        }

        public void setMedida(Double medida) {
            this.medida = medida;
        }

        public CalificacionSemana withMedida(Double medida) {
            this.medida = medida;
            return this;
        }
    }
    /**
     * Read from the top-level "ingresosSemana" key; holds medida plus a fechaInicial/fechaFinal
     * pair of strings.
     */
    public class IngresosSemana {
        @SerializedName("medida")
        @Expose
        private Double medida;
        @SerializedName("fechaInicial")
        @Expose
        private String fechaInicial;

        public String getFechaInicial() {
            return fechaInicial;
        }

        public void setFechaInicial(String fechaInicial) {
            this.fechaInicial = fechaInicial;
        }

        public IngresosSemana withFechaInicial(String fechaInicial) {
            this.fechaInicial = fechaInicial;
            return this;
        }

        public String getFechaFinal() {
            return fechaFinal;
        }

        public void setFechaFinal(String fechaFinal) {
            this.fechaFinal = fechaFinal;
        }

        public IngresosSemana withFechaFinal(String fechaFinal) {
            this.fechaFinal = fechaFinal;
            return this;
        }

        /**
         * Declared after its accessors; Gson matches by the annotation name, not by declaration
         * order, so where the field sits has no effect on mapping.
         */
        @SerializedName("fechaFinal")
        @Expose
        private String fechaFinal;

        public Double getMedida() {
            return medida;
        }

        public void setMedida(Double medida) {
            this.medida = medida;
        }

        public IngresosSemana withMedida(Double medida) {
            this.medida = medida;
            return this;
        }
    }

    /**
     * Filled from "calificacionSemanaAnterior"; its with* methods return this same type, so a
     * chain started on it cannot continue with CalificacionSemana methods.
     */
    public class CalificacionSemanaAnterior {
        @SerializedName("medida")
        @Expose
        private Double medida;
        @SerializedName("fechaInicial")
        @Expose
        private String fechaInicial;
        @SerializedName("fechaFinal")
        @Expose
        private String fechaFinal;

        public String getFechaInicial() {
            return fechaInicial;
        }

        public void setFechaInicial(String fechaInicial) {
            this.fechaInicial = fechaInicial;
        }

        public CalificacionSemanaAnterior withFechaInicial(String fechaInicial) {
            this.fechaInicial = fechaInicial;
            return this;
        }

        public String getFechaFinal() {
            return fechaFinal;
        }

        public void setFechaFinal(String fechaFinal) {
            this.fechaFinal = fechaFinal;
        }

        public CalificacionSemanaAnterior withFechaFinal(String fechaFinal) {
            this.fechaFinal = fechaFinal;
            return this;
        }

        public Double getMedida() {
            return medida;
        }

        public void setMedida(Double medida) {
            this.medida = medida;
        }

        public CalificacionSemanaAnterior withMedida(Double medida) {
            this.medida = medida;
            return this;
        }
    }


    /**
     * Both values are Integer, so they are null when the keys are omitted, and a fractional number
     * such as 2.5 in either key makes Gson reject the parse rather than round it.
     */
    public class Bonificacion {


        @SerializedName("monto")
        @Expose
        private Integer monto;

        public Integer getMonto() {
            return monto;
        }

        public void setMonto(Integer monto) {
            this.monto = monto;
        }

        public Bonificacion withMonto(Integer monto) {
            this.monto = monto;
            return this;
        }


        /**
         * Read from the "faltante" key independently of monto; nothing here checks one against the
         * other or derives one from the other.
         */
        @SerializedName("faltante")
        @Expose
        private Integer faltante;

        public Integer getFaltante() {
            return faltante;
        }

        public void setFaltante(Integer faltante) {
            this.faltante = faltante;
        }

        public Bonificacion withFaltante(Integer faltante) {
            this.faltante = faltante;
            return this;
        }

    }

}
