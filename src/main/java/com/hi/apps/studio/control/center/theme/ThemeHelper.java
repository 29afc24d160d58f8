/*
 * Resolves theme-specific colors and drawables by looking up names in the app's own resources, and
 * stores three settings (theme, arrow, background alpha) as name/value rows through a content
 * provider. A theme is a plain string: "default" uses the plainly named resources, "pink" mostly
 * uses resources whose names carry a pink suffix, and other themes recolor the plain bitmap with a
 * color resource named theme+"_normal" (plus theme+"_pressed" for press states). Tinting runs
 * through loadTintedBitmap or tintBitmapResource, and createPressStateDrawable and
 * createCheckedStateDrawable wrap the results in state lists. Each save method first queries its
 * row, then inserts if the row is absent or updates it otherwise, and each getter supplies a
 * fallback when the row is missing. Every provider call goes through one lazily cached static
 * ContentResolver.
 */
package com.hi.apps.studio.control.center.theme;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.hi.apps.studio.control.center.SettingsContract;

public class ThemeHelper {

    /**
     * Cached by getContentResolver from the first Context passed in, then reused for every later
     * call whatever Context those calls supply.
     */
    private static ContentResolver contentResolver;
	
	/**
	 * Returns black for "default". Any other theme must have a color resource named
	 * theme+"_normal", for example "black_normal" for theme "black", because the looked-up id is
	 * passed straight to getColor.
	 */
	public static int getNormalColor(Context context, String theme){
		int normalColor = Color.BLACK;
		Resources resources = context.getResources();
        if (!theme.equals("default")) {
	        int normalColorId = resources.getIdentifier(theme+"_normal","color", context.getPackageName());
	        normalColor = resources.getColor(normalColorId);
        }
        
        return normalColor;
	}
	
    /**
     * Canvas needs a mutable bitmap, so the decoded resource is first copied as mutable ARGB_8888.
     * extractAlpha gives an alpha-only mask of the image, and drawing that mask with a paint set
     * to tintColor paints the tint wherever the image is visible. An opaque white pixel tinted
     * with opaque black therefore becomes black, while fully transparent pixels stay transparent.
     */
    public static Bitmap tintBitmapResource(Context context, int bitmapResourceId, int tintColor) {  
        Resources res = context.getResources();  
        Bitmap bitmap = BitmapFactory.decodeResource(res, bitmapResourceId);  
        Bitmap b = bitmap.copy(Bitmap.Config.ARGB_8888, true);  
        Canvas c = new Canvas(b);  
        Paint paint = new Paint();  
        paint.setColor(tintColor);  
        c.drawBitmap(b.extractAlpha(), 0, 0, paint);  
        return b;   
    }
    
    /**
     * Same recoloring as tintBitmapResource, but looks the drawable up by name. It returns null
     * when no drawable has that name (id 0) or when decoding or copying throws OutOfMemoryError.
     */
    public static Bitmap loadTintedBitmap(Context context, String nameOfDrawable, int tintColor) {  
    	Bitmap b = null;
    	try {
	    	Resources res = context.getResources();  
	    	int resourceId = res.getIdentifier(nameOfDrawable,"drawable", context.getPackageName());
    		if (resourceId != 0) {
		        Bitmap bitmap = BitmapFactory.decodeResource(res, resourceId);
		        b = bitmap.copy(Bitmap.Config.ARGB_8888, true);  
		        Canvas c = new Canvas(b);  
		        Paint paint = new Paint();  
		        paint.setColor(tintColor);  
		        c.drawBitmap(b.extractAlpha(), 0, 0, paint);
    		}
	        
    	} catch (OutOfMemoryError e) {
    		e.printStackTrace();
    	}
    	
        return b;   
    } 
    
