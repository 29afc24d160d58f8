/*
 * Activity that lists questions and answers read from the qandalist XML resource. onCreate builds
 * the adapter, loads the items into the list that the adapter reads through this activity, and
 * then attaches the adapter. It also adds a click listener that shows or hides each answer. The
 * header's left button finishes the activity.
 */
package com.hi.apps.studio.control.center.ui;

import android.app.Activity;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.icontrol.style.os.R;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.List;

public class QandAActivity extends Activity implements OnClickListener {

	private ListView qandaListView;

	private Button backButton;

	QandAAdapter adapter;
	List<QandAItem> items;

	private void loadQandAItems() {

		items = new ArrayList<QandAItem>();

		XmlResourceParser parser = getResources().getXml(R.xml.qandalist);

		try {
			int type = parser.next();
			while (true) {
				if (type == XmlPullParser.START_TAG) {
					// entries at depth 2 carry a title and a content attribute
					switch (parser.getDepth()) {
						// Only start tags at depth 2 become items; the root tag is at depth 1, and
						// deeper tags are skipped. A missing attribute gives a null title or
						// content.
						case 2 :
							String title = parser.getAttributeValue(null,
									"title");
							String content = parser.getAttributeValue(null,
									"content");
							items.add(new QandAItem(this, title, content, false));
							break;
					}

				} else if (type == XmlPullParser.END_TAG) {
				} else if (type == XmlPullParser.TEXT) {
				} else if (type == XmlPullParser.END_DOCUMENT) {
					break;
				}
				type = parser.next();
			}
		} catch (Exception e) {
			// A parse error stops loading, and the items read before it stay in the list.
			Log.d("pop", e.getLocalizedMessage());
		}
		// The parser is closed after both the normal path and a caught exception.
		parser.close();

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.header_left_btn :
				this.finish();
				break;
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.qandaactivity);

		qandaListView = (ListView) findViewById(R.id.qandalist);
		adapter = new QandAAdapter(this, this);
		// The items must be loaded before setAdapter, because the adapter reads activity.items
		// directly and would find no list otherwise.
		loadQandAItems();
		qandaListView.setAdapter(adapter);

		qandaListView.setOnItemClickListener(new QandAItemClickListener(this));

		backButton = (Button) findViewById(R.id.header_left_btn);
		backButton.setOnClickListener(this);

		TextView title = (TextView) findViewById(R.id.header_title);
		title.setText(R.string.action_qanda);
	}

}
