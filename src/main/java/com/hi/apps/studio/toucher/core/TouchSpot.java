/*
 * Floating button shown in its own system-alert window, positioned from the top-left corner by
 * coordinates stored in the "iTouch" preferences. show adds the window at the saved position, or
 * at the right edge and mid-height if none is saved, and dismiss removes it. Every touch goes to a
 * GestureDetector whose SpotGestureListener moves the window while dragging and reports taps. On
 * release the spot snaps to the left or right edge and its position is saved. refreshPosition
 * re-snaps it after a configuration change using fresh display metrics.
 */
package com.hi.apps.studio.toucher.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.ImageView;

import com.icontrol.style.os.R;

import java.lang.reflect.Field;

/**
 * 触摸精灵类
 *
 */
public class TouchSpot extends ImageView{
	WindowManager windowManager;
	SpotClickListener clickListener;
	LongPressListener longPressListener;
	DoubleTapListener doubleTapListener;
	GestureDetector gestureDetector;
	WindowManager.LayoutParams layoutParams;
	DisplayMetrics displayMetrics=new DisplayMetrics();
    /**
     * Pixel height of the status bar, read by reflection in init, or 30 if that lookup fails.
     */
    int statusBarHeight;
    
    /**触摸指针**/
    private float touchOffsetX = 0;
    private float touchOffsetY = 0;


    
    boolean dragged=false;
    
    /**离开时的位置**/
    int mPositionX = 0;
    int mPositionY = 0;
    
	SharedPreferences prefs;

	public TouchSpot(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public TouchSpot(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		init(context);
	}

	public TouchSpot(Context context) {
		super(context);
		init(context);
	}
	
	/**
	 * Keeps the position in fields and in preferences under track_x and track_y, which show reads
	 * back. Each commit writes synchronously.
	 */
	void savePosition(int x, int y){
		mPositionX = x;
		mPositionY= y;
		Log.d("hitouch","mPositionY----------------------------1"+mPositionY);
		prefs.edit().putInt("track_x", x).commit();
		prefs.edit().putInt("track_y", y).commit();
	}

	public void setClickListener(SpotClickListener listener){
		clickListener=listener;
	}
	
	public void refreshPosition(){
		windowManager.getDefaultDisplay().getMetrics(displayMetrics);
		Log.d("TouchSpot",displayMetrics.heightPixels + " x " + displayMetrics.widthPixels);
		// 贴回左右边缘，并按当前屏幕比例换算y坐标
		layoutParams.x = (mPositionX==0?0:displayMetrics.widthPixels);
		// For example, a saved y of 600 on a new 1080-by-1920 display gives 600 * 1920 / 1080 =
		// 1066 after integer division.
		layoutParams.y = (mPositionY * displayMetrics.heightPixels / displayMetrics.widthPixels);
		// Saving here means the next show places the spot at the refreshed position.
		savePosition(layoutParams.x,layoutParams.y);
		Log.d("TouchSpot","(" + mPositionX + ", " + mPositionY + ")");
		// The window is updated only while attached; a detached spot picks up the new values from
		// preferences in show.
		if(getParent()!=null ){
			windowManager.updateViewLayout(this, layoutParams);
		}
	}
	
	public void dismiss(){
		if(getParent()!=null){
			windowManager.removeView(this);
		}		
	}
	
	void init(Context context)
	{
		
		try {			
			// Looks up the platform's status_bar_height dimension id by reflection; any exception
			// falls back to 30 pixels.
			Class<?> c = Class.forName("com.android.internal.R$dimen");
	        Object obj = c.newInstance();
	        Field field = c.getField("status_bar_height");
	        int resId = Integer.parseInt(field.get(obj).toString());
	        statusBarHeight = getResources().getDimensionPixelSize(resId);
	    } catch(Exception e1) {
	    	statusBarHeight = 30;
	    }
		windowManager=(WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
		gestureDetector=new GestureDetector(context,new SpotGestureListener(this));
		// These metrics are read once here, and show and onTouchEvent use them until
		// refreshPosition updates them.
		windowManager.getDefaultDisplay().getMetrics(displayMetrics);
		
		layoutParams=new WindowManager.LayoutParams();
		layoutParams.type=WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
		layoutParams.format=PixelFormat.RGBA_8888;
		layoutParams.flags=
			WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE|
			WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
		// Left/top gravity makes x and y offsets from the top-left corner, so x equal to the
		// screen width places the spot at the right edge.
		layoutParams.gravity=Gravity.LEFT | Gravity.TOP;
		layoutParams.height=(int)context.getResources().getDimension(R.dimen.spot_height);
		layoutParams.width=(int)context.getResources().getDimension(R.dimen.spot_width);
		prefs=context.getSharedPreferences("iTouch", Context.MODE_PRIVATE);
	}

	public void show(){
		if(getParent()==null){

			// Default position when nothing is saved: on 1080 by 1920 this is (1080, 960).
			layoutParams.x=mPositionX=prefs.getInt("track_x", displayMetrics.widthPixels);
			layoutParams.y=mPositionY=prefs.getInt("track_y", displayMetrics.heightPixels/2);
			windowManager.addView(this, layoutParams);
		}
	}
	
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
      touchOffsetX = event.getX();
      // Subtracting these offsets from the raw coordinates on release gives the view's top-left
      // corner, with y moved up by the status bar. For example, rawY 900, local y 20 and bar
      // height 60 give newY 820.
      touchOffsetY = event.getY() + statusBarHeight;
      switch (event.getAction()){
      
	      case MotionEvent.ACTION_DOWN: // you touched the item
	    	  this.setPressed(true);
	    	  break;
	      case MotionEvent.ACTION_UP:
	    	  this.setPressed(false);
	          int newX = (int)(event.getRawX()-touchOffsetX);
	          int newY = (int)(event.getRawY()-touchOffsetY);
	          // Snaps to the nearer edge: on a screen 1080 wide, newX 400 becomes 0 and 600
	          // becomes 1080.
	          if(newX < displayMetrics.widthPixels/2){
	        	  newX = 0;
	          }else{
	        	  newX = displayMetrics.widthPixels ;
	          }
	       
	          layoutParams.x = newX;
	          layoutParams.y = newY;
	          savePosition(newX,newY);
	          Log.d("hitouch","upY----------------------------2"+newY);
	          windowManager.updateViewLayout(this, layoutParams);
	          break;
      } 
      // Every event, including down and up, also goes to the detector so that taps, long presses
      // and scrolls are recognized; its result is returned.
      return gestureDetector.onTouchEvent(event);
    }
	
}
