/*
 * Base container of the control center that takes over hardware key handling. Menu collapses the
 * panel and opens this app's launch screen, back only collapses it, and all other keys use normal
 * dispatch. Menu and back act only on key down but are consumed on both down and up.
 */
package com.hi.apps.studio.control.center.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsoluteLayout;

/**
 * 控制中心容器的基类，处理按键事件
 */
public class AbsControlCenterContainer extends AbsoluteLayout implements
		View.OnClickListener {

	/**
	 * May be null; both key cases check it before collapsing.
	 */
	ControlsCenter controlsCenter;
	Context mContext;

	public AbsControlCenterContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean down = event.getAction() == KeyEvent.ACTION_DOWN;
		switch (event.getKeyCode()) {
		case KeyEvent.KEYCODE_MENU: {
			// 菜单键：收起控制中心并打开本应用的启动界面
			if (down)
				try {
					if (controlsCenter != null) {
						controlsCenter.animateCollapse();
					}
					// Any exception from building or starting the launch intent is caught and
					// ignored, so the menu key is still consumed.
					mContext.startActivity(mContext.getPackageManager()
							.getLaunchIntentForPackage(mContext.getPackageName()));

				} catch (Exception e) {
				}
		}
			break;

		case KeyEvent.KEYCODE_BACK: {
			// 返回键：收起控制中心
			if (down && controlsCenter != null)
				controlsCenter.animateCollapse();
		}
			break;

		default: {
			return super.dispatchKeyEvent(event);
		}

		}
		return true;
	}

}