    /**
     * For "default" it returns the named drawable untouched. Otherwise it tints that drawable with
     * the color theme+"_normal" when arrow is null, or theme+"_"+arrow when it is not, so theme
     * "black" with arrow "pressed" uses the color "black_pressed".
     */
    public static Drawable getThemedDrawable(Context context, String name, String theme, String arrow) {
    	Drawable drawable = null;
        Resources resources = context.getResources();
        if (!theme.equals("default")) {
	    	if (arrow == null) {
	            int colorId = resources.getIdentifier(theme+"_normal", "color", context.getPackageName());
            	int normalColor = resources.getColor(colorId);
            	Bitmap b = loadTintedBitmap(context, name, normalColor);
            	drawable = new BitmapDrawable(resources,b);
	    	} else {
	            int colorId = resources.getIdentifier(theme+"_"+arrow, "color", context.getPackageName());
	            int normalColor = resources.getColor(colorId);
            	Bitmap b = loadTintedBitmap(context, name, normalColor);
            	drawable = new BitmapDrawable(resources,b);
	    	}   
        } else {
            	drawable = resources.getDrawable(resources.getIdentifier(name,"drawable", context.getPackageName()));
        }
        
    	return drawable;
    }
    
    /**
     * Returns a drawable that shows checkedDrawable in the checked state and normalDrawable in
     * every other state.
     */
    public static StateListDrawable createCheckedStateDrawable(Context context, Drawable normalDrawable,
            Drawable checkedDrawable) {
        StateListDrawable drawable = new StateListDrawable();
        
        // StateListDrawable picks the first state set that matches. The checked entry must
        // therefore come before the empty catch-all set, or the catch-all would hide it.
        drawable.addState(new int[] {
            android.R.attr.state_checked
        }, checkedDrawable);
        
        // an empty state set acts as the default state
        drawable.addState(new int[] {}, normalDrawable);
        return drawable;
    }
    
    /**
     * Loads nameOfDrawable+"_normal" and nameOfDrawable+"_pressed", tinted with their own colors;
     * "hi_ctrl_music_play" becomes "hi_ctrl_music_play_normal" and "hi_ctrl_music_play_pressed".
     * If either one is missing, the method still returns a StateListDrawable, but with no states
     * added.
     */
    public static StateListDrawable createPressStateDrawable(Context context, String nameOfDrawable, int normalTintColor, int tintPressColor) {
    	StateListDrawable drawable = new StateListDrawable();
        Bitmap normalBitmap = loadTintedBitmap(context, nameOfDrawable+"_normal", normalTintColor);
        Bitmap pressedBitmap = loadTintedBitmap(context, nameOfDrawable+"_pressed", tintPressColor);
        if(normalBitmap != null&&pressedBitmap != null){
            Drawable normalDrawable = new BitmapDrawable(context.getResources(),normalBitmap);
            Drawable pressedDrawable = new BitmapDrawable(context.getResources(),pressedBitmap);
        
	        // Pressed and selected both show the pressed image, and both are added before the
	        // empty default set so that set does not shadow them.
	        drawable.addState(new int[] {
	            android.R.attr.state_pressed
	        }, pressedDrawable);
	        drawable.addState(new int[] {
	        		   android.R.attr.state_selected  
	        	}, pressedDrawable);
	        // an empty state set acts as the default state
	        drawable.addState(new int[] {}, normalDrawable);
        }
        return drawable;
    }
    
    /**
     * Stores alpha as a decimal string under the name "alpa_bg", the same key that
     * queryBackgroundAlpha reads.
     */
    public static void saveBackgroundAlpha(Context context, int alpha){
    	ContentResolver mResolver = getContentResolver(context);
    	ContentValues values = new ContentValues();
        values.put("value", Integer.toString(alpha));
		
		// The existing row decides between insert and update. Only the insert adds the "name"
		// column, because the update finds its row through the "name = ?" selection.
		String storedAlpha = queryBackgroundAlpha(context);
		if (storedAlpha == null){
			values.put("name", "alpa_bg");
			mResolver.insert(SettingsContract.CONTENT_URI, values);
        }else {
        	mResolver.update(SettingsContract.CONTENT_URI, values, "name = ?",new String[]
        	                   {"alpa_bg"});
        }
    }
    
