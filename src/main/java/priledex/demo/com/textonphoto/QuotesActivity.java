/*
 * Lists the strings of the quotes array resource in a ListView built in code, with no layout file.
 * A tap stores the chosen string in the shared static Constants.quotes and finishes. The result
 * intent carries only a boolean, so the caller has to read the quote from that static field.
 */
package priledex.demo.com.textonphoto;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import priledex.demo.com.textonphoto.helper.Constants;

/**
 * The quote screen: a tapped quote becomes Constants.quotes and the result's "msg" is true;
 * back returns "msg" false.
 */
public class QuotesActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String[] quotes = getResources().getStringArray(R.array.quotes);
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, quotes));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter holds this same array, so the list position indexes it directly.
                Constants.quotes = quotes[position];
                setResult(RESULT_OK, new Intent().putExtra("msg", true));
                finish();
            }
        });
        setContentView(listView);
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED, new Intent().putExtra("msg", false));
        super.onBackPressed();
    }
}
