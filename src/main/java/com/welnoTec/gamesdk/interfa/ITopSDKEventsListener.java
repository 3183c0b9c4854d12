/*
 * A single callback that passes a result code and an Intent that can carry extra data.
 */
package com.welnoTec.gamesdk.interfa;

import android.content.Intent;

/** 登录结果回调给游戏 */
public interface ITopSDKEventsListener {

	void onEventDispatch(int code, Intent data);
}
