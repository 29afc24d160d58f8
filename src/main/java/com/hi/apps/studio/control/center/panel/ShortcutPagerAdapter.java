/*
 * Builds the shortcut icons for one page of ShortcutPanel, five per page, from a list given
 * through setShortcuts. getView picks one of three looks. A shortcut with no intent shows an add
 * image, one with icon type 1 shows a themed drawable named from its label, and any other shows
 * its stored icon bytes, scaled, grayed and layered over a quick-launch background. It then
 * attaches a click listener chosen from the owner, a link, an intent start or an open-app
 * listener, plus a long-click listener for changeable shortcuts. setShortcuts must run before
 * getView or getCount.
 */
package com.hi.apps.studio.control.center.panel;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.hi.apps.studio.control.center.panel.shortcut.LinkClickListener;
import com.hi.apps.studio.control.center.panel.shortcut.OpenAppListener;
import com.hi.apps.studio.control.center.panel.shortcut.ShortcutInfo;
import com.hi.apps.studio.control.center.panel.shortcut.StartIntentListener;
import com.hi.apps.studio.control.center.theme.ThemeHelper;
import com.hi.apps.studio.control.center.utils.BitmapZoomer;
import com.hi.apps.studio.control.center.widget.ItemPagerAdapter;
import com.hi.apps.studio.control.center.widget.VerticalViewPager;
import com.hi.apps.studio.control.center.widget.ViewPager;
import com.icontrol.style.os.R;

import java.util.ArrayList;

public class ShortcutPagerAdapter extends ItemPagerAdapter {

    /**
     * This page's items after padding; null until setShortcuts is called.
     */
    ArrayList shortcuts;
    int pageIndex;
    final ShortcutPanel owner;
    /**
     * Holds the bitmap from the latest getView call that decoded icon bytes.
     */
    Bitmap mBitmap;

    public ShortcutPagerAdapter(ShortcutPanel panel, int page) {
        owner = panel;
        pageIndex = page;
    }

    @Override
    public View getView(int i, ViewGroup viewgroup) {
        // five shortcuts per page
        int viewId = 5 * pageIndex + i;
        ShortcutInfo shortcut = (ShortcutInfo) shortcuts.get(i);

        ImageView imageView = new ImageView(owner.mContext);
        // The id is unique across pages: page 2, item 3 gives 5 * 2 + 3 = 13. The click and
        // long-click listeners use it to identify the slot.
        imageView.setId(viewId);
        if (shortcut.getIntent() == null) {
            // The add image is set as the content, and a themed add background is applied behind
            // it.
            imageView.setImageDrawable(owner.mContext.getResources().
                    getDrawable(R.drawable.add_bg));
            ThemeHelper.setImageBackground(owner.mContext, imageView,
                    ThemeHelper.stripLastSuffix("add_bg"),
                    ThemeHelper.getCurrentTheme(owner.mContext));
        } else if (shortcut.getIconType() == 1) {
            // The label doubles as a theme resource name, with its last suffix stripped by
            // ThemeHelper.
            ThemeHelper.setImageBackground(owner.mContext, imageView,
                    ThemeHelper.stripLastSuffix(shortcut.getLabel()),
                    ThemeHelper.getCurrentTheme(owner.mContext));
        } else {
            // The icon bytes must decode to an image; it is scaled to the quick-launch icon size
            // before being grayed.
            mBitmap = BitmapFactory.decodeByteArray(shortcut.getIcon(), 0, shortcut.getIcon().length);
            mBitmap = BitmapZoomer.zoomBitmap(mBitmap,
                    (int) owner.mContext.getResources()
                            .getDimension(R.dimen.quick_launch_icon_width),
                    (int) owner.mContext.getResources()
                            .getDimension(R.dimen.quick_launch_icon_height));

            BitmapDrawable icon = new BitmapDrawable(mBitmap);
            ColorMatrix cm = new ColorMatrix();
            cm.setSaturation(0);
            ColorMatrixColorFilter cmcf = new ColorMatrixColorFilter(
                    cm);
            icon.setColorFilter(cmcf);

            imageView.setImageDrawable(icon);

            Drawable background = ThemeHelper.getBackgroundDrawable(owner.mContext,
                    "quick_launch", ThemeHelper.getCurrentTheme(owner.mContext));
            // Falls back to the bundled background when the theme supplies none.
            if (background == null) {
                background = owner.mContext.getResources()
                        .getDrawable(R.drawable.quick_launch_bg);
            }
            Drawable[] drawables = new Drawable[2];
            drawables[0] = background;
            drawables[1] = icon;
            LayerDrawable layerDrawable = new LayerDrawable(drawables);
            // The background fills the whole view, while the icon layer is inset on every side by
            // the quick_launch_icon_inset dimension.
            layerDrawable.setLayerInset(0, 0, 0, 0, 0);
            int inset = (int) owner.mContext.getResources()
                    .getDimension(R.dimen.quick_launch_icon_inset);
            layerDrawable.setLayerInset(1, inset, inset, inset, inset);
            // Replaces the plain icon set above with the layered drawable.
            imageView.setImageDrawable(layerDrawable);
        }
        imageView.setClickable(true);
        Intent intent = shortcut.getIntent();
        if (intent != null) {
            // A listener from the owner, keyed by the intent's action, comes first. Otherwise a
            // shortcut with a key opens its entry from defaultLinks, and any other shortcut starts
            // its intent.
            View.OnClickListener listener = owner.getClickListener(shortcut.getIntent().getAction());
            if (listener != null) {
                imageView.setOnClickListener(listener);
            } else {
                if (shortcut.getKey() != null) {
                    imageView.setOnClickListener(new LinkClickListener(
                            (String) owner.defaultLinks.get(shortcut.getKey())));
                } else {
                    imageView.setOnClickListener(new StartIntentListener(intent));
                }
            }
        } else {
            if (owner.bottomControl instanceof ViewPager) {
                ViewPager pager = (ViewPager) owner.bottomControl;
                // The owner's current page is recorded when the view is built, not when it is
                // tapped.
                owner.currentPage = pager.getCurrentItem();
            } else if (owner.bottomControl instanceof VerticalViewPager) {
                VerticalViewPager pager = (VerticalViewPager) owner.bottomControl;
                owner.currentPage = pager.getCurrentItem();
            }
            // Empty slots get an OpenAppListener bound to this slot id.
            imageView.setOnClickListener(new OpenAppListener(viewId));
        }
        if (shortcut.isChangeable()) {
            // Only changeable shortcuts react to a long press.
            imageView.setOnLongClickListener(new AppLongClickListener(this, viewId));
        }
        return imageView;
    }

    // pads the page with empty placeholders up to five items
    public void setShortcuts(ArrayList list) {
        // The list passed in is stored and padded in place, so the caller sees the added entries;
        // a list of five or more is kept as it is.
        shortcuts = list;
        int i = shortcuts.size();

        if (list.size() < 5) {
            // One blank instance fills every empty slot; with three shortcuts, two references to
            // it are appended and getCount returns 5.
            ShortcutInfo blank = new ShortcutInfo();
            for (int j = 0; j < 5 - i; j++) {
                shortcuts.add(blank);
            }
        }
    }

    @Override
    public int getCount() {
        return shortcuts.size();
    }
}
