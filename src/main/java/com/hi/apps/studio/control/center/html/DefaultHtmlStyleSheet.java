/*
 * HtmlStyleSheet subclass that adds nothing and only forwards the context.
 */
package com.hi.apps.studio.control.center.html;

import android.content.Context;

public class DefaultHtmlStyleSheet
		extends HtmlStyleSheet {
	public DefaultHtmlStyleSheet(Context context) {
		super(context);
	}
}
