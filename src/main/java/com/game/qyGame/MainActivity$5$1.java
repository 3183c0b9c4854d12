package com.game.qyGame;

import com.obmebex.sdkall.QYManager;

class MainActivity$5$1 implements Runnable {
	final MainActivity$5 parent;

	MainActivity$5$1(final MainActivity$5 parent) {
		this.parent = parent;
	}
	
	@Override
	public void run() {
		QYManager.getInstace().login();
	}
}
