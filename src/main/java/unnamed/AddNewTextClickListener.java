/*
 * A click handler that only forwards to the editor's static callOpenAddTextDialog with the editor
 * it was built with.
 */
package unnamed;

import android.view.View;

import priledex.demo.com.textonphoto.TextDemoActivity;

/**
 * Opens the add-text dialog of the editor.
 */
public class AddNewTextClickListener implements View.OnClickListener {
    public final TextDemoActivity activity;

    public AddNewTextClickListener(TextDemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        TextDemoActivity.callOpenAddTextDialog(activity);
    }
}
