/*
 * Shows the user agreement and privacy policy screen, inflating the layout named
 * activity_agreement, which is found by name at runtime rather than through R.
 */
package com.game.qyGame;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.game.qyGame.utils.GameResourceUtil;

/** 用户协议和隐私政策 */
public class AgreementActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(GameResourceUtil.getLayoutId(this, "activity_agreement"));
    }
}
