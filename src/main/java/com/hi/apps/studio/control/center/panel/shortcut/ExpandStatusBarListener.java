/*
 * Pulls down the status bar when a view is clicked, reaching StatusBarManager through reflection
 * on the "statusbar" system service. It first looks up a method named expand and, only if that
 * lookup throws NoSuchMethodException, retries with expandNotificationsPanel.
 */
package com.hi.apps.studio.control.center.panel.shortcut;

import android.content.Context;
import android.util.Log;
import android.view.View;

import java.lang.reflect.Method;

@SuppressWarnings({"rawtypes", "unchecked"})
public class ExpandStatusBarListener implements View.OnClickListener {

    private void expandStatusBar(Context context) {
        try {
            Log.e("ShortcutPanel", "----------------------------------1111");
            // The returned service object serves only as the target of the reflective call.
            Object service = context.getSystemService("statusbar");
            Log.e("ShortcutPanel", "----------------------------------2222");
            Class<?> statusbarManager = Class.forName("android.app.StatusBarManager");
            Method expand = statusbarManager.getMethod("expand");
            expand.invoke(service);
        } catch (NoSuchMethodException ex) {
            try {
                Object service = context.getSystemService("statusbar");
                Class clazz = Class.forName("android.app.StatusBarManager");
                Method expand = clazz.getMethod("expandNotificationsPanel");
                expand.invoke(service, (Object[]) null);
                Log.e("ShortcutPanel", "----------------------------------33333");
            } catch (Exception ex2) {
                ex2.printStackTrace();
                Log.e("ShortcutPanel", "----------------------------------4444");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("ShortcutPanel", "----------------------------------5555");
        }
    }

    @Override
    public void onClick(View v) {
        Log.e("ShortcutPanel", "ExpandStatusBar onClick called");
        expandStatusBar(v.getContext());
    }
}
