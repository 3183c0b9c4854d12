/*
 * Shows a dialog built from the "dialog_show" layout that gives the user three choices. Tapping
 * the text opens AgreementActivity and closes the dialog, agreeing only closes it, and disagreeing
 * ends the app's process. Touching outside the dialog does not close it, and all listeners are
 * wired in the constructor after the content view is set.
 */
package com.game.qyGame;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.game.huawei.R;
import com.game.qyGame.utils.GameResourceUtil;

public class ShowDiaLog extends Dialog {
    public Button dia_btn_agree;
    public Button dia_btn_disagree;
    public TextView dia_tv_show;

    public ShowDiaLog(final Context context) {
        super(context);//父类的构造方法
        // The layout is looked up by name at runtime, but the child views come from R ids. If that
        // layout lacks these ids, findViewById returns null and the listener setup below throws.
        setContentView(GameResourceUtil.getLayoutId(context, "dialog_show"));
        setCanceledOnTouchOutside(false);
        //注意对于控件进行初始化的操作出现在了setContentView之后，先将整个布局加载出来
        //才能从加载好的view里面将控件清晰的找出来
        //在当前类的构造函数中对于子控件初始化
        dia_btn_agree = (Button) findViewById(R.id.dia_btn_agree);
        dia_btn_disagree = (Button) findViewById(R.id.dia_btn_disagree);
        dia_tv_show=(TextView)findViewById(R.id.dia_tv_show);
        dia_tv_show.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // The activity is launched from the context given to the constructor, before the
                // dialog closes itself.
                Intent intent=new Intent(context,AgreementActivity.class);
                context.startActivity(intent);

                dismiss();
            }
        });
        dia_btn_disagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining ends the whole app process rather than just closing the dialog.
                android.os.Process.killProcess(android.os.Process.myPid());    //获取PID
                System.exit(0);   //常规java、c#的标准退出法，返回值为0代表正常退出
                dismiss();
            }
        });
        dia_btn_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Agreeing only closes the dialog; nothing here records the choice.
                dismiss();
            }
        });
    }
}
