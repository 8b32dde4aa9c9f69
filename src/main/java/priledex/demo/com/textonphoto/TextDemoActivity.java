/*
 * Runs a caption editor screen where the user sets the wording, typeface, solid colour, gradient
 * or pattern of one preview TextView. onCreate binds the views, fills strips of typeface samples,
 * colour swatches and pattern thumbnails, and wires each button either to this activity's onClick
 * or to listener classes that call back through the static call* helpers. The fields textColor,
 * typefacePos, patternPos, shaderPos and the two enabled flags hold the edit state that those
 * handlers change as they restyle the preview. Done packs that state and the preview text into the
 * result intent; Back leaves without a result.
 */
package priledex.demo.com.textonphoto;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import unnamed.AddNewTextClickListener;
import unnamed.AddQuoteClickListener;
import unnamed.ColorPickerListener;
import unnamed.PatternClickListener;
import unnamed.StyleClickListener;

import priledex.demo.com.textonphoto.helper.Constants;
import priledex.demo.com.textonphoto.other.ColorGradients;
import priledex.demo.com.textonphoto.other.PatternItem;
import priledex.demo.com.textonphoto.other.TextAssetRegistry;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Serves as the click listener for the panel toggles, the palette swaps and the fourteen gradient
 * buttons; the add-text, add-quote, style, pattern, back and done views get their own listeners in
 * onCreate.
 */
