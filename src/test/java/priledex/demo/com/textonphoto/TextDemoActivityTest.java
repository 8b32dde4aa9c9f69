/*
 * Robolectric tests that drive the real text editor through clicks on its views. They check the
 * fields it exposes, the preview TextView's paint and the result it returns. Each test starts with
 * a freshly set-up editor, and some rebuild it partway through to begin again from the default
 * panel state. The quote tests build QuotesActivity from the intent the editor recorded and hand
 * its result back themselves with receiveResult.
 */
package priledex.demo.com.textonphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.LinearGradient;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import priledex.demo.com.textonphoto.helper.Constants;
import priledex.demo.com.textonphoto.other.ColorGradients;
import priledex.demo.com.textonphoto.other.TextAssetRegistry;

@RunWith(RobolectricTestRunner.class)
public class TextDemoActivityTest {
    /**
     * Replaced before every test, and by some tests partway through.
     */
    private TextDemoActivity activity;

    @Before
    public void openEditor() {
        // setup() takes the activity through create, start and resume, so the views exist and the
        // starting panel visibility is in place.
        activity = Robolectric.buildActivity(TextDemoActivity.class).setup().get();
    }

    /**
     * A HorizontalScrollView holds a single child; each strip's buttons are that child's children,
     * in the order the editor added them.
     */
    private ViewGroup row(HorizontalScrollView scroll) {
        return (ViewGroup) scroll.getChildAt(0);
    }

