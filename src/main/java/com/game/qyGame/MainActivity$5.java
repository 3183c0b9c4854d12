package com.game.qyGame;

/** MainActivity$5$1 所属的类 */
class MainActivity$5 {
}
