/*
 * A click handler for one font in the style strip, built with its index into
 * TextAssetRegistry.styleFiles. A click stores the index on the editor and loads that file from
 * the assets style folder as the preview typeface. An index outside the array throws.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.View;

import priledex.demo.com.textonphoto.TextDemoActivity;
import priledex.demo.com.textonphoto.other.TextAssetRegistry;

/**
 * Sets the preview's typeface to one style font and remembers its index.
 */
public class StyleClickListener implements View.OnClickListener {
    public final TextDemoActivity activity;
    public final int index;

    public StyleClickListener(TextDemoActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        activity.typefacePos = index;
        activity.txtPreviewtext.setTypeface(Typeface.createFromAsset(activity.getAssets(), "style/" + TextAssetRegistry.styleFiles[index]));
    }
}