    /**
     * performClick runs the view's listener at once, so state can be checked on the next line.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    /** A dialog button's listener runs from the main looper. */
    private void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // Without this idle, the assertions after press would see the state from before the
        // button's listener ran.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void editorOpensWithQuoteFontsSwatchesAndPatterns() {
        // The test compares against the static field rather than a fixed string, because picking a
        // quote elsewhere changes Constants.quotes.
        assertEquals(Constants.quotes, activity.txtPreviewtext.getText().toString());
        // The default typeface is the first entry of styleFiles.
        assertEquals(Typeface.createFromAsset(activity.getAssets(), "style/" + TextAssetRegistry.styleFiles[0]),
                activity.txtPreviewtext.getTypeface());
        ViewGroup styles = row(activity.styleScroll);
        assertEquals(TextAssetRegistry.styleFiles.length, styles.getChildCount());
        // Only the last style button's label is checked.
        assertEquals("Style", ((TextView) styles.getChildAt(TextAssetRegistry.styleFiles.length - 1)).getText().toString());
        assertEquals(ColorGradients.getColorList().size(), row(activity.colorScroll).getChildCount());
        ViewGroup patterns = row(activity.patternScroll);
        // A hard-coded count, so changing the set of pattern drawables means changing this number.
        assertEquals(52, patterns.getChildCount());
        // The 200 px placeholders are halved once for the 90 px thumbnails.
        Bitmap thumbnail = ((BitmapDrawable) ((ImageView) patterns.getChildAt(0)).getDrawable()).getBitmap();
        // In createPatternBitmap, 200/2 = 100 ≥ 90 doubles the sample size to 2, and 200/4 = 50 <
        // 90 stops the loop, giving a width of 100.
        assertEquals(100, thumbnail.getWidth());
    }

    @Test
    public void panelsToggleAndSwap() {
        // The solid-colour panel is the one open on launch.
        assertEquals(View.VISIBLE, activity.colorPlatterLayout.getVisibility());
        // Opening the style strip closes the colour panel, and opening patterns then closes the
        // style strip.
        click(R.id.btn_setstyletext);
        assertEquals(View.VISIBLE, activity.styleScroll.getVisibility());
        assertEquals(View.GONE, activity.colorPlatterLayout.getVisibility());
        click(R.id.btn_setpatterntext);
        assertEquals(View.VISIBLE, activity.patternScroll.getVisibility());
        assertEquals(View.GONE, activity.styleScroll.getVisibility());
        // A second tap on the pattern button hides the open pattern strip.
        click(R.id.btn_setpatterntext);
        assertEquals(View.GONE, activity.patternScroll.getVisibility());

        // A fresh editor, so the multicolour checks start with the colour panel open.
        activity = Robolectric.buildActivity(TextDemoActivity.class).setup().get();
        // The multicolour button swaps the colour panel for the gradient panel, and that panel's
        // back button swaps them again.
        click(R.id.btn_multicolorcolorselectADDTEXT);
        assertEquals(View.GONE, activity.colorPlatterLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.multicolorPlatterLayout.getVisibility());
        click(R.id.btn_backmulticolorplatterADDTEXT);
        assertEquals(View.VISIBLE, activity.colorPlatterLayout.getVisibility());
        assertEquals(View.GONE, activity.multicolorPlatterLayout.getVisibility());
        // Once the colour panel is closed, the multicolour button is expected to leave the
        // gradient panel hidden too.
        click(R.id.btn_backcolorplatterADDTEXT);
        assertEquals(View.GONE, activity.colorPlatterLayout.getVisibility());
        click(R.id.btn_multicolorcolorselectADDTEXT);
        assertEquals(View.GONE, activity.multicolorPlatterLayout.getVisibility());
    }

    @Test
    public void gradientThenSwatchSetsShaderThenSolidColour() {
        // The cyan-light-green gradient is the fourteenth getter in ColorGradients, hence position
        // 13.
        click(R.id.btn_cyanlightgreencolorADDTEXT);
        assertTrue(activity.shaderEnabled);
        assertEquals(13, activity.shaderPos);
        LinearGradient gradient = (LinearGradient) activity.txtPreviewtext.getPaint().getShader();
        // LinearGradient keeps its stops as packed long colours in mColorLongs; Color.toArgb turns
        // each back into the ARGB int the getter returned, so the stops compare one by one.
        long[] stops = ReflectionHelpers.getField(gradient, "mColorLongs");
        int[] expected = ColorGradients.getCyanLightGreenColors();
        assertEquals(expected.length, stops.length);
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], android.graphics.Color.toArgb(stops[i]));
        }

        // Swatch 3 is Color.RED; a solid colour must also drop the gradient shader and clear
        // shaderEnabled.
        View swatch = row(activity.colorScroll).getChildAt(3);
        swatch.performClick();
        int colour = ColorGradients.getColorList().get(3);
        assertEquals(colour, activity.textColor);
        assertEquals(colour, activity.txtPreviewtext.getCurrentTextColor());
        assertNull(activity.txtPreviewtext.getPaint().getShader());
        assertFalse(activity.shaderEnabled);
    }

    @Test
    public void doneReturnsChoicesAndBackFinishes() {
        // Swatch 4, then the red-blue gradient: the result must carry both choices together.
        row(activity.colorScroll).getChildAt(4).performClick();
        click(R.id.btn_redbluecolorADDTEXT);
        click(R.id.done);
        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        // The text was never edited, so TEXT is the starting quote.
        assertEquals(Constants.quotes, result.getStringExtra("TEXT"));
        assertEquals((int) ColorGradients.getColorList().get(4), result.getIntExtra("TEXT_COLOR", 0));
        // Each default passed to a getter differs from the expected value, so a missing extra
        // fails instead of passing by default.
        assertEquals(0, result.getIntExtra("TEXT_TYPEFACE_POS", -1));
        assertEquals(0, result.getIntExtra("TEXT_PATTERN_POS", -1));
        assertFalse(result.getBooleanExtra("TEXT_PATTERN_ENABLED", true));
        // Red-blue is the third gradient getter, hence position 2.
        assertEquals(2, result.getIntExtra("TEXT_SHADER_POS", -1));
        assertTrue(result.getBooleanExtra("TEXT_SHADER_ENABLED", false));

        activity = Robolectric.buildActivity(TextDemoActivity.class).setup().get();
        // Back only has to finish the editor; its result is not checked.
        click(R.id.Back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void addNewTextDialogSetsTextAndRequiresOne() {
        String before = activity.txtPreviewtext.getText().toString();
        click(R.id.btn_addnewtext);
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Add New Text", shadowOf(first).getTitle().toString());
        EditText firstField = first.findViewById(R.id.edt_addtext);
        // OK with an empty field sets the error and leaves the preview unchanged.
        press(first, DialogInterface.BUTTON_POSITIVE);
        assertEquals("* Text Required", firstField.getError().toString());
        assertEquals(before, activity.txtPreviewtext.getText().toString());
        // After the failed attempt the editor shows a new dialog, so the second one is fetched
        // again and must differ from the first.
        AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(first, second);
        assertTrue(second.isShowing());

        ((EditText) second.findViewById(R.id.edt_addtext)).setText("Hi there");
        // Non-empty input goes to both the preview and quoteText.
        press(second, DialogInterface.BUTTON_POSITIVE);
        assertEquals("Hi there", activity.txtPreviewtext.getText().toString());
        assertEquals("Hi there", activity.quoteText);

        click(R.id.btn_addnewtext);
        AlertDialog third = ShadowAlertDialog.getLatestAlertDialog();
        // Cancel closes the dialog without touching the text set before.
        press(third, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(third.isShowing());
        assertEquals("Hi there", activity.txtPreviewtext.getText().toString());
    }

    private Intent startQuoteScreen() {
        click(R.id.btn_addquotetext);
        // The editor must start the quote screen with request code 101 and an explicit
        // QuotesActivity component. The returned intent is reused both to build that screen and to
        // address its result.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(101, started.requestCode);
        assertEquals(QuotesActivity.class.getName(), started.intent.getComponent().getClassName());
        return started.intent;
    }

    @Test
    public void chosenQuoteComesBackToThePreview() {
        Intent intent = startQuoteScreen();
        QuotesActivity quotes = Robolectric.buildActivity(QuotesActivity.class, intent).setup().get();
        // QuotesActivity sets a bare ListView as its content, so the list is the first child of
        // the content frame.
        ListView list = (ListView) ((ViewGroup) quotes.findViewById(android.R.id.content)).getChildAt(0);
        String chosen = (String) list.getAdapter().getItem(2);
        // A null view works here because the item listener uses only the position.
        list.performItemClick(null, 2, 2);
        assertTrue(quotes.isFinishing());
        // The result intent carries only the msg flag, so the preview can match the chosen quote
        // only through Constants.quotes.
        shadowOf(activity).receiveResult(intent, shadowOf(quotes).getResultCode(), shadowOf(quotes).getResultIntent());
        assertEquals(chosen, activity.txtPreviewtext.getText().toString());
        assertEquals(chosen, activity.quoteText);
    }

    @Test
    public void backingOutOfQuotesKeepsThePreview() {
        // The surrounding spaces show that the preview keeps its text as it is, while quoteText
        // gets a trimmed copy.
        activity.txtPreviewtext.setText("  kept  ");
        Intent intent = startQuoteScreen();
        QuotesActivity quotes = Robolectric.buildActivity(QuotesActivity.class, intent).setup().get();
        // A cancel with no data intent comes first, so the editor must cope with a null result
        // intent.
        shadowOf(activity).receiveResult(intent, Activity.RESULT_CANCELED, null);
        assertEquals("kept", activity.quoteText);
        // Back returns RESULT_CANCELED with msg false, and the preview still keeps its spaces.
        quotes.onBackPressed();
        shadowOf(activity).receiveResult(intent, shadowOf(quotes).getResultCode(), shadowOf(quotes).getResultIntent());
        assertEquals("  kept  ", activity.txtPreviewtext.getText().toString());
        assertEquals("kept", activity.quoteText);
    }

    @Test
    public void styleTapChangesTypeface() {
        click(R.id.btn_setstyletext);
        // Saved so the test can prove the tap changed the typeface, not merely matched the
        // default.
        Typeface first = activity.txtPreviewtext.getTypeface();
        // Child 1 maps to styleFiles[1] and to typefacePos 1.
        row(activity.styleScroll).getChildAt(1).performClick();
        assertEquals(1, activity.typefacePos);
        assertNotEquals(first, activity.txtPreviewtext.getTypeface());
        assertEquals(Typeface.createFromAsset(activity.getAssets(), "style/" + TextAssetRegistry.styleFiles[1]),
                activity.txtPreviewtext.getTypeface());
    }

    @Test
    public void colourPickerOkAppliesColourAndCancelKeepsIt() {
        // A gradient is set first so the test can see the picked colour remove it.
        click(R.id.btn_rainbowcolorADDTEXT);
        // The colour button hides the swatch panel and shows the AmbilWarna dialog held in
        // colorDialog.
        click(R.id.btn_setcolortext);
        assertEquals(View.GONE, activity.colorPlatterLayout.getVisibility());
        AlertDialog picker = activity.colorDialog.getDialog();
        assertTrue(picker.isShowing());
        // OK, pressed without moving the picker, applies its starting colour, which these
        // assertions expect to be colorPrimary.
        press(picker, DialogInterface.BUTTON_POSITIVE);
        int primary = activity.getResources().getColor(R.color.colorPrimary);
        assertEquals(primary, activity.textColor);
        assertEquals(primary, activity.txtPreviewtext.getCurrentTextColor());
        assertNull(activity.txtPreviewtext.getPaint().getShader());
        assertFalse(activity.shaderEnabled);

        row(activity.colorScroll).getChildAt(0).performClick();
        click(R.id.btn_setcolortext);
        // Cancel leaves the colour from swatch 0, Color.WHITE, in place.
        press(activity.colorDialog.getDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals((int) ColorGradients.getColorList().get(0), activity.textColor);
    }

    @Test
    public void patternTapSetsBitmapShaderUntilAColourIsChosen() {
        click(R.id.btn_setpatterntext);
        // The test expects child 5 to be R.drawable.pattern6, the sixth pattern.
        row(activity.patternScroll).getChildAt(5).performClick();
        assertTrue(activity.patternEnabled);
        assertEquals(5, activity.patternPos);
        // BitmapShader keeps its tile in mBitmap. Matching its corner pixel with pattern6, while
        // pattern5 differs there, catches an index that is off by one.
        Bitmap tile = ReflectionHelpers.getField(activity.txtPreviewtext.getPaint().getShader(), "mBitmap");
        int sixth = BitmapFactory.decodeResource(activity.getResources(), R.drawable.pattern6).getPixel(0, 0);
        assertEquals(sixth, tile.getPixel(0, 0));
        assertNotEquals(sixth, BitmapFactory.decodeResource(activity.getResources(), R.drawable.pattern5).getPixel(0, 0));

        // A solid swatch removes the pattern shader and clears patternEnabled.
        row(activity.colorScroll).getChildAt(1).performClick();
        assertNull(activity.txtPreviewtext.getPaint().getShader());
        assertFalse(activity.patternEnabled);
    }
}