public class TextDemoActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * ButterKnife.bind in onCreate injects this view, so it is null until that call; every styling
     * method writes to it.
     */
    @BindView(R.id.txt_previewtext)
    public TextView txtPreviewtext;
    public ImageView backButton, doneButton, addNewTextButton, setStyleButton, setColorButton, setPatternButton;
    /**
     * Gradient palette buttons, found in onCreate and routed to onClick, which maps each to a
     * shaderPos from 0 to 13.
     */
    public ImageView rainbowButton, yellowOrangeButton, redBlueButton, orangePinkButton, tealGreyButton, cyanBlueButton, yellowGreenButton, backColorButton, backMulticolorButton;
    public ImageView multicolorSelectButton, ltBlueGreenButton, dpOrangeBlueGreyButton, dpOrangePurpleButton;
    public ImageView tealPinkButton, purpleOrangeButton, tealLightBlueButton, cyanLightGreenButton;
    @BindView(R.id.btn_addquotetext)
    public ImageView btnAddquotetext;

    /**
     * onCreate adds a generated row to each strip; onClick toggles patternScroll and styleScroll,
     * while colorScroll holds the swatch row.
     */
    public HorizontalScrollView patternScroll, colorScroll, styleScroll;
    /**
     * Two alternative palettes; the multicolour-select and back-multicolour buttons swap which of
     * them is visible.
     */
    public LinearLayout colorPlatterLayout;
    public LinearLayout multicolorPlatterLayout;


    /**
     * Index into TextAssetRegistry.styleFiles, returned as TEXT_TYPEFACE_POS; its default 0
     * matches the typeface set at the end of onCreate.
     */
    public int typefacePos;
    /**
     * Index into TextAssetRegistry.patterns, returned as TEXT_PATTERN_POS alongside
     * patternEnabled.
     */
    public int patternPos;
    /**
     * Reassigned each time openAddTextDialog inflates a dialog, so the OK handler reads the input
     * of the most recent dialog.
     */
    public EditText addTextEdit;
    /**
     * A new picker replaces this on each press of the colour button.
     */
    public AmbilWarnaDialog colorDialog;
    /**
     * Set by each gradient branch of onClick before applyGradientShader, which does nothing while
     * it is false; applyTextColor clears it together with patternEnabled.
     */
    public boolean shaderEnabled = false;
    public boolean patternEnabled = false;
    /**
     * Last solid colour set through applyTextColor, white until then; returned as TEXT_COLOR even
     * while a gradient or pattern is showing.
     */
    public int textColor = Color.WHITE;
    /**
     * Gradient index 0 to 13 passed to applyGradientShader and returned as TEXT_SHADER_POS.
     */
    public int shaderPos = 0;
    /**
     * Tracks the last text taken from the add-text dialog or a quote result; Done returns the
     * preview's own text, not this field.
     */
    public String quoteText = "hello";

    /**
     * Static entry points that forward to the instance methods so listener classes holding the
     * activity can drive it; ColorItemClickListener below goes through this one with a swatch's
     * colour.
     */
    public static void callApplyTextColor(TextDemoActivity activity, int selectedColor) {
        activity.applyTextColor(selectedColor);
    }

    public static void callOpenAddTextDialog(TextDemoActivity activity) {
        activity.openAddTextDialog();
    }

    public static void callApplyPreviewText(TextDemoActivity activity, String textToAdd) {
        activity.applyPreviewText(textToAdd);
    }

    /*method to open dialog for entering text to be displayed on preview*/
    public final void openAddTextDialog() {
        // Any exception while building or showing the dialog is printed and swallowed, and the
        // preview stays as it was.
        try {
            final LayoutInflater layoutInflater = LayoutInflater.from(TextDemoActivity.this);
            // Inflated with a null parent, so the layout root's own layout params are not applied;
            // the dialog provides the container.
            View addTextView = layoutInflater.inflate(R.layout.addtext_edittext, null);
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(TextDemoActivity.this);
            alertDialogBuilder.setTitle("Add New Text");
            alertDialogBuilder.setView(addTextView);
            // Looked up right after setView and before show, so the field points at this dialog's
            // input for the handlers below.
            addTextEdit = addTextView.findViewById(R.id.edt_addtext);
            addTextEdit.requestFocus();
            addTextEdit.setHint("Enter Text");
            addTextEdit.setTextColor(Color.parseColor("#4d6571"));
            alertDialogBuilder
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            String textToAdd = addTextEdit.getText().toString();
                            // Empty input leaves the preview unchanged and opens a new dialog,
                            // since pressing the positive button dismisses this one; text made
                            // only of spaces is not empty and passes.
                            if (textToAdd.equals("")) {
                                addTextEdit.setError("* Text Required");
                                openAddTextDialog();
                                return;
                            }
                            // Both the preview and quoteText take the new text; typeface, colour
                            // and any shader on the paint stay as they are.
                            txtPreviewtext.setText(textToAdd);
                            quoteText = textToAdd;
                        }
                    }).setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            // create an alert dialog
            AlertDialog alert = alertDialogBuilder.create();
            alert.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 101 is handled; any other code leaves the preview and quoteText
        // untouched.
        switch (requestCode) {
            case 101:
                // A result for 101 that comes back with no intent counts as no quote chosen.
                boolean check = data != null && data.getBooleanExtra("msg", false);
                // A true extra puts the shared Constants.quotes string on the preview; otherwise
                // the current preview text, trimmed, is stored in quoteText and the view is not
                // changed.
                if (check == true) {
                    txtPreviewtext.setText(Constants.quotes);
                    quoteText = Constants.quotes;
                } else {
                    quoteText = txtPreviewtext.getText().toString().trim();
                }
                break;
        }
    }

    /**
     * Always sets the preview text, and with an empty argument writes the current text back
     * unchanged; applyGradientShader calls it with the current text to refresh the view. A null
     * argument throws inside the try and is only printed.
     */
    public final void applyPreviewText(String textToAdd) {
        try {
            if (textToAdd.equals("")) {
                txtPreviewtext.setText(txtPreviewtext.getText().toString());
            } else {
                txtPreviewtext.setText(textToAdd);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /*method to apply text color*/
    public final void applyTextColor(int selectedColor) {
        try {
            // Logs on every call with the colour as a signed int, so opaque white shows as -1.
            Log.e("TAG", "color" + selectedColor + "shaderEnabled" + shaderEnabled + "patternEnabled" + patternEnabled);
            // A solid colour replaces any gradient or pattern: the shader is removed from the
            // paint, because while a paint has a shader the text colour is not used for the fill,
            // and both flags are cleared so Done reports a plain colour.
            if (shaderEnabled || patternEnabled) {
                txtPreviewtext.getPaint().setShader(null);
                txtPreviewtext.setTextColor(selectedColor);
                textColor = selectedColor;
                shaderEnabled = false;
                patternEnabled = false;
            } else {
                txtPreviewtext.setTextColor(selectedColor);
                textColor = selectedColor;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /*method to apply shader over text*/
    public void applyGradientShader(int shaderPos) {
        // Starts empty, so a shaderPos outside 0 to 13 leaves no colours; LinearGradient needs at
        // least two colours, and the exception it throws is caught and printed below.
        int[] colors = new int[0];
        try {
            // Nothing happens unless shaderEnabled is already true, so callers set the flag first,
            // as every gradient branch of onClick does.
            if (shaderEnabled) {
                if (shaderPos == 0) {
                    colors = ColorGradients.getRainbowColors();
                } else if (shaderPos == 1) {
                    colors = ColorGradients.getYellowOrangeColors();
                } else if (shaderPos == 2) {
                    colors = ColorGradients.getRedBlueColors();
                } else if (shaderPos == 3) {
                    colors = ColorGradients.getOrangePinkColors();
                } else if (shaderPos == 4) {
                    colors = ColorGradients.getTealGreyColors();
                } else if (shaderPos == 5) {
                    colors = ColorGradients.getCyanBlueColors();
                } else if (shaderPos == 6) {
                    colors = ColorGradients.getYellowGreenColors();
                } else if (shaderPos == 7) {
                    colors = ColorGradients.getLtBlueGreenColors();
                } else if (shaderPos == 8) {
                    colors = ColorGradients.getDpOrangeBlueGreyColors();
                } else if (shaderPos == 9) {
                    colors = ColorGradients.getDpOrangePurpleColors();
                } else if (shaderPos == 10) {
                    colors = ColorGradients.getTealPinkColors();
                } else if (shaderPos == 11) {
                    colors = ColorGradients.getPurpleOrangeColors();
                } else if (shaderPos == 12) {
                    colors = ColorGradients.getTealLightBlueColors();
                } else if (shaderPos == 13) {
                    colors = ColorGradients.getCyanLightGreenColors();
                }

                // Vertical gradient over the first 150 pixels with evenly spaced colours, since
                // the positions array is null; MIRROR reflects it beyond that span, so taller text
                // runs the colours back and forth.
                Shader textShader = new LinearGradient(0, 0, 0, 150,
                        colors, null, Shader.TileMode.MIRROR);
                Matrix matrix = new Matrix();
                // Rotating 180 degrees about the origin maps y=150 to y=-150, reversing the
                // direction the colours run; mirror tiling keeps the bands continuous over the
                // visible text.
                matrix.setRotate(180);
                textShader.setLocalMatrix(matrix);
                // A software layer is set before the shader is attached, with the text paint
                // passed as the layer paint.
                txtPreviewtext.setLayerType(View.LAYER_TYPE_SOFTWARE, txtPreviewtext.getPaint());
                // Writing the same text back queues a layout and redraw; drawing happens later on
                // the UI thread, so the shader set on the next line is already in place when the
                // text is painted.
                applyPreviewText(txtPreviewtext.getText().toString());
                txtPreviewtext.getPaint().setShader(textShader);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Default back handling finishes without setResult, so the caller gets RESULT_CANCELED and
        // no text extras.
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_text_demo);
        // Must run right after setContentView: txtPreviewtext and btnAddquotetext stay null until
        // ButterKnife binds them, and the next lines use both.
        ButterKnife.bind(this);


        // Adds a black shadow of radius 5 offset 2 pixels up and to the left; it is set once here
        // and the styling methods leave it in place.
        txtPreviewtext.setShadowLayer(5, -2, -2, getResources().getColor(R.color.black));
        // The preview starts from Constants.quotes, the same shared string that a true 101 result
        // writes back.
        txtPreviewtext.setText(Constants.quotes);

        btnAddquotetext.setOnClickListener(new AddQuoteClickListener(this));

        colorPlatterLayout = findViewById(R.id.layout_colorplatteADDTEXT);
        multicolorPlatterLayout = findViewById(R.id.layout_multicolorplatteADDTEXT);

        backColorButton = findViewById(R.id.btn_backcolorplatterADDTEXT);
        backMulticolorButton = findViewById(R.id.btn_backmulticolorplatterADDTEXT);
        multicolorSelectButton = findViewById(R.id.btn_multicolorcolorselectADDTEXT);

        rainbowButton = findViewById(R.id.btn_rainbowcolorADDTEXT);
        yellowOrangeButton = findViewById(R.id.btn_yelloworangecolorADDTEXT);
        redBlueButton = findViewById(R.id.btn_redbluecolorADDTEXT);
        orangePinkButton = findViewById(R.id.btn_orangepinkcolorADDTEXT);
        tealGreyButton = findViewById(R.id.btn_tealgreycolorADDTEXT);
        cyanBlueButton = findViewById(R.id.btn_cyanbluecolorADDTEXT);
        yellowGreenButton = findViewById(R.id.btn_yellowgreencolorADDTEXT);
        ltBlueGreenButton = findViewById(R.id.btn_ltbluegreencolorADDTEXT);
        dpOrangeBlueGreyButton = findViewById(R.id.btn_dporangebluegreycolorADDTEXT);
        dpOrangePurpleButton = findViewById(R.id.btn_dporangepurplecolorADDTEXT);
        tealPinkButton = findViewById(R.id.btn_tealpinkcolorADDTEXT);
        purpleOrangeButton = findViewById(R.id.btn_purpleorangecolorADDTEXT);
        tealLightBlueButton = findViewById(R.id.btn_teallightbluecolorADDTEXT);
        cyanLightGreenButton = findViewById(R.id.btn_cyanlightgreencolorADDTEXT);


        // All fourteen gradient buttons share onClick, which tells them apart by view id.
        rainbowButton.setOnClickListener(this);
        yellowOrangeButton.setOnClickListener(this);
        redBlueButton.setOnClickListener(this);
        orangePinkButton.setOnClickListener(this);
        tealGreyButton.setOnClickListener(this);
        cyanBlueButton.setOnClickListener(this);
        yellowGreenButton.setOnClickListener(this);
        ltBlueGreenButton.setOnClickListener(this);
        dpOrangeBlueGreyButton.setOnClickListener(this);
        dpOrangePurpleButton.setOnClickListener(this);
        tealPinkButton.setOnClickListener(this);
        purpleOrangeButton.setOnClickListener(this);
        tealLightBlueButton.setOnClickListener(this);
        cyanLightGreenButton.setOnClickListener(this);

        addNewTextButton = findViewById(R.id.btn_addnewtext);
        setStyleButton = findViewById(R.id.btn_setstyletext);
        setColorButton = findViewById(R.id.btn_setcolortext);
        setPatternButton = findViewById(R.id.btn_setpatterntext);

        patternScroll = findViewById(R.id.hscrollview_pattern);
        colorScroll = findViewById(R.id.hscrollview_color);
        styleScroll = findViewById(R.id.hscrollview_style);

        // This button goes to AddNewTextClickListener rather than to onClick.
        addNewTextButton.setOnClickListener(new AddNewTextClickListener(this));

        setStyleButton.setOnClickListener(this);
        setColorButton.setOnClickListener(this);
        setPatternButton.setOnClickListener(this);

        backColorButton.setOnClickListener(this);
        backMulticolorButton.setOnClickListener(this);
        multicolorSelectButton.setOnClickListener(this);

        try {
            // One row holds a sample TextView for each entry of TextAssetRegistry.styleFiles, each
            // drawn in its own typeface so the strip previews every style.
            LinearLayout linearLayout = new LinearLayout(this);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setGravity(Gravity.CENTER);
            for (int i = 0; i < TextAssetRegistry.styleFiles.length; i++) {
                TextView textView = new TextView(TextDemoActivity.this);
                linearLayout.addView(textView);
                textView.setText("Style");
                textView.setTextColor(Color.BLACK);
                textView.setTextSize(24);

                // Typefaces load from the style/ asset folder by file name; because addView on
                // styleScroll comes after the loop inside the same try, any exception here leaves
                // the strip with no row at all.
                Typeface typeface = Typeface.createFromAsset(getAssets(), "style/" + TextAssetRegistry.styleFiles[i]);
                textView.setTypeface(typeface);
                textView.setPadding(20, 8, 20, 8);
                linearLayout.setBackgroundColor(Color.parseColor("#bcbcbc"));
                textView.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

                // The listener receives the loop index, which is the typeface's position in
                // styleFiles.
                textView.setOnClickListener(new StyleClickListener(this, i));
            }
            styleScroll.addView(linearLayout);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            // The swatch row is built only when the colour list has entries; otherwise colorScroll
            // stays empty.
            if (!ColorGradients.getColorList().isEmpty()) {
                LinearLayout linearLayout = new LinearLayout(this);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);

                for (int i = 0; i < ColorGradients.getColorList().size(); i++) {
                    ImageView imageView = new ImageView(TextDemoActivity.this);
                    imageView.setId(i);
                    // The colour int is stored as the view's tag; ColorItemClickListener unboxes
                    // it on click, so the tag must remain an Integer.
                    imageView.setTag(ColorGradients.getColorList().get(i));
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    imageView.setImageResource(R.drawable.colorchanger);
                    // MULTIPLY tints the shared colorchanger drawable with this colour, so one
                    // image serves as every swatch.
                    imageView.setColorFilter(new PorterDuffColorFilter(ColorGradients.getColorList().get(i), PorterDuff.Mode.MULTIPLY));
                    linearLayout.addView(imageView);
                    imageView.setLayoutParams(new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

                    imageView.setOnClickListener(new ColorItemClickListener(this));
                }
                colorScroll.addView(linearLayout);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            // TextAssetRegistry.patterns is static and outlives this activity, so it is filled
            // only while empty; recreating the screen reuses the 52 entries instead of appending
            // duplicates.
            if (TextAssetRegistry.patterns.isEmpty()) {

                TextAssetRegistry.patterns.add(new PatternItem(R.drawable.pattern1));
                TextAssetRegistry.patterns.add(new PatternItem(R.drawable.pattern2));
                TextAssetRegistry.patterns.add(new PatternItem(R.drawable.pattern3));
                TextAssetRegistry.patterns.add(new PatternItem(R.drawable.pattern4));
                TextAssetRegistry.patterns.add(new PatternItem(R.drawable.pattern5));
                TextAssetRegistry.patterns.add(new PatternItem(R.drawable.pattern6));
                TextAssetRegistry.patterns.add(new PatternItem(R.drawable.pattern7));
                TextAssetRegistry.patterns.add(new PatternItem(R.drawable.pattern8));
                TextAssetRegistry.patterns.add(new PatternItem(R.drawable.pattern9));
                TextAssetRegistry.patterns.add(new PatternItem(R.drawable.pattern10));
                TextAssetRegistry.patterns.add(new PatternItem(R.drawable.pattern11));
                TextAssetRegistry.patterns.add(new PatternItem(R.drawable.pattern12));
                TextAssetRegistry.patterns.add(new PatternItem(R.drawable.pattern13));
                TextAssetRegistry.patterns.add(new PatternItem(R.drawable.pattern14));
                TextAssetRegistry.patterns.add(new PatternItem(R.drawable.pattern15));
                TextAssetRegistry.patterns.add(new PatternItem(R.drawable.pattern16));
                TextAssetRegistry.patterns.add(new PatternItem(R.drawable.pattern17));
                TextAssetRegistry.patterns.add(new PatternItem(R.drawable.pattern18));
                TextAssetRegistry.patterns.add(new PatternItem(R.drawable.pattern19));
                TextAssetRegistry.patterns.add(new PatternItem(R.drawable.pattern20));
                TextAssetRegistry.patterns.add(new PatternItem(R.drawable.pattern21));
                TextAssetRegistry.patterns.add(new PatternItem(R.drawable.pattern22));
                TextAssetRegistry.patterns.add(new PatternItem(R.drawable.pattern23));
                TextAssetRegistry.patterns.add(new PatternItem(R.drawable.pattern24));
                TextAssetRegistry.patterns.add(new PatternItem(R.drawable.pattern25));
                TextAssetRegistry.patterns.add(new PatternItem(R.drawable.pattern26));
                TextAssetRegistry.patterns.add(new PatternItem(R.drawable.pattern27));
                TextAssetRegistry.patterns.add(new PatternItem(R.drawable.pattern28));
                TextAssetRegistry.patterns.add(new PatternItem(R.drawable.pattern29));
                TextAssetRegistry.patterns.add(new PatternItem(R.drawable.pattern30));
                TextAssetRegistry.patterns.add(new PatternItem(R.drawable.pattern31));
                TextAssetRegistry.patterns.add(new PatternItem(R.drawable.pattern32));
                TextAssetRegistry.patterns.add(new PatternItem(R.drawable.pattern33));
                TextAssetRegistry.patterns.add(new PatternItem(R.drawable.pattern34));
                TextAssetRegistry.patterns.add(new PatternItem(R.drawable.pattern35));
                TextAssetRegistry.patterns.add(new PatternItem(R.drawable.pattern36));
                TextAssetRegistry.patterns.add(new PatternItem(R.drawable.pattern37));
                TextAssetRegistry.patterns.add(new PatternItem(R.drawable.pattern38));
                TextAssetRegistry.patterns.add(new PatternItem(R.drawable.pattern39));
                TextAssetRegistry.patterns.add(new PatternItem(R.drawable.pattern40));
                TextAssetRegistry.patterns.add(new PatternItem(R.drawable.pattern41));
                TextAssetRegistry.patterns.add(new PatternItem(R.drawable.pattern42));
                TextAssetRegistry.patterns.add(new PatternItem(R.drawable.pattern43));
                TextAssetRegistry.patterns.add(new PatternItem(R.drawable.pattern44));
                TextAssetRegistry.patterns.add(new PatternItem(R.drawable.pattern45));
                TextAssetRegistry.patterns.add(new PatternItem(R.drawable.pattern46));
                TextAssetRegistry.patterns.add(new PatternItem(R.drawable.pattern47));
                TextAssetRegistry.patterns.add(new PatternItem(R.drawable.pattern48));
                TextAssetRegistry.patterns.add(new PatternItem(R.drawable.pattern49));
                TextAssetRegistry.patterns.add(new PatternItem(R.drawable.pattern50));
                TextAssetRegistry.patterns.add(new PatternItem(R.drawable.pattern51));
                TextAssetRegistry.patterns.add(new PatternItem(R.drawable.pattern52));

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            LinearLayout linearLayoutPattern = new LinearLayout(this);
            linearLayoutPattern.setOrientation(LinearLayout.HORIZONTAL);

            // Each thumbnail's index i is its position in the pattern list, and
            // PatternClickListener receives that same index.
            for (int i = 0; i < TextAssetRegistry.patterns.size(); i++) {
                ImageView imageView = new ImageView(TextDemoActivity.this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Each thumbnail is a 90 by 90 bitmap from createPatternBitmap, placed in a 100 by
                // 100 view with centre crop.
                imageView.setImageBitmap(TextAssetRegistry.createPatternBitmap(getResources(), TextAssetRegistry.patterns.get(i).getResourceId(), 90, 90));
                linearLayoutPattern.addView(imageView);
                imageView.setLayoutParams(new LinearLayout.LayoutParams(100, 100));
                imageView.setOnClickListener(new PatternClickListener(this, i));
            }
            patternScroll.addView(linearLayoutPattern);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        backButton = findViewById(R.id.Back);
        // Finishes without setting a result, so the caller gets RESULT_CANCELED.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        doneButton = findViewById(R.id.done);
        // Packs the edit state into the result: preview text, solid colour, typeface index,
        // pattern index and flag, gradient index and flag; the receiver has to choose between
        // colour, pattern and gradient from the two flags.
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent returnIntent = new Intent();
                returnIntent.putExtra("TEXT", txtPreviewtext.getText().toString());
                returnIntent.putExtra("TEXT_COLOR", textColor);
                returnIntent.putExtra("TEXT_TYPEFACE_POS", typefacePos);
                returnIntent.putExtra("TEXT_PATTERN_POS", patternPos);
                returnIntent.putExtra("TEXT_PATTERN_ENABLED", patternEnabled);
                returnIntent.putExtra("TEXT_SHADER_POS", shaderPos);
                returnIntent.putExtra("TEXT_SHADER_ENABLED", shaderEnabled);
                setResult(RESULT_OK, returnIntent);
                finish();
            }
        });

        // Applies the first style so the preview matches the default typefacePos of 0; unlike the
        // strip-building code, this call is not wrapped in a try.
        txtPreviewtext.setTypeface(Typeface.createFromAsset(getAssets(), "style/" + TextAssetRegistry.styleFiles[0]));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btn_addnewtext:
                openAddTextDialog();
                break;
            // Hides only the single-colour palette; the multicolour palette keeps its current
            // visibility.
            case R.id.btn_backcolorplatterADDTEXT:
                colorPlatterLayout.setVisibility(View.GONE);
                break;
            case R.id.btn_setstyletext:
                // Toggles the style strip: opening it hides the pattern strip and both palettes,
                // and closing it hides all four.
                if (styleScroll.getVisibility() == View.GONE) {
                    patternScroll.setVisibility(View.GONE);
                    colorPlatterLayout.setVisibility(View.GONE);
                    multicolorPlatterLayout.setVisibility(View.GONE);
                    styleScroll.setVisibility(View.VISIBLE);
                } else {
                    styleScroll.setVisibility(View.GONE);
                    colorPlatterLayout.setVisibility(View.GONE);
                    multicolorPlatterLayout.setVisibility(View.GONE);
                    patternScroll.setVisibility(View.GONE);
                }
                break;
            // Hides the panels, then opens a new picker each time, seeded with colorPrimary and
            // with the alpha slider off through the false argument; the chosen colour goes to
            // ColorPickerListener.
            case R.id.btn_setcolortext:
                colorPlatterLayout.setVisibility(View.GONE);
                patternScroll.setVisibility(View.GONE);
                styleScroll.setVisibility(View.GONE);
                colorDialog = new AmbilWarnaDialog(this, getResources().getColor(R.color.colorPrimary), false, new ColorPickerListener(this));
                colorDialog.show();
                break;
            case R.id.btn_setpatterntext:
                // Same toggle as the style case, applied to the pattern strip.
                if (patternScroll.getVisibility() == View.GONE) {
                    patternScroll.setVisibility(View.VISIBLE);
                    colorPlatterLayout.setVisibility(View.GONE);
                    multicolorPlatterLayout.setVisibility(View.GONE);
                    styleScroll.setVisibility(View.GONE);
                } else {
                    patternScroll.setVisibility(View.GONE);
                    colorPlatterLayout.setVisibility(View.GONE);
                    multicolorPlatterLayout.setVisibility(View.GONE);
                    styleScroll.setVisibility(View.GONE);
                }
                break;
            case R.id.btn_rainbowcolorADDTEXT:
                // Each gradient case sets the flag first, because applyGradientShader ignores
                // calls while shaderEnabled is false, then stores shaderPos for the Done result;
                // the indices follow the order in applyGradientShader, so the teal-pink button
                // gives 10.
                shaderEnabled = true;
                shaderPos = 0;
                applyGradientShader(0);
                break;
            case R.id.btn_yelloworangecolorADDTEXT:
                shaderEnabled = true;
                shaderPos = 1;
                applyGradientShader(1);
                break;
            case R.id.btn_redbluecolorADDTEXT:
                shaderEnabled = true;
                shaderPos = 2;
                applyGradientShader(2);
                break;
            case R.id.btn_orangepinkcolorADDTEXT:
                shaderEnabled = true;
                shaderPos = 3;
                applyGradientShader(3);
                break;
            case R.id.btn_tealgreycolorADDTEXT:
                shaderEnabled = true;
                shaderPos = 4;
                applyGradientShader(4);
                break;
            case R.id.btn_cyanbluecolorADDTEXT:
                shaderEnabled = true;
                shaderPos = 5;
                applyGradientShader(5);
                break;
            case R.id.btn_yellowgreencolorADDTEXT:
                shaderEnabled = true;
                shaderPos = 6;
                applyGradientShader(6);
                break;
            case R.id.btn_ltbluegreencolorADDTEXT:
                shaderEnabled = true;
                shaderPos = 7;
                applyGradientShader(7);
                break;
            case R.id.btn_dporangebluegreycolorADDTEXT:
                shaderEnabled = true;
                shaderPos = 8;
                applyGradientShader(8);
                break;
            case R.id.btn_dporangepurplecolorADDTEXT:
                shaderEnabled = true;
                shaderPos = 9;
                applyGradientShader(9);
                break;
            case R.id.btn_tealpinkcolorADDTEXT:
                shaderEnabled = true;
                shaderPos = 10;
                applyGradientShader(10);
                break;
            case R.id.btn_purpleorangecolorADDTEXT:
                shaderEnabled = true;
                shaderPos = 11;
                applyGradientShader(11);
                break;
            case R.id.btn_teallightbluecolorADDTEXT:
                shaderEnabled = true;
                shaderPos = 12;
                applyGradientShader(12);
                break;
            case R.id.btn_cyanlightgreencolorADDTEXT:
                shaderEnabled = true;
                shaderPos = 13;
                applyGradientShader(13);
                break;

            case R.id.btn_backmulticolorplatterADDTEXT:
                // Switches back from the multicolour palette to the single-colour one, but only
                // while the multicolour palette is showing.
                if (multicolorPlatterLayout.getVisibility() == View.VISIBLE) {
                    multicolorPlatterLayout.setVisibility(View.GONE);
                    colorPlatterLayout.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.btn_multicolorcolorselectADDTEXT:
                // The reverse swap; a press while the single-colour palette is hidden does
                // nothing.
                if (colorPlatterLayout.getVisibility() == View.VISIBLE) {
                    colorPlatterLayout.setVisibility(View.GONE);
                    multicolorPlatterLayout.setVisibility(View.VISIBLE);
                }

                break;
        }
    }

    /**
     * onCreate creates one of these for each swatch, each holding the activity passed in.
     */
    class ColorItemClickListener implements View.OnClickListener {
        public final TextDemoActivity activity;

        public ColorItemClickListener(TextDemoActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Reads the colour int that onCreate stored in the swatch's tag and routes it through
            // applyTextColor, which clears any gradient or pattern.
            TextDemoActivity.callApplyTextColor(activity, (Integer) v.getTag());
        }
    }

}
