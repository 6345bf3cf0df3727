/*
 * Stand-in for the app's server API (POST <base>/yaigo/service/api/<method>), which can't be had:
 * a small working replacement that keeps drivers and orders in memory, loaded from a seed file
 * (stubs/backend/seed.json), and answers every endpoint the app calls from that state with the
 * envelope {"Codigo","Mensaje","Data","FechaHora"} ("0" success, "1" device registration problem,
 * "11" the order is no longer this driver's, "2" any other refusal). Plain JDK HttpServer + Gson,
 * bound to 127.0.0.1 only. The earning rule and page sizes are stated in the seed ("_reglas").
 */
package stubbackend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class StubBackend {

    public static final int PENDIENTE = 1, ACEPTADO = 2, RECOGIDO = 15, EN_DESTINO = 16, ENTREGADO = 17;
    private static final String RUTA = "/yaigo/service/api/";
    private static final DateTimeFormatter FECHA = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] MESES = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio",
            "Agosto", "Septiembre", "Octubre", "Noviembre", "Diciembre"};

    // Seed and state records, filled by Gson from the seed file.
    static class Seed {
        String moneda;
        int tamPagina = 10, tamPaginaHistorial = 10;
        Map<String, Double> participacion = new LinkedHashMap<>(), bono = new LinkedHashMap<>();
        List<MetodoPago> metodosPago = new ArrayList<>();
        List<Conductor> conductores = new ArrayList<>();
        List<Negocio> negocios = new ArrayList<>();
        List<Cliente> clientes = new ArrayList<>();
        List<Pedido> pedidos = new ArrayList<>();
    }

    static class MetodoPago { int id; String nombre, msgConciliacion; }

    static class Conductor {
        int idPersona, limitePedidos;
        String codigoMovil, nombres, personacontactociudad, telefonocontactociudad;
        boolean habilitado;
        String latitud, longitud, altitud, fechaUbicacion;   // last position posted
        Map<String, String> dispositivo;                     // last device registered
    }

    static class Negocio { int id; String nombre, direccion, lat, lng, telefono, movil, img; }

    static class Cliente {
        int id;
        String nombres, apellidos, telefono, movil, rutafoto, nombreFactura, nit, direccion, referencia, lat, lng;
    }

    static class Destino { String direccion, referencia, lat, lng; }

    static class Cupon { int id, detalleId, aplica; double descuento; String codigo; }

    static class Producto { String nombre, presentacion; double precio; int cantidad; List<Extra> extras = new ArrayList<>(); }

    static class Extra { String nombre; double precio; int cantidad; }

    static class Pedido {
        int id, notificacion, tipo, negocio, cliente, metodoPago;
        String numero, fecha, codigoFin, subTipo, subTipoColor, objeto;
        double envio;
        boolean confirmarFactura, envioAsumeComercio;
        Destino destino;
        Cupon cupon;
        List<Producto> productos = new ArrayList<>();
        int estado = PENDIENTE;
        Integer conductor;
        String fechaAceptacion, fechaEntrega, nroFactura, totalFactura;
        boolean facturaConfirmada, facturaIlegible;
        Double ganancia, reembolsoCupon, parteYaigo;
        int ordenEntrega;
        List<JsonObject> acciones = new ArrayList<>();
    }

    private final Gson gson = new Gson();
    private final Seed s;
    private final HttpServer server;
    private int siguienteNotificacion, entregas;
    private final Map<String, Integer> fallas = new HashMap<>();

    public static StubBackend start(int port) throws IOException {
        return start(port, Paths.get("stubs/backend/seed.json"));
    }

    public static StubBackend start(int port, Path seed) throws IOException {
        StubBackend b = new StubBackend(port, seed);
        b.server.start();
        return b;
    }

    private StubBackend(int port, Path seed) throws IOException {
        try (Reader r = Files.newBufferedReader(seed, StandardCharsets.UTF_8)) {
            s = gson.fromJson(r, Seed.class);
        }
        for (Pedido p : s.pedidos) {
            siguienteNotificacion = Math.max(siguienteNotificacion, p.notificacion + 1);
            if (p.estado == ENTREGADO && p.ganancia == null) registrarGanancia(p);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext(RUTA, this::atender);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + RUTA;
    }

    public void stop() {
        server.stop(0);
    }

    // ---- inspection, for tests ----

    public synchronized int estadoPedido(int idPedido) {
        return buscarPedido(Integer.valueOf(idPedido)).estado;
    }

    public synchronized Integer conductorPedido(int idPedido) {
        return buscarPedido(Integer.valueOf(idPedido)).conductor;
    }

    /** A copy of the order's record: seed fields plus estado, conductor, factura*, fechaEntrega, ganancia, acciones. */
    public synchronized JsonObject pedido(int idPedido) {
        return gson.toJsonTree(buscarPedido(Integer.valueOf(idPedido))).getAsJsonObject();
    }

    /** A copy of the driver's record: seed profile plus latitud/longitud/altitud/fechaUbicacion and dispositivo. */
    public synchronized JsonObject conductor(int idPersona) {
        return gson.toJsonTree(buscarConductor(Integer.valueOf(idPersona))).getAsJsonObject();
    }

    /** What the operator's panel does: hands the order to another driver (null: back to pending) under a new notification id. */
    public synchronized void reasignarPedido(int idPedido, Integer idConductor) {
        Pedido p = buscarPedido(Integer.valueOf(idPedido));
        p.conductor = idConductor;
        p.estado = idConductor == null ? PENDIENTE : ACEPTADO;
        p.notificacion = siguienteNotificacion++;
        accion(p, 9, "Pedido reasignado");
    }

    /** What a server in trouble does: this endpoint answers with the HTTP status given (e.g. 500) until cleared with null. */
    public synchronized void fallarServicio(String metodo, Integer http) {
        if (http == null) fallas.remove(metodo); else fallas.put(metodo, http);
    }

    // ---- HTTP ----

    private void atender(HttpExchange ex) throws IOException {
        int http = 200;
        JsonObject r;
        try {
            String metodo = ex.getRequestURI().getPath().substring(RUTA.length());
            String cuerpo = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (!"POST".equals(ex.getRequestMethod())) {
                http = 405;
                r = rechazo("Use POST");
            } else {
                JsonObject q = cuerpo.isBlank() ? new JsonObject() : JsonParser.parseString(cuerpo).getAsJsonObject();
                synchronized (this) {
                    r = fallas.containsKey(metodo) ? rechazo("Error interno del servidor") : responder(metodo, q);
                    if (fallas.containsKey(metodo)) http = fallas.get(metodo);
                }
                if (r == null) {
                    http = 404;
                    r = rechazo("Servicio desconocido: " + metodo);
                }
            }
        } catch (RuntimeException e) {
            http = 400;
            r = rechazo("Solicitud inválida: " + e.getMessage());
        }
        byte[] b = r.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(http, b.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(b);
        }
    }

    private JsonObject responder(String metodo, JsonObject q) {
        switch (metodo) {
            case "habilitar": return habilitar(q);
            case "sincronizacion": return sincronizacion(q);
            case "cantidadpendientes": return cantidadpendientes(q);
            case "verificarPedidoPendiente": return verificarPedidoPendiente(q);
            case "aceptarPedido": return aceptarPedido(q);
            case "registoDispositivo": return registoDispositivo(q);
            case "verificacionpedidoencurso": return verificacionpedidoencurso(q);
            case "confirmarRecibidoPedido": return confirmarRecibidoPedido(q);
            case "confirmardatosfactura": return factura(q, false);
            case "Confirmarnolecturafactura": return factura(q, true);
            case "pedidoendestino": return pedidoendestino(q);
            case "pedidoEntregado": return pedidoEntregado(q);
            case "dashboard": return dashboard(q);
            case "listaHistorial": return listaHistorial(q);
            case "ubicacion": return ubicacion(q);
            case "detallePedidoID": return detallePedidoID(q);
            default: return null;
        }
    }

    // ---- endpoints ----

    private JsonObject habilitar(JsonObject q) {
        String codigo = txt(q, "codigomovil");
        Conductor c = s.conductores.stream().filter(x -> x.codigoMovil.equals(codigo)).findFirst().orElse(null);
        if (c == null) return rechazo(codigo == null ? "Falta el código de móvil"
                : "El código " + codigo + " no corresponde a ningún conductor registrado");
        if (!c.habilitado) return rechazo("Su cuenta está deshabilitada, comuníquese con su encargado de ciudad");
        return ok("Conductor habilitado", new JsonPrimitive(c.nombres));
    }

    private JsonObject sincronizacion(JsonObject q) {
        Conductor c = buscarConductor(num(q, "idconductor"));
        if (c == null) return rechazo("Conductor no registrado");
        Integer tipo = num(q, "tipo"), skip = num(q, "skip");
        List<Pedido> libres = filtrar(p -> p.conductor == null && p.estado == PENDIENTE);
        List<Pedido> deTipo = libres.stream().filter(p -> Objects.equals(p.tipo, tipo)).collect(Collectors.toList());
        int disponibles = Math.max(0, c.limitePedidos - activos(c.idPersona).size());
        JsonObject d = new JsonObject();
        d.addProperty("DisponibleTomarDelivery", String.valueOf(disponibles));
        d.addProperty("DisponibleTomarEncargo", String.valueOf(disponibles));
        d.addProperty("DisponibleTomarBusiness", String.valueOf(disponibles));
        d.addProperty("DisponibleTomarCash", disponibles);
        d.addProperty("CantidadDelivery", String.valueOf(contar(libres, 1)));
        d.addProperty("CantidadEncargo", String.valueOf(contar(libres, 3)));
        d.addProperty("CantidadBusiness", String.valueOf(contar(libres, 4)));
        d.addProperty("CantidadCash", contar(libres, 5));
        JsonArray pendientes = new JsonArray();
        pagina(deTipo, skip, s.tamPagina).forEach(p -> pendientes.add(pendiente(p)));
        d.add("Pendientes", pendientes);
        return ok(deTipo.size() + " pedido(s) pendiente(s)", d);
    }

    private JsonObject cantidadpendientes(JsonObject q) {
        Conductor c = buscarConductor(num(q, "idpersona"));
        if (c == null) return rechazo("Conductor no registrado");
        JsonObject d = new JsonObject();
        d.addProperty("cantidad", activos(c.idPersona).size());
        return ok("Pedidos en curso", d);
    }

    private JsonObject verificarPedidoPendiente(JsonObject q) {
        Conductor c = buscarConductor(num(q, "idconductor"));
        if (c == null) return rechazo("Conductor no registrado");
        JsonArray a = new JsonArray();
        activos(c.idPersona).forEach(p -> a.add(conDetalle(p)));
        return ok(a.size() + " pedido(s) en curso", a);
    }

    private JsonObject aceptarPedido(JsonObject q) {
        Conductor c = buscarConductor(num(q, "idconductor"));
        Pedido p = buscarPedido(num(q, "idsolicitudpedido"));
        if (c == null) return rechazo("Conductor no registrado");
        if (!c.habilitado) return rechazo("Su cuenta está deshabilitada, comuníquese con su encargado de ciudad");
        if (p == null) return rechazo("El pedido no existe");
        if (p.conductor != null || p.estado != PENDIENTE || !Objects.equals(num(q, "idsolicitudpedidonotificacion"), p.notificacion))
            return rechazo("El pedido #" + p.numero + " ya fue tomado por otro conductor");
        int enCurso = activos(c.idPersona).size();
        if (enCurso >= c.limitePedidos)
            return rechazo("Ya tiene " + enCurso + " pedido(s) en curso, su límite; entréguelos antes de tomar otro");
        p.conductor = c.idPersona;
        p.estado = ACEPTADO;
        p.fechaAceptacion = ahora();
        accion(p, 1, "Pedido aceptado");
        return ok("Pedido #" + p.numero + " aceptado", new JsonPrimitive(p.numero));
    }

    private JsonObject registoDispositivo(JsonObject q) {
        Conductor c = buscarConductor(num(q, "idpersona"));
        if (c == null) return rechazo("Conductor no registrado");
        String token = txt(q, "token");
        if (token == null || token.isBlank())
            return respuesta("1", "No se pudo registrar el dispositivo: no hay token de notificaciones. Revise los permisos de notificaciones de la aplicación", null);
        c.dispositivo = new LinkedHashMap<>();
        c.dispositivo.put("token", token);
        c.dispositivo.put("uniqueid", txt(q, "uniqueid"));
        c.dispositivo.put("tipo", txt(q, "tipo"));
        return ok("Dispositivo registrado", null);
    }

    private JsonObject verificacionpedidoencurso(JsonObject q) {
        Pedido p = buscarPedido(num(q, "idsolicitudpedido"));
        if (p == null || !Objects.equals(p.conductor, num(q, "idconductor")) || !activo(p)) return ajeno();
        return ok("Pedido en curso", new JsonPrimitive(nombreEstado(p.estado)));
    }

    private JsonObject confirmarRecibidoPedido(JsonObject q) {
        Pedido p = asignado(q);
        if (p == null) return ajeno();
        if (p.estado != ACEPTADO) return rechazo("Solo un pedido aceptado puede recogerse; este está " + nombreEstado(p.estado));
        if (p.confirmarFactura && !p.facturaConfirmada) return ok("Productos verificados, falta confirmar la factura", null);
        p.estado = RECOGIDO;
        accion(p, 2, "Pedido recogido");
        return ok("Pedido recogido", null);
    }

    /** confirmardatosfactura (invoice number and total) or, ilegible, Confirmarnolecturafactura. */
    private JsonObject factura(JsonObject q, boolean ilegible) {
        Pedido p = buscarPedido(num(q, "idsolicitudpedido"));
        if (p == null || !Objects.equals(p.conductor, num(q, "idconductor")) || !activo(p)) return ajeno();
        if (p.estado != ACEPTADO) return rechazo("La factura se confirma antes de recoger el pedido");
        if (ilegible) {
            p.facturaIlegible = true;
        } else {
            String nro = txt(q, "nrofactura"), total = txt(q, "totalfactura");
            double monto;
            try {
                monto = Double.parseDouble(total.trim().replace(',', '.'));
            } catch (RuntimeException e) {
                return rechazo("El total de la factura no es un número: " + total);
            }
            if (nro == null || nro.isBlank()) return rechazo("Falta el número de factura");
            if (Math.abs(monto - carrito(p)) > 0.005)
                return rechazo("El total de la factura (" + s.moneda + " " + dec(monto) + ") no coincide con el del pedido ("
                        + s.moneda + " " + dec(carrito(p)) + ")");
            p.nroFactura = nro.trim();
            p.totalFactura = dec(monto);
        }
        p.facturaConfirmada = true;
        accion(p, 5, ilegible ? "Factura ilegible" : "Factura confirmada");
        return ok(ilegible ? "Se registró que la factura no pudo leerse" : "Factura confirmada", null);
    }

    private JsonObject pedidoendestino(JsonObject q) {
        Pedido p = asignado(q);
        if (p == null) return ajeno();
        if (p.estado != RECOGIDO) return rechazo("El pedido aún no fue recogido");
        String codigo = txt(q, "codigofin");
        if (pideCodigo(p) && (codigo == null || !p.codigoFin.equals(codigo.trim())))
            return rechazo("El código de finalización es incorrecto");
        p.estado = EN_DESTINO;
        accion(p, 3, "Llegó al destino");
        return ok("Llegó al destino", null);
    }

    private JsonObject pedidoEntregado(JsonObject q) {
        Pedido p = asignado(q);
        if (p == null) return ajeno();
        if (p.estado != EN_DESTINO) return rechazo("El pedido debe estar en el destino para entregarse");
        p.estado = ENTREGADO;
        p.fechaEntrega = ahora();
        p.ordenEntrega = ++entregas;
        registrarGanancia(p);
        accion(p, 4, "Pedido entregado");
        return ok("Pedido entregado, ganaste " + s.moneda + " " + dec(p.ganancia), new JsonPrimitive(dec(p.ganancia)));
    }

    private JsonObject dashboard(JsonObject q) {
        Conductor c = buscarConductor(num(q, "idconductor"));
        if (c == null) return rechazo("Conductor no registrado");
        Integer tipo = num(q, "tipo");
        List<Pedido> entregados = entregados(c.idPersona, tipo);
        LocalDate hoy = LocalDate.now();
        YearMonth mes = YearMonth.from(hoy);
        JsonObject d = new JsonObject();
        d.add("totalhoy", totales(entregados.stream().filter(p -> entrega(p).toLocalDate().equals(hoy)).collect(Collectors.toList()), null));
        d.add("totalmes", totales(entregados.stream().filter(p -> YearMonth.from(entrega(p)).equals(mes)).collect(Collectors.toList()),
                MESES[hoy.getMonthValue() - 1]));
        d.add("totales", totales(entregados, null));
        return ok("Ganancias", d);
    }

    private JsonObject listaHistorial(JsonObject q) {
        Conductor c = buscarConductor(num(q, "idpersona"));
        if (c == null) return rechazo("Conductor no registrado");
        List<Pedido> entregados = entregados(c.idPersona, num(q, "tipo"));
        entregados.sort(Comparator.comparing((Pedido p) -> p.fechaEntrega).thenComparingInt(p -> p.ordenEntrega).reversed());
        JsonArray a = new JsonArray();
        for (Pedido p : pagina(entregados, num(q, "skip"), s.tamPaginaHistorial)) {
            JsonObject h = new JsonObject();
            h.addProperty("nroOrden", p.numero);
            h.addProperty("costo", p.envio);
            h.addProperty("totalconductor", dec(p.ganancia));
            h.addProperty("totalyaigo", dec(p.parteYaigo));
            h.addProperty("sucursalNombre", negocio(p).nombre);
            h.addProperty("fecha", p.fechaEntrega);
            h.addProperty("hora", p.fechaEntrega.substring(11));
            h.addProperty("metodoPago", metodo(p).nombre);
            h.addProperty("MetodoPagoNombre", metodo(p).nombre);
            cupon(h, p);
            a.add(h);
        }
        return ok(a.size() + " pedido(s)", a);
    }

    private JsonObject ubicacion(JsonObject q) {
        Conductor c = buscarConductor(num(q, "idusuario"));
        if (c == null) return rechazo("Conductor no registrado, no se guarda su ubicación");
        c.latitud = txt(q, "latitud");
        c.longitud = txt(q, "longitud");
        c.altitud = txt(q, "altitud");
        c.fechaUbicacion = ahora();
        return ok("Ubicación registrada", null);
    }

    private JsonObject detallePedidoID(JsonObject q) {
        Pedido p = buscarPedido(num(q, "idsolicitudpedido"));
        if (p == null) return rechazo("El pedido no existe");
        JsonObject d = new JsonObject();
        d.addProperty("denominacionmonetaria", s.moneda);
        d.add("pedidos", pedidos(p));
        return ok("Detalle del pedido", d);
    }

    // ---- payloads (keys and types as the app's JSON entity classes declare them) ----

    /** Keys shared by EPedidoJSON.Pendientes and EPedidoConDetalleJSON. */
    private JsonObject base(Pedido p) {
        JsonObject o = new JsonObject();
        o.addProperty("idsolicitudpedidonotificacion", p.notificacion);
        o.addProperty("idsolicitudpedido", p.id);
        o.addProperty("idconductor", p.conductor);
        o.addProperty("fechaocurrencia", p.fecha);
        o.addProperty("numero_pedido", p.numero);
        o.addProperty("estado", p.estado);
        o.addProperty("sEstado", nombreEstado(p.estado));
        o.addProperty("nombreCliente", cliente(p).nombres + " " + cliente(p).apellidos);
        o.addProperty("direccionDestino", destino(p).direccion);
        o.addProperty("nombreempresa", negocio(p).nombre);
        o.addProperty("denominacionmonetaria", s.moneda);
        o.addProperty("MetodoPagoNombre", metodo(p).nombre);
        o.addProperty("MetodoPagoId", p.metodoPago);
        return o;
    }

    private JsonObject pendiente(Pedido p) {
        JsonObject o = base(p);
        o.addProperty("bMostrarInfoComercio", p.tipo != 3);
        o.addProperty("direccioncomercio", negocio(p).direccion);
        o.addProperty("cantidaddetalle", p.productos.stream().mapToInt(x -> x.cantidad).sum());
        o.addProperty("montopedido", carrito(p));
        o.addProperty("montoenvio", p.envio);
        o.addProperty("montototal", r2(carrito(p) + p.envio));
        cupon(o, p);
        subTipo(o, p);
        return o;
    }

    private JsonObject conDetalle(Pedido p) {
        JsonObject o = base(p);
        o.addProperty("fechaaceptacion", p.fechaAceptacion);
        o.addProperty("fechacreacion", p.fecha);
        o.addProperty("lat", destino(p).lat);
        o.addProperty("lon", destino(p).lng);
        o.addProperty("metodopago", metodo(p).nombre);
        o.addProperty("bCostoEnvioAsumeComercio", p.envioAsumeComercio);
        o.addProperty("bEntregaPagadaPorComercio", p.envioAsumeComercio);
        o.addProperty("msgConciliacionPago", metodo(p).msgConciliacion == null ? "" : metodo(p).msgConciliacion);
        o.addProperty("solicitarCodigoFinalizacion", pideCodigo(p));
        o.add("detallepedido", detallePedido(p));
        return o;
    }

    /** EDetallePedidoJSON. */
    private JsonObject detallePedido(Pedido p) {
        Negocio n = negocio(p);
        Cliente c = cliente(p);
        Destino d = destino(p);
        JsonObject o = new JsonObject();
        JsonObject sucursal = new JsonObject();
        sucursal.addProperty("idsucursal", n.id);
        sucursal.addProperty("nombreempresa", n.nombre);
        sucursal.addProperty("nombresucursal", n.nombre);
        sucursal.addProperty("telefonosucursal", n.telefono);
        sucursal.addProperty("movilsucursal", n.movil);
        sucursal.addProperty("direccion", n.direccion);
        sucursal.addProperty("latitud", n.lat);
        sucursal.addProperty("longitud", n.lng);
        sucursal.addProperty("img", n.img);
        JsonObject acciones = new JsonObject();
        JsonArray lista = new JsonArray();
        p.acciones.forEach(lista::add);
        acciones.add("accion", lista);
        acciones.add("sucursal", sucursal);
        o.add("acciones", acciones);
        JsonObject cli = new JsonObject();
        cli.addProperty("idPersona", c.id);
        cli.addProperty("nombres", c.nombres);
        cli.addProperty("apellidos", c.apellidos);
        cli.addProperty("direccion", c.direccion);
        cli.addProperty("telefono", c.telefono);
        cli.addProperty("movil", c.movil);
        cli.addProperty("nombreFactura", c.nombreFactura);
        cli.addProperty("nit", c.nit);
        cli.addProperty("rutafoto", c.rutafoto);
        o.add("Cliente", cli);
        o.addProperty("DireccionDestino", d.direccion);
        o.addProperty("LatDestino", d.lat);
        o.addProperty("LngDestino", d.lng);
        o.addProperty("ReferenciaDireccion", d.referencia);
        o.addProperty("DireccionEmpresa", n.direccion);
        o.addProperty("LatEmpresa", n.lat);
        o.addProperty("LngEmpresa", n.lng);
        o.addProperty("metodoPago", metodo(p).nombre);
        o.addProperty("tipoSolicitud", nombreTipo(p.tipo));
        o.addProperty("fechaocurrencia", p.fecha);
        o.addProperty("precioTotal", carrito(p));
        o.addProperty("precioPedido", carrito(p));
        o.addProperty("preciodelivery", p.envio);
        o.addProperty("precioCobrado", r2(carrito(p) + p.envio - (p.cupon == null ? 0 : p.cupon.descuento)));
        o.addProperty("importeconductor", dec(r2(p.envio * participacion(p) + bono(p))));
        o.addProperty("NombreEstado", nombreEstado(p.estado));
        JsonObject detalle = new JsonObject();
        detalle.addProperty("idSolicitudPedido", p.id);
        detalle.add("pedidos", pedidos(p));
        detalle.addProperty("razonsocial", c.nombreFactura);
        detalle.addProperty("nit", c.nit);
        detalle.addProperty("precioEnvio", p.envio);
        o.add("detalle", detalle);
        if (p.tipo == 3) {
            JsonObject e = new JsonObject();
            e.addProperty("nombrecliente", c.nombres + " " + c.apellidos);
            e.addProperty("telefonocliente", c.movil);
            e.addProperty("direcciocliente", d.direccion);
            e.addProperty("nombrereferencia", n.nombre);
            e.addProperty("telefonoreferencia", n.movil);
            e.addProperty("direccionreferencia", n.direccion);
            e.addProperty("Objetorecojer", p.objeto);
            o.add("detalleencargo", e);
        }
        o.addProperty("bConfirmarFactura", p.confirmarFactura);
        o.addProperty("bFacturaConfirmada", p.facturaConfirmada);
        cupon(o, p);
        o.addProperty("NombreEmpresa", n.nombre);
        o.addProperty("NombreSucursal", n.nombre);
        o.addProperty("imagenEmpresa", n.img);
        o.addProperty("telefono", c.telefono);
        o.addProperty("nit", c.nit);
        o.addProperty("RazonSocial", c.nombreFactura);
        subTipo(o, p);
        return o;
    }

    /** [EDetallePedidoJSON.Pedido] with its productos and extras. */
    private JsonArray pedidos(Pedido p) {
        JsonArray productos = new JsonArray();
        for (Producto x : p.productos) {
            JsonObject o = new JsonObject();
            o.addProperty("nombre", x.nombre);
            o.addProperty("presentacion", x.presentacion);
            o.addProperty("precio", x.precio);
            o.addProperty("cantidad", x.cantidad);
            o.addProperty("checked", false);
            o.add("extras", gson.toJsonTree(x.extras));
            productos.add(o);
        }
        JsonObject pedido = new JsonObject();
        pedido.addProperty("idEmpresa", p.negocio);
        pedido.add("productos", productos);
        JsonArray a = new JsonArray();
        a.add(pedido);
        return a;
    }

    /** EDashBoard.Totales. */
    private JsonObject totales(List<Pedido> lista, String mes) {
        JsonObject t = new JsonObject();
        t.addProperty("denominacionmonetaria", s.moneda);
        t.addProperty("totalconductor", dec(lista.stream().mapToDouble(p -> p.ganancia).sum()));
        t.addProperty("totalEntregas", lista.size());
        t.addProperty("totalCupon", dec(lista.stream().mapToDouble(p -> p.reembolsoCupon).sum()));
        t.addProperty("mes", mes);
        return t;
    }

    private void cupon(JsonObject o, Pedido p) {
        Cupon c = p.cupon == null ? new Cupon() : p.cupon;
        o.addProperty("CuponId", c.id);
        o.addProperty("CuponDetalleId", c.detalleId);
        o.addProperty("CuponAplica", c.aplica);
        o.addProperty("CuponDescuento", c.descuento);
        o.addProperty("CuponCodigo", c.codigo);
    }

    private void subTipo(JsonObject o, Pedido p) {
        o.addProperty("nSubTipo", p.subTipo == null ? 0 : 1);
        o.addProperty("sSubTipo", p.subTipo == null ? "" : p.subTipo);
        o.addProperty("sSubTipoColor", p.subTipoColor == null ? "#9E9E9E" : p.subTipoColor);
    }

    // ---- rules ----

    /** The seed's rule: envio x participacion[tipo] + bono[tipo] + the coupon's discount when the client paid cash. */
    private void registrarGanancia(Pedido p) {
        p.reembolsoCupon = p.cupon != null && p.metodoPago == 1 ? p.cupon.descuento : 0.0;
        p.ganancia = r2(p.envio * participacion(p) + bono(p) + p.reembolsoCupon);
        p.parteYaigo = r2(p.envio * (1 - participacion(p)));
    }

    private double participacion(Pedido p) {
        return s.participacion.getOrDefault(String.valueOf(p.tipo), 1.0);
    }

    private double bono(Pedido p) {
        return s.bono.getOrDefault(String.valueOf(p.tipo), 0.0);
    }

    private static double carrito(Pedido p) {
        double t = 0;
        for (Producto x : p.productos) {
            t += x.precio * x.cantidad;
            for (Extra e : x.extras) t += e.precio * e.cantidad;
        }
        return r2(t);
    }

    private static boolean pideCodigo(Pedido p) {
        return p.codigoFin != null && !p.codigoFin.isEmpty();
    }

    private static boolean activo(Pedido p) {
        return p.estado == ACEPTADO || p.estado == RECOGIDO || p.estado == EN_DESTINO;
    }

    /** The order named by the request, while the request's notification id is its current assignment. */
    private Pedido asignado(JsonObject q) {
        Pedido p = buscarPedido(num(q, "idsolicitudpedido"));
        boolean vigente = p != null && p.conductor != null && activo(p)
                && Objects.equals(p.notificacion, num(q, "idsolicitudpedidonotificacion"));
        return vigente ? p : null;
    }

    private List<Pedido> activos(int idPersona) {
        return filtrar(p -> Objects.equals(p.conductor, idPersona) && activo(p));
    }

    private List<Pedido> entregados(int idPersona, Integer tipo) {
        return filtrar(p -> Objects.equals(p.conductor, idPersona) && p.estado == ENTREGADO && Objects.equals(p.tipo, tipo));
    }

    private List<Pedido> filtrar(Predicate<Pedido> f) {
        return s.pedidos.stream().filter(f).collect(Collectors.toList());
    }

    private static long contar(List<Pedido> l, int tipo) {
        return l.stream().filter(p -> p.tipo == tipo).count();
    }

    private static List<Pedido> pagina(List<Pedido> l, Integer skip, int tam) {
        int desde = Math.min(l.size(), Math.max(0, skip == null ? 0 : skip) * tam);
        return l.subList(desde, Math.min(l.size(), desde + tam));
    }

    private void accion(Pedido p, int id, String nombre) {
        JsonObject a = new JsonObject();
        a.addProperty("idAccion", id);
        a.addProperty("nAccion", nombre);
        a.addProperty("idSolicitudPedido", p.id);
        a.addProperty("idAccionSolicitudPedido", p.acciones.size() + 1);
        a.addProperty("fecha", ahora());
        a.addProperty("exito", true);
        p.acciones.add(a);
    }

    // ---- lookups and formats ----

    private Conductor buscarConductor(Integer id) {
        return s.conductores.stream().filter(c -> id != null && c.idPersona == id).findFirst().orElse(null);
    }

    private Pedido buscarPedido(Integer id) {
        return s.pedidos.stream().filter(p -> id != null && p.id == id).findFirst().orElse(null);
    }

    private Negocio negocio(Pedido p) {
        return s.negocios.stream().filter(n -> n.id == p.negocio).findFirst().orElseThrow();
    }

    private Cliente cliente(Pedido p) {
        return s.clientes.stream().filter(c -> c.id == p.cliente).findFirst().orElseThrow();
    }

    private MetodoPago metodo(Pedido p) {
        return s.metodosPago.stream().filter(m -> m.id == p.metodoPago).findFirst().orElseThrow();
    }

    private Destino destino(Pedido p) {
        if (p.destino != null) return p.destino;
        Cliente c = cliente(p);
        Destino d = new Destino();
        d.direccion = c.direccion;
        d.referencia = c.referencia;
        d.lat = c.lat;
        d.lng = c.lng;
        return d;
    }

    private static String nombreTipo(int tipo) {
        switch (tipo) {
            case 1: return "Delivery";
            case 3: return "Encargo";
            case 4: return "Business";
            case 5: return "Cash";
            default: return "Tipo " + tipo;
        }
    }

    private static String nombreEstado(int estado) {
        switch (estado) {
            case PENDIENTE: return "Pendiente";
            case ACEPTADO: return "Aceptado";
            case RECOGIDO: return "Recogido";
            case EN_DESTINO: return "En destino";
            case ENTREGADO: return "Entregado";
            default: return "Estado " + estado;
        }
    }

    private static LocalDateTime entrega(Pedido p) {
        return LocalDateTime.parse(p.fechaEntrega, FECHA);
    }

    private static String ahora() {
        return LocalDateTime.now().format(FECHA);
    }

    private static double r2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static String dec(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    private static String txt(JsonObject q, String k) {
        JsonElement e = q.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static Integer num(JsonObject q, String k) {
        String t = txt(q, k);
        try {
            return t == null ? null : Integer.valueOf(t.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static JsonObject respuesta(String codigo, String mensaje, JsonElement data) {
        JsonObject r = new JsonObject();
        r.addProperty("Codigo", codigo);
        r.addProperty("Mensaje", mensaje);
        r.add("Data", data == null ? JsonNull.INSTANCE : data);
        r.addProperty("FechaHora", ahora());
        return r;
    }

    private static JsonObject ok(String mensaje, JsonElement data) {
        return respuesta("0", mensaje, data);
    }

    private static JsonObject rechazo(String mensaje) {
        return respuesta("2", mensaje, null);
    }

    private static JsonObject ajeno() {
        return respuesta("11", "El pedido ya no está asignado a usted", null);
    }
}
