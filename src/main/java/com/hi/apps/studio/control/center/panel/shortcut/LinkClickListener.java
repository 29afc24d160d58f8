package com.hi.apps.studio.control.center.panel.shortcut;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.hi.apps.studio.control.center.service.ControlCenterManager;

/**
 * Opens a fixed web address in the browser and dismisses the panel.
 */
public class LinkClickListener implements View.OnClickListener {

    String mUrl;

    public LinkClickListener(String url) {
        mUrl = url;
    }

    @Override
    public void onClick(View v) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mUrl));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            v.getContext().startActivity(intent);
        } catch (Exception e) {
        }
        ControlCenterManager.getInstance().dismiss();
    }
}
