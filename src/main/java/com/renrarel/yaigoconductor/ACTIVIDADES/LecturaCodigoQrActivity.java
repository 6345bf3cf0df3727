/*
 * Reads an invoice QR code with the back camera, then confirms the invoice and receipt of the
 * current order with the server. Scanning runs only above API level 22. There, a Google Mobile
 * Vision detector feeds a CameraSource drawn on a SurfaceView, and the first QR read stops the
 * camera and fills the invoice number and total from its pipe-separated fields. The continue
 * button sends those values through ConfirmarDatosFactura, whose success calls confirmarRecibido.
 * On older devices the button instead reports through NoCompatible that the invoice could not be
 * read, which also leads to confirmarRecibido. Order and driver ids come from the shared
 * PasoDeParametros.pedidoActual, and VerificarPedidoEnCurso asks the server whether the order is
 * still in progress.
 */
package com.renrarel.yaigoconductor.ACTIVIDADES;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.renrarel.yaigoconductor.ACTIVIDADES.mnu.MenuActivity;
import com.renrarel.yaigoconductor.DIALOG_ALERT.Icon;
import com.renrarel.yaigoconductor.DIALOG_ALERT.RonaldAlertDialog;
import com.renrarel.yaigoconductor.DIALOG_ALERT.RonaldAlertDialogListener;
import com.renrarel.yaigoconductor.POJO.ConfirmFacturaPOJO;
import com.renrarel.yaigoconductor.POJO.ConfirmarRecibidoPOJO;
import com.renrarel.yaigoconductor.POJO.VerificarPOJO;
import com.renrarel.yaigoconductor.R;
import com.renrarel.yaigoconductor.RETROFIT.Cliente;
import com.renrarel.yaigoconductor.RETROFIT.Respuesta;
import com.renrarel.yaigoconductor.UTILS.PasoDeParametros;
import com.renrarel.yaigoconductor.UTILS.Preferences;

import java.io.IOException;

