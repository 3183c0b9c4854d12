/*
 * ExitActivity calls this after confirm, once the heartbeat is stopped.
 */
package com.welnoTec.gamesdk.interfa;

/** 退出界面确认后的回调 */
public interface IExitEventsListener {

	void onExitEventDispatch();
}