    /**
     * set background color of view fitting the given theme
     */
    public static void setViewBackground(Context context, View view, String theme){
        // "default" forces a black background. Other themes use the theme+"_normal" color and
        // leave the background unchanged if that color does not exist.
        Resources resources = context.getResources();
        if (!theme.equals("default")) {
        	int colorId = getColorIdForName(context, theme);
        	if (colorId != 0)
        	view.setBackgroundColor(resources.getColor(colorId));
        }else{
        	view.setBackgroundColor(Color.BLACK);
        }
    }
    
    /**
     * set background for button
     */
    public static void setButtonBackground(Context context, Button button, String name, String theme){
        // "default" uses the named drawable as is. "pink" recurses as "default" with the name
        // suffixed, so "btn" becomes "btn_pink". Any other theme gets a bitmap of the plain
        // drawable tinted with the theme's normal color.
        Resources resources = context.getResources();
        if (theme.equals("default")) {
            int resId = resources.getIdentifier(name, "drawable", context.getPackageName());
            if (resId != 0)
            	button.setBackgroundResource(resId);
        } else if (theme.equals("pink")){
        	name = name + "_" + theme;
        	setButtonBackground(context, button, name, "default");
        } else {
        	Drawable background = getThemedDrawable(context, name, theme,  null);
        	if (background != null)
            	button.setBackgroundDrawable(background);
        }        
    }
    
    /**
     * set image for ImageView
     */
    public static void setImageTinted(Context context, ImageView view, int resId, String theme){
        // Both "default" and "pink" show the resource untinted. Other themes tint it with
        // theme+"_normal" and do nothing if that color is missing.
        Resources resources = context.getResources();
        if (theme.equals("default")) {
        	view.setImageResource(resId);
        } else if (theme.equals("pink")){
        	view.setImageResource(resId);
        } else {
            int colorId = resources.getIdentifier(theme+"_normal", "color", context.getPackageName());
        	if (colorId != 0) {
	            int normalColor = resources.getColor(colorId);
	            Bitmap b = tintBitmapResource(context, resId, normalColor);
	            if (b != null)
	            view.setImageBitmap(b);
        	}
        }        
    }
    
    /**
     * set music toggle
     */
    public static void setMusicToggleImage(Context context, ImageView view, String theme){
        // Only "default", "pink" and "black" are handled, and any other theme leaves the view's
        // image as it was. For "black" it builds pressed/normal drawables for play and pause, then
        // a checked-state drawable in which checked shows pause and every other state shows play.
        Resources resources = context.getResources();
        if (theme.equals("default")) {
        	int resId = resources.getIdentifier("hi_ctrl_music_play_toggle_bg", "drawable", context.getPackageName());
        	if (resId != 0)
        	view.setImageResource(resId);
        } else if (theme.equals("pink")){
        	int resId = resources.getIdentifier("hi_ctrl_music_play_toggle_bg_pink", "drawable", context.getPackageName());
        	if (resId != 0)
        	view.setImageResource(resId);
        } else if (theme.equals("black")) {
        	int colorId = resources.getIdentifier(theme+"_normal", "color", context.getPackageName());
        	int pressedColorId = resources.getIdentifier(theme+"_pressed", "color", context.getPackageName());
            if (colorId != 0 && pressedColorId != 0) {
            	int normalColor = resources.getColor(colorId);
            	int tintColor = resources.getColor(pressedColorId);
            	StateListDrawable playDrawable = createPressStateDrawable(context, "hi_ctrl_music_play", normalColor, tintColor);
            	StateListDrawable pauseDrawable = createPressStateDrawable(context, "hi_ctrl_music_pause", normalColor, tintColor);
            	if (playDrawable != null) {
            		if (pauseDrawable != null){
	            		StateListDrawable drawable = createCheckedStateDrawable(context, playDrawable, pauseDrawable);
		                if (drawable != null) 
		                view.setImageDrawable(drawable);
	                }
            	}
            }
        }
    }
    
