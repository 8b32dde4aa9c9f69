/*
 * A click handler for one pattern thumbnail, built with its index into TextAssetRegistry.patterns.
 * A click marks that pattern active on the editor and decodes the full-size drawable for the index
 * into a BitmapShader that repeats in both directions. It then switches the preview to a software
 * layer, re-applies the current text through the editor, and only after that installs the shader
 * on the preview's paint.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.view.View;

import priledex.demo.com.textonphoto.TextDemoActivity;
import priledex.demo.com.textonphoto.other.TextAssetRegistry;

/**
 * Fills the preview text with one pattern, repeated in both directions.
 */
public class PatternClickListener implements View.OnClickListener {
    public final TextDemoActivity activity;
    public final int index;

    public PatternClickListener(TextDemoActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        activity.patternEnabled = true;
        activity.patternPos = index;
        Shader patternShader = new BitmapShader(BitmapFactory.decodeResource(activity.getResources(), TextAssetRegistry.patterns.get(index).getResourceId()),
                Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        activity.txtPreviewtext.setLayerType(View.LAYER_TYPE_SOFTWARE, activity.txtPreviewtext.getPaint());
        TextDemoActivity.callApplyPreviewText(activity, activity.txtPreviewtext.getText().toString());
        activity.txtPreviewtext.getPaint().setShader(patternShader);
    }
}
