/*
 * Shows a bottom-sheet alert with a title, a message, an optional icon and up to two buttons,
 * built from the alert layout. Callers chain the Builder setters and then call build(). build()
 * creates the BottomSheetDialog, fills and styles its views, wires the button handlers and shows
 * the dialog at once. It then returns a RonaldAlertDialog that copies most of the builder settings
 * but keeps no reference to the dialog on screen, so the returned object cannot close it. A tap on
 * a button that has a handler runs the caller's listener first and then dismisses the dialog.
 */
package com.renrarel.yaigoconductor.DIALOG_ALERT;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.renrarel.yaigoconductor.R;

public class RonaldAlertDialog {

    // variales generales
    private String title;
    private String message;
    private Activity activity;
    private int icon;
    private Animacion animation;
    private Icon visibility;
    private RonaldAlertDialogListener pListener;
    private RonaldAlertDialogListener nListener;
    private String positiveBtnText;
    private String negativeBtnText;
    private int pBtnColor;
    private int nBtnColor;
    private int bgColor;
    private boolean cancel;

    /**
     * Only build() calls this, after the dialog is already showing. It copies every builder
     * setting except messageHtml and pTextColor.
     */
    private RonaldAlertDialog(Builder builder){
        this.title = builder.title;
        this.message = builder.message;
        this.activity = builder.activity;
        this.icon = builder.icon;
        this.animation = builder.animation;
        this.visibility = builder.visibility;
        this.pListener = builder.pListener;
        this.nListener = builder.nListener;
        this.positiveBtnText = builder.positiveBtnText;
        this.negativeBtnText = builder.negativeBtnText;
        this.pBtnColor = builder.pBtnColor;
        this.nBtnColor = builder.nBtnColor;
        this.bgColor = builder.bgColor;
        this.cancel = builder.cancel;
    }

    /**
     * Each setter stores one value and returns this so calls can be chained. Nothing appears until
     * build() runs, and each call to build() creates and shows a new dialog.
     */
    public static class Builder {
        // variables propias
        private String title;
        private String message;
        /**
         * Read only in build(), where a non-null value replaces the plain message text.
         */
        private Spanned messageHtml = null;
        private Activity activity;
        private int icon;
        private Animacion animation;
        private Icon visibility;
        private RonaldAlertDialogListener pListener;
        private RonaldAlertDialogListener nListener;
        private String positiveBtnText;
        private String negativeBtnText;
        private int pBtnColor;
        /**
         * The colour fields use 0 to mean unset, and build() applies each one only when it is
         * nonzero. A value of 0, such as fully transparent, is therefore never applied.
         */
        private int nBtnColor;
        private int bgColor;
        private int pTextColor;
        /**
         * Passed to setCancelable and false by default, so without isCancellable(true) a back
         * press or an outside tap does not close the dialog.
         */
        private boolean cancel;

        /**
         * This activity is the context the dialog is created with when build() runs.
         */
        public Builder(Activity activity){
            this.activity = activity;
        }

        public Builder setTitle(String title){
            this.title = title;
            return this;
        }

        public Builder setBackgroundColor(int color){
            this.bgColor = color;
            return this;
        }


        public Builder setMessage(String message){
            this.message = message;
            return this;
        }

        public Builder setMessageHtml(Spanned messageHtml){
            this.messageHtml = messageHtml;
            return this;
        }


        public Builder setPositiveBtnText(String positiveBtnText){
            this.positiveBtnText = positiveBtnText;
            return this;
        }

        public Builder setTextColorPositive(int color){
            this.pTextColor = color;
            return this;
        }

        public Builder setNegativeBtnText(String negativeBtnText){
            this.negativeBtnText = negativeBtnText;
            return this;
        }

        public Builder setNegativeBtnBackground(int color){
            this.nBtnColor = color;
            return this;
        }

        /**
         * The resource id is always put on the image view; visibleIcon only decides whether that
         * view is shown.
         */
        public Builder setIcon(int resId ,Icon visibleIcon){
            this.icon = resId;
            this.visibility = visibleIcon;
            return this;
        }

        public Builder setAnimation(Animacion animation){
            this.animation = animation;
            return this;
        }

        /**
         * When the positive button is tapped, this listener runs before the dialog is dismissed.
         */
        public Builder OnPositiveClicked(RonaldAlertDialogListener pListener){
            this.pListener = pListener;
            return this;
        }

        /**
         * Giving a negative listener also makes the negative button visible, unless that button's
         * text ends up empty.
         */
        public Builder OnNegativeClicked(RonaldAlertDialogListener nListener){
            this.nListener = nListener;
            return this;
        }

        public Builder isCancellable(boolean cancel){
            this.cancel = cancel;
            return this;
        }