    /**
     * set background image for imageview
     */
    public static void setImageBackground(Context context, ImageView view,String name, String theme){
        // For name "wifi": "pink" looks up "wifi_bg_pink", and "default" tries "wifi_bg" first and
        // falls back to "wifi". Other themes build a press-state drawable from "wifi_normal" and
        // "wifi_pressed", tinted with the theme's normal and pressed colors.
        Resources resources = context.getResources();
        if (theme.equals("pink")) {
        	int resId = resources.getIdentifier(name+"_bg_"+theme, "drawable", context.getPackageName());
        	if (resId != 0)
        	view.setImageResource(resId);
        } else if (theme.equals("default")){
        	int resId = resources.getIdentifier(name + "_bg", "drawable", context.getPackageName());
        	if (resId != 0){
        	view.setImageResource(resId);
        	}else{
        		resId  =resources.getIdentifier(name, "drawable", context.getPackageName());
        		if (resId != 0)
        			view.setImageResource(resId);
        	}
        } else {
            int colorId = resources.getIdentifier(theme+"_normal", "color", context.getPackageName());
            int pressedColorId = resources.getIdentifier(theme+"_pressed", "color", context.getPackageName());
            if (colorId != 0 && pressedColorId != 0) {
            	int normalColor = resources.getColor(colorId);
            	int tintColor = resources.getColor(pressedColorId);
            	StateListDrawable drawable = createPressStateDrawable(context, name, normalColor, tintColor);
                if (drawable != null) 
                view.setImageDrawable(drawable);
            }
        }        
    }
    
    
    /**
     * set progress for SeekBar
     */
    public static void setSeekBarProgress(Context context,SeekBar seekBar,String name, String theme){
       // A non-default theme uses name+"_"+theme, for example "seek_black", and never falls back
       // to the plain name. If that drawable is missing, the SeekBar keeps its current progress
       // drawable.
       Resources resources = context.getResources();
        if (!theme.equals("default")) {
	        int resourceId = resources.getIdentifier(name+"_"+theme,"drawable", context.getPackageName()); 
	        if (resourceId != 0){
	        	Drawable drawable = resources.getDrawable(resourceId);
	        	seekBar.setProgressDrawable(drawable);
	        }
        }else{
        	int resourceId = resources.getIdentifier(name,"drawable", context.getPackageName());
            if (resourceId != 0){
            	Drawable drawable = resources.getDrawable(resourceId);
            	seekBar.setProgressDrawable(drawable);
            }
        }
    }
    /**
     * set font color for textview
     */
    public static void setTextColorTheme(Context context, TextView view, String theme){
        // The "default" theme, or a theme with no theme+"_normal" color, leaves the text color
        // untouched.
        Resources resources = context.getResources();
        if (!theme.equals("default")) {
        	int colorId = getColorIdForName(context, theme);
        	if (colorId != 0)
        	view.setTextColor(resources.getColor(colorId));
        }
    }
    
    // get control center BG id
    public static int getControlCenterBgId(Context context, String theme) {
       Resources resources = context.getResources();
       // For theme "pink" this looks up "control_center_bg_pink". The result is 0 when no such
       // drawable exists.
       int bgId = resources.getIdentifier("control_center_bg_"+theme, "drawable", context.getPackageName());
       
       return bgId;
    }
    
    /**
     * Same branching as setButtonBackground: "pink" recurses as "default" with name+"_pink", and
     * other themes show the plain drawable tinted with theme+"_normal", doing nothing if the color
     * or drawable is missing.
     */
    public static void setImageThemed(Context context, ImageView view, String name, String theme) {
        Resources resources = context.getResources();
        if (theme.equals("default")) {
        	int resId = resources.getIdentifier(name, "drawable", context.getPackageName());
        	if (resId != 0)
        	view.setImageResource(resId);
        } else if (theme.equals("pink")){
        	setImageThemed(context, view,  name+"_"+theme,"default");
        } else {
            int colorId = resources.getIdentifier(theme+"_normal", "color", context.getPackageName());
            if (colorId != 0) {
                int normalColor = resources.getColor(colorId);
                Bitmap b = loadTintedBitmap(context, name, normalColor);
                if (b != null)
                view.setImageBitmap(b);
            }
        }    
    }
    