import me.dm7.barcodescanner.core.CameraUtils;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LecturaCodigoQrActivity extends AppCompatActivity {

    private BarcodeDetector barcodeDetector;
    TextView nro_factura_qr, total_factura_qr;
    Button continuarCodigo_qr, bt_ventana_cerrar, btn_scanner;
    Preferences preferences;
    private SurfaceView surfaceView;
    /**
     * The detector and camera source are built once in iniciar and kept until onDestroy releases
     * the source.
     */
    private CameraSource cameraSource;
    /**
     * Progress dialog shared by NoCompatible and confirmarRecibido. Each call builds a new one
     * into this field, and every response path of their callbacks dismisses it.
     */
    SweetAlertDialog pDialog;
    TextView smsCompatibilidad;
    int MY_PERMISSIONS_REQUEST_CAMARA = 1;
    private ToneGenerator toneGen1;
    private ZXingScannerView scannerView;
    SurfaceHolder holder;
    /**
     * Raw invoice total and number from the last good scan. Both stay empty until a QR with at
     * least six fields is read, and the total is kept without the currency prefix shown on screen.
     */
    String totalfactura = "", numeroFactura = "";
    private Camera camara;
    RelativeLayout relativeScanner;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_codigo_qr);
        iniciar();
    }

    @SuppressLint("MissingPermission")
    public void iniciar() {
        preferences = new Preferences(this);
        nro_factura_qr = findViewById(R.id.nro_factura_qr);
        total_factura_qr = findViewById(R.id.total_factura_qr);
        bt_ventana_cerrar = findViewById(R.id.bt_ventana_cerrar);
        continuarCodigo_qr = findViewById(R.id.continuarCodigo_qr);
        surfaceView = findViewById(R.id.surface_view);
        smsCompatibilidad = findViewById(R.id.smsCompatibilidad);
        // Beep that confirms a good read; 100 is the top of ToneGenerator's 0 to 100 volume range.
        toneGen1 = new ToneGenerator(AudioManager.STREAM_MUSIC, 100);
        relativeScanner = findViewById(R.id.rl_codigo_qr);
        btn_scanner = findViewById(R.id.btn_scanner);
        // The camera is opened here only to learn its preview size. Turning the display 90 degrees
        // puts that preview in portrait.
        camara = CameraUtils.getCameraInstance();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            camara.setDisplayOrientation(90);
        }
        Camera.Parameters cameraPar = camara.getParameters();
        // Width and height are swapped for the portrait turn: a 1280x720 preview gives a surface
        // 720 wide and 1280 high.
        surfaceView.getLayoutParams().width = cameraPar.getPreviewSize().height;
        surfaceView.getLayoutParams().height = cameraPar.getPreviewSize().width;
        // Only the preview size was needed. The camera is freed so that CameraSource can open it.
        camara.release();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR) {
            // As a media overlay the camera surface draws above other surfaces but still beneath
            // the activity's own views.
            surfaceView.setZOrderMediaOverlay(true);
        }
        holder = surfaceView.getHolder();
        // The detector is limited to QR codes, so other barcode formats in view are never
        // reported.
        barcodeDetector = new BarcodeDetector.Builder(this)
                .setBarcodeFormats(Barcode.QR_CODE)
                .build();
        // Frames from the back camera go to the detector. The 1920x1024 size and 24 fps are
        // requests, and the source picks the nearest the hardware supports.
        cameraSource = new CameraSource
                .Builder(this, barcodeDetector)
                .setFacing(CameraSource.CAMERA_FACING_BACK)
                .setRequestedFps(24)
                .setAutoFocusEnabled(true)
                .setRequestedPreviewSize(1920, 1024)
                .build();
        // Closing ends the screen with finish alone, without the VerificarPedidoActivity start
        // that onBackPressed adds.
        bt_ventana_cerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();
            }
        });
        continuarCodigo_qr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Devices at API level 22 or below never scan, so they skip the total check and
                // report the unread invoice through NoCompatible.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                    // Nothing scanned leaves the raw total empty; a zero total is only zeros and a
                    // dot, such as "0.00".
                    if (totalfactura.matches("[0.]*")) {
                        ShowAlert("El numero y el total de la factura tiene que ser distinto de 0 ");
                    } else {
                        // A total such as "12.50" holds other digits, fails the pattern and is
                        // sent for confirmation.
                        ConfirmarDatosFactura();
                    }
                } else {
                    NoCompatible();
                }
            }
        });

        btn_scanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Restarts scanning after a read, a failed read or a pause has stopped the
                    // source.
                    cameraSource.start(surfaceView.getHolder());
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        });
        // Scanning views are shown only above API level 22; below it the compatibility message
        // takes their place.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            btn_scanner.setVisibility(View.VISIBLE);
            surfaceView.setVisibility(View.VISIBLE);
            smsCompatibilidad.setVisibility(View.GONE);
            // The source starts each time the surface is ready, including when the screen comes
            // back after onPause, and stops when the surface goes away.
            surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder surfaceHolder) {

                    try {

                        cameraSource.start(surfaceView.getHolder());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {

                }

                @Override
                public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                    cameraSource.stop();

                }
            });
            // receiveDetections runs on the detector's own thread, so every view change and alert
            // is posted to the main thread through nro_factura_qr.
            barcodeDetector.setProcessor(new Detector.Processor<Barcode>() {
                @Override
                public void release() {
                }

                @Override
                public void receiveDetections(Detector.Detections<Barcode> detections) {
                    final SparseArray<Barcode> barcodes = detections.getDetectedItems();
                    if (barcodes.size() != 0) {
                        nro_factura_qr.post(new Runnable() {
                            @Override
                            public void run() {
                                // Stopping first means one code is handled per scan; the scanner
                                // button starts the next one.
                                cameraSource.stop();
                                // When several codes are in the frame, only the first detected one
                                // is used.
                                String codigoQr = barcodes.valueAt(0).displayValue;
                                // Example: "A|123|B|C|D|45.00" splits into six fields, giving
                                // number "123" and total "45.00". String.split drops trailing
                                // empty fields, so a code that ends in "|" yields fewer fields.
                                String[] words = codigoQr.split("\\|");

                                // A code without any pipe does not have this invoice layout and
                                // gets its own alert.
                                if (codigoQr.contains("|")) {
                                    // the invoice number is field 1 and the total is field 5
                                    if (words.length > 5) {
                                        toneGen1.startTone(ToneGenerator.TONE_CDMA_PIP, 150);
                                        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                        View layout = inflater.inflate(R.layout.toast_custom, (ViewGroup) findViewById(R.id.relativeLayout1));
                                        TextView txtv = (TextView) layout.findViewById(R.id.sms);
                                        txtv.setText("lectura de codigo QR satisfactoria.");
                                        Toast toast = new Toast(LecturaCodigoQrActivity.this);
                                        toast.setView(layout);
                                        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                                        toast.show();
                                        // The raw strings are kept so onResume can refill the
                                        // labels and the continue check can see the total.
                                        totalfactura = words[5];
                                        numeroFactura = words[1];
                                        nro_factura_qr.setText(words[1]);
                                        // The label puts the denomination from PasoDeParametros
                                        // before the total: a denomination D and total "45.00"
                                        // give "D 45.00".
                                        total_factura_qr.setText(PasoDeParametros.DenominacionMonetaria + " " + words[5]);
                                    } else {
                                        ShowAlert("Error de lectura codigo QR, Vuelve a intentarlo por favor");

                                    }

                                } else {
                                    ShowAlert("Asegurate que sea una factura válida por favor");

                                }


                            }


                        });

                    } else if (!detections.detectorIsOperational()) {
                        // A frame without a code is the usual case and is ignored. A detector that
                        // cannot run reads nothing, so scanning stops and the alert is shown once,
                        // on the main thread.
                        nro_factura_qr.post(new Runnable() {
                            @Override
                            public void run() {
                                cameraSource.stop();
                                ShowAlert(" lectura de codigo QR no satisfactoria intentelo de nuevo por favor");
                            }
                        });
                    }
                }
            });
        } else {
            btn_scanner.setVisibility(View.GONE);
            surfaceView.setVisibility(View.GONE);
            smsCompatibilidad.setVisibility(View.VISIBLE);

        }
        // The order check runs once the views exist, so its alert can show over them.
        VerificarPedidoEnCurso();

    }

    /**
     * Asks the server whether the current order is still in progress for this driver. Only a
     * refusal with code "11" reaches the user, through ShowAlert2, whose button leaves via
     * onBackPressed. Success, other codes, HTTP errors and network failures are only printed or
     * ignored.
     */
    public void VerificarPedidoEnCurso() {
        String idpedido = String.valueOf(PasoDeParametros.pedidoActual.getIdsolicitudpedido());
        String idconductor = String.valueOf(PasoDeParametros.pedidoActual.getIdconductor());
        VerificarPOJO verificarp = new VerificarPOJO(idconductor, idpedido);
        Cliente.getClient().verificacionpedidoencurso(verificarp).enqueue(new Callback<Respuesta<String>>() {
            @Override
            public void onResponse(Call<Respuesta<String>> call, Response<Respuesta<String>> response) {
                if (response.isSuccessful()) {

                    Respuesta<String> respuesta = response.body();
                    if (respuesta.respuestaExitosa()) {
                        System.out.println("BIEEN");
                    } else {
                        if (respuesta.getCodigo().equals("11")) {

                            ShowAlert2(respuesta.getMensaje());
                        }

                    }
                } else {
                    System.out.println("MAAL");
                }
            }

            @Override
            public void onFailure(Call<Respuesta<String>> call, Throwable t) {
                System.out.println("MAAL");
            }
        });
    }

    /**
     * Path for devices that cannot scan: it shows a progress dialog and tells the server the
     * invoice was not read. Server success goes on to confirmarRecibido, and a refusal shows the
     * server's message. An HTTP error only prints, and a network failure shows the connection
     * alert.
     */
    private void NoCompatible() {
        pDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(ContextCompat.getColor(pDialog.getContext(), R.color.colorPrimary));
        pDialog.setTitle("Cargando...");
        pDialog.setCancelable(true);
        pDialog.show();
        String idpedido = String.valueOf(PasoDeParametros.pedidoActual.getIdsolicitudpedido());
        String idconductor = String.valueOf(PasoDeParametros.pedidoActual.getIdconductor());
        VerificarPOJO verificar = new VerificarPOJO(idconductor, idpedido);
        Cliente.getClient().Confirmarnolecturafactura(verificar).enqueue(new Callback<Respuesta<String>>() {
            @Override
            public void onResponse(Call<Respuesta<String>> call, Response<Respuesta<String>> response) {
                // The dialog is closed before any branch, so confirmarRecibido can put its own
                // dialog in the shared field.
                pDialog.dismiss();
                if (response.isSuccessful()) {

                    Respuesta respuesta = response.body();
                    if (respuesta.respuestaExitosa()) {
                        confirmarRecibido();
                    } else {
                        ShowAlert(respuesta.Mensaje);

                    }
                } else {
                    System.out.println("MAAL");
                }
            }

            @Override
            public void onFailure(Call<Respuesta<String>> call, Throwable t) {
                pDialog.dismiss();
                ShowAlert("No es posible establecer conexión con el Servicio. Por favor verifique su señal de datos o Internet, cierre sesión y vuelva a ingresar.");
            }
        });

    }

    /**
     * Confirms receipt of the current order, using its notification id and order id.
     */
    private void confirmarRecibido() {

        pDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(ContextCompat.getColor(pDialog.getContext(), R.color.colorPrimary));
        pDialog.setTitle("Cargando...");
        pDialog.setCancelable(true);
        pDialog.show();
        ConfirmarRecibidoPOJO confirmarRecibidoPOJO = new ConfirmarRecibidoPOJO(String.valueOf(PasoDeParametros.pedidoActual.getIdsolicitudpedidonotificacion()), String.valueOf(PasoDeParametros.pedidoActual.getIdsolicitudpedido()));
        Cliente.getClient().confirmarRecibidoPedido(confirmarRecibidoPOJO).enqueue(new Callback<Respuesta<String>>() {


            @Override
            public void onResponse(Call<Respuesta<String>> call, Response<Respuesta<String>> response) {
                if (response.isSuccessful()) {
                    Respuesta<String> respuesta = response.body();
                    // On success, MenuActivity opens with LlevarPedido set, the shared order gets
                    // state 15 and this screen closes. A refusal with code "11" shows an alert
                    // that leads to the menu, and any other refusal shows the server's message.
                    if (respuesta.respuestaExitosa()) {
                        pDialog.dismiss();
                        Intent intent = new Intent(LecturaCodigoQrActivity.this, MenuActivity.class).putExtra("LlevarPedido", true);
                        startActivity(intent);
                        // The order object is shared through PasoDeParametros, so later screens
                        // that read pedidoActual see the new state.
                        PasoDeParametros.pedidoActual.setEstado(15);
                        finish();
                    } else {
                        pDialog.dismiss();
                        if (response.body().Codigo.equals("11")) {
                            ShowAlertActualizar(response.body().getMensaje());
                        } else {
                            ShowAlert(response.body().getMensaje());
                        }

                    }
                } else {
                    pDialog.dismiss();
                    ShowAlert("No es posible establecer conexión con el Servicio. Por favor verifique su señal de datos o Internet, cierre sesión y vuelva a ingresar.");
                }
            }

            @Override
            public void onFailure(Call<Respuesta<String>> call, Throwable t) {
                pDialog.dismiss();

                ShowAlert("No es posible establecer conexión con el Servicio. Por favor verifique su señal de datos o Internet, cierre sesión y vuelva a ingresar.");
            }
        });

    }

    /**
     * Sends the driver, the order, the number shown in nro_factura_qr and the raw scanned total to
     * be checked. confirmarRecibido runs only after the server accepts the invoice, so receipt is
     * never confirmed for a rejected one. Rejections show the server's message, and errors show
     * the connection alert.
     */
    public void ConfirmarDatosFactura() {
        String idPedido = String.valueOf(PasoDeParametros.pedidoActual.getIdsolicitudpedido());
        // The number is read from the label; after a scan it equals numeroFactura.
        String nroFactura = nro_factura_qr.getText().toString();
        String idconductor = String.valueOf(PasoDeParametros.pedidoActual.getIdconductor());
        ConfirmFacturaPOJO confirmFacturaPOJO = new ConfirmFacturaPOJO(idconductor, idPedido, nroFactura, totalfactura);
        Cliente.getClient().confirmardatosfactura(confirmFacturaPOJO).enqueue(new Callback<Respuesta<String>>() {


            @Override
            public void onResponse(Call<Respuesta<String>> call, Response<Respuesta<String>> response) {
                if (response.isSuccessful()) {
                    Respuesta<String> respuesta = response.body();
                    if (respuesta.respuestaExitosa()) {
                        confirmarRecibido();
                    } else {
                        ShowAlert(respuesta.Mensaje);
                    }
                } else {
                    System.out.println("MALL");
                    ShowAlert("No es posible establecer conexión con el Servicio. Por favor verifique su señal de datos o Internet, cierre sesión y vuelva a ingresar.");
                }
            }

            @Override
            public void onFailure(Call<Respuesta<String>> call, Throwable t) {
                System.out.println("PESIMOOO");
                ShowAlert("No es posible establecer conexión con el Servicio. Por favor verifique su señal de datos o Internet, cierre sesión y vuelva a ingresar.");

            }
        });

    }

    /**
     * Alert for code "11" in confirmarRecibido. Its button opens MenuActivity with CLEAR_TOP, so
     * if the menu is already in the task, the activities above it, this one included, are closed.
     */
    private void ShowAlertActualizar(String message) {
        new RonaldAlertDialog.Builder(this)
                .setTitle("Aviso")
                .setMessage(message)
                .setPositiveBtnText("Aceptar")
                .isCancellable(true)
                .setIcon(R.drawable.alert_ic_error_outline_black_24dp, Icon.Visible)
                .OnPositiveClicked(new RonaldAlertDialogListener() {
                    @Override
                    public void OnClick() {
                        Intent i = new Intent(LecturaCodigoQrActivity.this, MenuActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                    }
                })
                .build();
    }

    /**
     * Plain notice. Its button listener does nothing, so the user stays on this screen and can
     * scan or retry.
     */
    private void ShowAlert(String message) {
        new RonaldAlertDialog.Builder(this)
                .setTitle("Aviso")
                .setMessage(message)
                .setPositiveBtnText("Aceptar")
                .isCancellable(true)
                .setIcon(R.drawable.alert_ic_error_outline_black_24dp, Icon.Visible)
                .OnPositiveClicked(new RonaldAlertDialogListener() {
                    @Override
                    public void OnClick() {
                    }
                })
                .build();
    }

    /**
     * Notice for an order that is no longer in progress. Its button calls onBackPressed, which
     * closes this screen and opens VerificarPedidoActivity.
     */
    private void ShowAlert2(String message) {
        new RonaldAlertDialog.Builder(this)
                .setTitle("Aviso")
                .setMessage(message)
                .setPositiveBtnText("Aceptar")
                .isCancellable(true)
                .setIcon(R.drawable.alert_ic_error_outline_black_24dp, Icon.Visible)
                .OnPositiveClicked(new RonaldAlertDialogListener() {
                    @Override
                    public void OnClick() {
                        onBackPressed();
                    }
                })
                .build();
    }


    @Override
    public void onPause() {
        super.onPause();
        // The camera opened through CameraUtils was already released in iniciar; the CameraSource
        // is stopped when the screen is paused and starts again with the surface.
        cameraSource.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the camera source with its detector, and the tone generator.
        cameraSource.release();
        toneGen1.release();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen; on first display it follows the call already made in
        // iniciar.
        VerificarPedidoEnCurso();
        // The labels are refilled from the saved strings only when a scan has set both of them.
        if (!numeroFactura.equals("") && !totalfactura.equals("")) {
            nro_factura_qr.setText(numeroFactura);
            total_factura_qr.setText(PasoDeParametros.DenominacionMonetaria + " " + totalfactura);
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent i = new Intent(this, VerificarPedidoActivity.class);
        startActivity(i);
    }
}
