/*
 * Feeds DateSettings' format patterns to a ChoiceAdapter. The row count, the label and the value
 * all index settings.formatPatterns, so position n always means pattern n.
 */
package com.hi.apps.studio.control.center.settings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hi.apps.studio.control.center.widget.ChoiceAdapter;
import com.icontrol.style.os.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The date formats; each row shows today's date in its format, getItem yields the pattern.
 */
final class DateFormatAdapter extends ChoiceAdapter {

	final DateSettings settings;

	DateFormatAdapter(DateSettings settings) {
		this.settings = settings;
	}

	@Override
	public View createView(int position, ViewGroup parent) {
		// Each row is inflated anew and formatted with the current date at build time, so it shows
		// today rendered in that pattern.
		View view = settings.getLayoutInflater().inflate(R.layout.hi_settings_date_format_item, parent, false);
		((TextView) view.findViewById(R.id.date)).setText(new SimpleDateFormat(settings.formatPatterns[position]).format(new Date()));
		return view;
	}

	@Override
	public int getCount() {
		return settings.formatPatterns.length;
	}

	@Override
	public Object getItem(int position) {
		// The raw pattern string, not the formatted text, is what the choice listener receives.
		return settings.formatPatterns[position];
	}
}
