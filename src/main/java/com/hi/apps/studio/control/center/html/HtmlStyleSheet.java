/*
 * Keeps a fixed CSS string for h1, li and ul together with the context. Both are private and are
 * set only in the constructor.
 */
package com.hi.apps.studio.control.center.html;

import android.content.Context;

public class HtmlStyleSheet {

	private final Context mContext;
	private String cssStyle;

	public HtmlStyleSheet(Context context) {
		cssStyle = "h1 { margin-left: 10px; font-size: 12pt; color: " + "#006b9a; margin-bottom: 0px;}"
				+ "li { margin-left: 0px; font-size: 12pt; padding-top: 10px; }" + "ul { padding-left: 30px; margin-top: 0px; }";

		mContext = context;
	}
}
