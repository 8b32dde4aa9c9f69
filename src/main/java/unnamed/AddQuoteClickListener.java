/*
 * A click handler that starts QuotesActivity for a result from the editor it holds. The clicked
 * view is ignored, so one instance could serve any button.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import priledex.demo.com.textonphoto.QuotesActivity;
import priledex.demo.com.textonphoto.TextDemoActivity;

/**
 * Opens the quote screen; its answer reaches TextDemoActivity.onActivityResult as request 101.
 */
public class AddQuoteClickListener implements View.OnClickListener {
    public final TextDemoActivity activity;

    public AddQuoteClickListener(TextDemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivityForResult(new Intent(activity, QuotesActivity.class), 101);
    }
}