    /**
     * name is a theme name here. The result is the id of name+"_normal" in the color resources, or
     * 0 when that color does not exist.
     */
    public static int getColorIdForName(Context context,String name){
    	Resources resources = context.getResources();
        return resources.getIdentifier(name+"_normal", "color", context.getPackageName());
    }
    
    /**
     * Only "pink" adds a suffix, giving name+"_pink"; every other theme gets the plain name. There
     * is no fallback, so 0 comes back when the suffixed drawable does not exist.
     */
    public static int getDrawableId(Context context, String name, String theme){
    	Resources resources = context.getResources();
    	
    	if (theme.equals("pink")) {
    		return resources.getIdentifier(name+"_"+theme, "drawable", context.getPackageName());
    	} else {
    		return resources.getIdentifier(name, "drawable", context.getPackageName());		
    	}

    }
    
    /**
     * "default" returns name+"_bg", or null if that is missing. "pink" tries name+"_bg_pink" and
     * falls back to the default lookup. Other themes return a press-state drawable, or null when
     * either of the theme's two colors is missing.
     */
    public static Drawable getBackgroundDrawable(Context context, String name, String theme){
    	Resources resources = context.getResources();
        if (theme.equals("default")) {
        	int resId = resources.getIdentifier(name+"_bg", "drawable", context.getPackageName());
        	if (resId != 0)
        		return resources.getDrawable(resId);
        } else if (theme.equals("pink")) {
        	int resId = resources.getIdentifier(name+"_bg_"+theme, "drawable", context.getPackageName());
        	if (resId != 0)
        		return resources.getDrawable(resId);
        	else
        		return getBackgroundDrawable(context, name, "default");
        } else {
            int colorId = resources.getIdentifier(theme+"_normal", "color", context.getPackageName());
            int pressedColorId = resources.getIdentifier(theme+"_pressed", "color", context.getPackageName());
            if (colorId != 0 && pressedColorId != 0) {
            	int normalColor = resources.getColor(colorId);
            	int tintColor = resources.getColor(pressedColorId);
            	return ThemeHelper.createPressStateDrawable(context, name, normalColor, tintColor);
            }
        }  
        return null;
    }
    
    /**
     * Stores the arrow value under "current_arrow" with the same query-then-insert-or-update
     * pattern as the other save methods.
     */
    public static void saveCurrentArrow(Context context, String arrow){
    	ContentResolver mResolver = getContentResolver(context);
    	ContentValues values = new ContentValues();
		values.put("value", arrow);
		
		String currentArrow = queryCurrentArrow(context);
		if (currentArrow == null){
			values.put("name", "current_arrow");
			mResolver.insert(SettingsContract.CONTENT_URI, values);
        }else {
        	mResolver.update(SettingsContract.CONTENT_URI, values, "name = ?",new String[]
        	                   {"current_arrow"});
        }
    }
    
    /**
     * Tries the combined arrow name first, then falls back to simpleName alone, and returns 0 only
     * when neither drawable exists.
     */
    public static int getArrowDrawableId(Context context, String simpleName, String arrow){
    	Resources resources = context.getResources();
		String resName = buildArrowName(simpleName, arrow);
		int resId = resources.getIdentifier(resName, "drawable", context.getPackageName());
		if (resId == 0) {
			resId = resources.getIdentifier(simpleName, "drawable", context.getPackageName());
		}
		return resId;
    }
    
    public static String buildArrowName(String simpleName, String arrowValue){
    	// The arrow value is appended with no separator, so values carry their own leading
    	// underscore: "arrow" plus "_default" gives "arrow_default". "_superman" ignores
    	// simpleName and always maps to one fixed drawable name.
    	String arrowName = simpleName + arrowValue;
		if (arrowValue.equals("_superman")){
			arrowName = "controls_center_arrow_upward_superman";
		}
		return arrowName;
    }
    
