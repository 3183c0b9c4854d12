/*
 * Shared, mutable static settings: the game page URL and a version string.
 */
package com.game.qyGame;

public class Constant {
    public  static String mGameUrl = "https://sdk.h5-partner.example/partner/h5go/168/jzxjc_jzlywfzyh5_ADC/?";
    public static String Version = "";
}
