package com.welnoTec.gamesdk.view;

/** 各界面布局模型（LayoutModel）的基类 */
public class ViewModel {
}
