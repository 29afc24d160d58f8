package com.hi.apps.studio.toucher.action;

import android.content.Context;

/**
 * 表示触控精灵中使用到的动作
 *
 */
public interface Action {
	/**
	 * 这个方法被用来执行特定的动作
	 * @param context 执行该动作的上下文环境
	 */
	public void execute(Context context);
}
