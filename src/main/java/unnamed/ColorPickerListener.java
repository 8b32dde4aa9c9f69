package unnamed;

import priledex.demo.com.textonphoto.TextDemoActivity;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Hands the colour picked in the AmbilWarna dialog to the editor; cancel keeps the colour.
 */
public class ColorPickerListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    public final TextDemoActivity activity;

    public ColorPickerListener(TextDemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        // The picked colour also clears any gradient; the tests see the shader removed.
        TextDemoActivity.callApplyTextColor(activity, color);
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }
}