        /**
         * Order matters here. The window feature is requested and the content view is set before
         * any view lookup. Text, colour and icon settings are applied before the empty-text check
         * that may hide the negative button.
         */
        public RonaldAlertDialog build(){
            final BottomSheetDialog dialog;

            // POP, SIDE and SLIDE all choose the SlideTheme style. Any other value, including null
            // when setAnimation was never called, uses the default bottom-sheet theme.
            if (animation == Animacion.POP) {
                dialog = new BottomSheetDialog(activity ,R.style.SlideTheme);
            } else if (animation == Animacion.SIDE) {
                dialog = new BottomSheetDialog(activity,R.style.SlideTheme);
            } else if (animation == Animacion.SLIDE) {
                dialog = new BottomSheetDialog(activity,R.style.SlideTheme);
            }else{
                dialog = new BottomSheetDialog(activity);
            }

            // The no-title feature must be requested before setContentView adds content. The
            // transparent window background lets the layout's own background show through.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(cancel);
            // The views below are looked up in this layout, so each id must exist there with the
            // type it is cast to, or the calls that follow fail.
            dialog.setContentView(R.layout.alert);

            // iniciando las views
            View background = dialog.findViewById(R.id.background);
            TextView titleText = (TextView) dialog.findViewById(R.id.title);
            TextView messageText = (TextView) dialog.findViewById(R.id.message);
            ImageView iconImage = (ImageView) dialog.findViewById(R.id.icon);
            final Button negativeBtn = (Button) dialog.findViewById(R.id.negativeBtn);
            final Button positiveBtn = (Button) dialog.findViewById(R.id.positiveBtn);

            // iniciando las directivas de cada views
            titleText.setText(title);
            messageText.setText(message);
            // Rich text from setMessageHtml takes priority over the plain message set just above.
            if (messageHtml != null){
                messageText.setText(messageHtml);

            }

            // A null text keeps the label defined in the layout.
            if(positiveBtnText != null)
                positiveBtn.setText(positiveBtnText);
            if(pBtnColor != 0){
                // The cast assumes the layout gives this button a GradientDrawable background;
                // setColor changes its fill and keeps its shape.
                GradientDrawable gradientDrawable = (GradientDrawable) positiveBtn.getBackground();
                gradientDrawable.setColor(pBtnColor);
            }
            if(nBtnColor != 0){
                GradientDrawable gradientDrawable = (GradientDrawable) negativeBtn.getBackground();
                gradientDrawable.setColor(nBtnColor);
            }

            if(negativeBtnText != null)
                negativeBtn.setText(negativeBtnText);
            iconImage.setImageResource(icon);

            // Only Icon.Visible shows the image. Any other value, including null, removes the
            // image from the layout with GONE.
            if(visibility == Icon.Visible)
                iconImage.setVisibility(View.VISIBLE);
            else
                iconImage.setVisibility(View.GONE);

            if(bgColor != 0)
                background.setBackgroundColor(bgColor);

            if(pTextColor != 0)
                positiveBtn.setTextColor(pTextColor);


            // ejecutables diferentes de implementación en el ronald dialogo
            if(pListener != null){  // verificando si se le ha proporcionado una implementación de clase en positive listener
                // asignando el listener a positive btn
                positiveBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The caller's listener runs first; if it throws, the dismiss call is
                        // never reached.
                        pListener.OnClick();
                        dialog.dismiss();
                    }
                });
            } else { // de lo contrario simplemente desaparecerá el dialog
                // Without a positive listener, tapping the button still closes the dialog.
                positiveBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }

            // The negative button gets a click handler only when a listener was given; otherwise
            // no listener is attached here.
            if(nListener != null){  // verificando si se le ha proporcionado una implementación de clase en negativa listener
                // asignando visibilidad al negativeBtn si se ha accedido
                negativeBtn.setVisibility(View.VISIBLE);
                // asignando el listener a cancel btn
                negativeBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        nListener.OnClick();
                        dialog.dismiss();
                    }
                });
            }

            // This check runs after the text is set, so empty text hides the negative button even
            // when a listener was given. For example, setNegativeBtnText("") hides it, and the
            // positive button gets weight 100 so it takes the space the hidden button leaves.
            if(negativeBtn.getText().toString().equals("")){
                negativeBtn.setVisibility(View.GONE);
                LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) positiveBtn.getLayoutParams();
                param.weight =100f;

                positiveBtn.setLayoutParams(param);
            }


            // la dimensión de este dialog
            try {
                // setLayout comes after setContentView, so the sheet spans the full width and
                // wraps its content height. Any exception here or in show() is caught and only
                // printed, and build() still returns.
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.show();
            } catch (Exception e){
                System.out.println("ERROR DIALOG");
            }




            return new RonaldAlertDialog(this);
        }

    }
}
