/*
 * Maps a numeric action type to a new Action object. Types 1, 4, 5, 6 and 7 each get their own
 * class, and any other value returns null, so callers must check the result.
 */
package com.hi.apps.studio.toucher.action;

/**
 * 工厂类，用于创建各种类型的动作对象
 *
 */
public class ActionFactory {

	public static Action createAction(int actionType) {
		Action action = null;

		switch (actionType) {
		case 1:
			action = new HomeAction();
			break;
		case 4:
			action = new LockScreenAction();
			break;
		case 5:
			action = new RecentAppsAction();
			break;
		case 6:
			action = new ExpandStatusBarAction();
			break;
		case 7:
			action = new ClearMemoryAction();
			break;
		default:
			break;
		}

		return action;
	}
}