    /**
     * Stores the theme under "current_theme", inserting the row on first save and updating it
     * afterwards.
     */
    public static void saveCurrentTheme(Context context, String theme) {
        ContentResolver mResolver = getContentResolver(context);
        ContentValues values = new ContentValues();
        values.put("value", theme);
        
        String currentTheme = queryCurrentTheme(context);
        if (currentTheme == null) {
            values.put("name", "current_theme");
            mResolver.insert(SettingsContract.CONTENT_URI, values);
        } else {
            mResolver.update(SettingsContract.CONTENT_URI, values, "name = ?",
                new String[] {
                    "current_theme"
                });
        }
    }
    
    public static String stripLastSuffix(String theme)
    {
        try
        {
            // Cuts the string at its last underscore, so "black_normal" becomes "black". With no
            // underscore, lastIndexOf returns -1 and substring throws; the catch then leaves the
            // input unchanged, and a null input likewise comes back as null.
            theme = theme.substring(0, theme.lastIndexOf("_"));
        }
        catch (Exception e)
        {
        }
        
        return theme;
    }
    
    /**
     * Falls back to "default" when no theme row has been stored yet.
     */
    public static String getCurrentTheme(Context context) {
        String currentTheme = queryCurrentTheme(context);
        if (currentTheme == null) {
            return "default";
        }
        return currentTheme;
    }
    
    /**
     * query theme in preference setting database
     */
    private static String queryCurrentTheme(Context context) {
        ContentResolver mResolver = getContentResolver(context);
        Cursor cursor = mResolver.query(SettingsContract.CONTENT_URI, null, "name = ?", new String[] {
            "current_theme"
        }, null);
        // If there is no "value" column, getColumnIndex returns -1.
        try {
            // Only the first matching row is read. The finally block closes the cursor even when
            // the value is returned from inside the try.
            if (cursor != null && cursor.moveToFirst()) {
                int valueIdx = cursor.getColumnIndex("value");
                return cursor.getString(valueIdx);
            }
        } finally {
            if (cursor != null) cursor.close();
        }
        return null;
    }
    
    /**
     * Returns 166 when nothing is stored. A stored value that is not a decimal integer makes
     * parseInt throw NumberFormatException.
     */
    public static int getBackgroundAlpha(Context context) {
        String alpha = queryBackgroundAlpha(context);
        if (alpha != null) {
            return Integer.parseInt(alpha);
        }
        return 166;
    }
    
    /**
     * query background alpha value in database
     */
    private static String queryBackgroundAlpha(Context context) {
        ContentResolver mResolver = getContentResolver(context);
        Cursor cursor = mResolver.query(SettingsContract.CONTENT_URI, null, "name = ?", new String[] {
            "alpa_bg"
        }, null);
        try {
            // Same single-row read as queryCurrentTheme, keyed by "alpa_bg", the name
            // saveBackgroundAlpha writes.
            if (cursor != null && cursor.moveToFirst()) {
                int valueIdx = cursor.getColumnIndex("value");
                return cursor.getString(valueIdx);
            }
        } finally {
            if (cursor != null) cursor.close();
        }
        return null;
    }
    
    /**
     * The fallback "_default" keeps the leading underscore that buildArrowName relies on when
     * appending the arrow to a base name.
     */
    public static String getCurrentArrow(Context context) {
        String currentArrow = queryCurrentArrow(context);
        if (currentArrow == null) {
            return "_default";
        }
        return currentArrow;
    }
    
    /**
     * query arrow in preference setting database
     */
    private static String queryCurrentArrow(Context context) {
        ContentResolver mResolver = getContentResolver(context);
        Cursor cursor = mResolver.query(SettingsContract.CONTENT_URI, null, "name = ?", new String[] {
            "current_arrow"
        }, null);
        try {
            // Returns the "value" of the first "current_arrow" row, or null when the cursor is
            // null or empty.
            if (cursor != null && cursor.moveToFirst()) {
                int valueIdx = cursor.getColumnIndex("value");
                return cursor.getString(valueIdx);
            }
        } finally {
            if (cursor != null) cursor.close();
        }
        return null;
    }
    
    private static ContentResolver getContentResolver(Context context) {
        // The resolver from the first caller's Context is cached and returned to all later
        // callers.
        if (contentResolver == null) {
            contentResolver = context.getContentResolver();
        }
        return contentResolver;
    }
}
