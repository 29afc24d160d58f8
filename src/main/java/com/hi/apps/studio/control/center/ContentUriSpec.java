/*
 * Turns a content URI into a table name plus an optional SQL selection and its arguments. A
 * one-segment path names a whole table. A two-segment path names one row, and its selection is
 * built from the id.
 */
package com.hi.apps.studio.control.center;

import android.content.ContentUris;
import android.net.Uri;
import android.text.TextUtils;

class ContentUriSpec {
    public final String table;
    public final String where;
    public final String[] args;

    /**
     * The path must be exactly one segment, such as /controlsetting, and no selection is set.
     */
    ContentUriSpec(Uri uri) {
        if (uri.getPathSegments().size() != 1)
            throw new IllegalArgumentException("Invalid URI: " + uri);
        table = uri.getPathSegments().get(0);
        where = null;
        args = null;
    }

    ContentUriSpec(Uri uri, String where, String[] args) {
        if (uri.getPathSegments().size() == 1) {
            // table, where, args
            table = uri.getPathSegments().get(0);
            this.where = where;
            this.args = args;
        } else if (uri.getPathSegments().size() == 2) {
            // table/row, where, args
            if (!TextUtils.isEmpty(where))
                throw new UnsupportedOperationException(
                    "WHERE clause not supported: " + uri);
            table = uri.getPathSegments().get(0);
            // For example, /controldata/7 gives table controldata and where _id=7. parseId reads
            // the last path segment as a number.
            this.where = "_id=" + ContentUris.parseId(uri);
            this.args = null;
        } else {
            throw new IllegalArgumentException("Invalid URI: " + uri);
        }
    }
}
