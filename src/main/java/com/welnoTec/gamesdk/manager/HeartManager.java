/*
 * Sends heartbeat reports for the logged-in user: a "login" report when the heartbeat starts, an
 * "alive" report each timer period and a "logout" report on stop. startHeartbeat owns the single
 * Timer, and stopHeartbeat cancels it. Each report is built and sent on its own new thread. It
 * reads server, role and account data from UserDeclare and UserManager. After each non-login
 * report, it resends the network errors stored in DBManager_NetworkError and then clears that
 * store.
 */
package com.welnoTec.gamesdk.manager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.DisplayMetrics;

import com.welnoTec.gamesdk.UserDeclare;
import com.welnoTec.gamesdk.db.DBManager_NetworkError;
import com.welnoTec.gamesdk.entity.NetworkError;
import com.welnoTec.gamesdk.entity.Note;
import com.welnoTec.gamesdk.entity.User;
import com.welnoTec.gamesdk.log.Print;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class HeartManager {

	/**
	 * Lazily created shared instance; it keeps the Context from the first getHeartManager call,
	 * and the "alive" task and getPixels use that Context.
	 */
	private static HeartManager heartManager;
	private Context context;
	/**
	 * Current repeating timer; it is replaced on each startHeartbeat, so only one alive task runs
	 * at a time.
	 */
	private Timer timer;

	private HeartManager(Context context){
		this.context=context;
	}
	
	/**
	 * The null check is not synchronized, so the first caller's Context is the one kept; later
	 * Context arguments are ignored.
	 */
	public static HeartManager getHeartManager(Context context){
		if (heartManager==null) {
			heartManager=new HeartManager(context);
		}
		return heartManager;
	}
	
	/**
	 * 开始发送心搏
	 * */
	public void startHeartbeat(){

		sendMessage("login", context);
		if (timer!=null) {
			timer.cancel();// 再次登录时先停掉上一个计时器
		}
		// Timer(true) runs on a daemon thread, so a pending heartbeat does not keep the process
		// alive.
		timer = new Timer(true);

		TimerTask task = new TimerTask(){

            @Override
            public void run() {
                Print.out("执行了一次计时任务");
				sendMessage("alive", context);
			}
        };

        // The period is in seconds and is stored as a string under "heartbeat_frequency" in the
        // "cof" preferences; a missing value gives the default "300".
        SharedPreferences sp = context.getSharedPreferences("cof",Context.MODE_PRIVATE);
        long period = 300L;
        try {
            // A value that is not a number leaves period at 300. For example, "60" gives the first
            // alive report after 60000 ms and then one every 60000 ms.
            period=Long.valueOf(sp.getString("heartbeat_frequency","300"));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        Print.out("period: "+period);
        timer.schedule(task, period*1000, 1000*period);//定时器间隔任务
        
	}
	
	/**
     * 结束心跳
     * */
	public void stopHeartbeat(Context context){
		// The logout report is sent even when no timer was ever started; sendMessage still drops
		// it if the user is not logged in.
		sendMessage("logout", context);
		if (timer!=null) {
            Print.out("心跳计时结束");
			timer.cancel();
		}
	}
	
	/**
	 * 发送心搏
	 * @param state
	 */
	@SuppressLint("SimpleDateFormat")
	public void sendMessage(final String state,final  Context context){
        // Reports are skipped entirely unless the user is logged in.
        if(!UserDeclare.isLogin(context)){
            return;
        }
		if (context==null) {
			return;
		}
        new Thread(new Runnable() {
            @Override
            public void run() {
                String serviceId = UserDeclare.getUser(context).getServerid();
                String role = UserDeclare.getUser(context).getRolename();
                String roleId = UserDeclare.getUser(context).getRoleid();
                Print.out("心跳取得的服务器和角色："+serviceId+" "+roleId+" "+role);
                // A login report is sent even when server or role fields are empty; other states
                // need all three to be non-empty.
                if(state.equals("login")){
                    Note note=new Note();
                    note.setAccesstoken(UserDeclare.getUser(context).getAccesstoken());
                    note.setPhonebrand(Build.MODEL);
                    note.setResolution(getPixels());
                    note.setRole(role);
                    note.setRoleid(roleId);
                    note.setServer(serviceId);
                    note.setState(state);
                    UserManager userManager=new UserManager(context, null);
                    String currentName=UserManager.getCurrentName(context);
                    User user= userManager.getUser(context,currentName);
                    // This prefers the username stored for the current account name and falls back
                    // to the current name itself when no stored user matches.
                    if (user!=null) {
                        note.setUsername(user.getUsername());
                        Print.out("user.getUsername(): "+user.getUsername());
                    }else {
                        note.setUsername(currentName);
                    }
                    note.setVersion(Build.VERSION.RELEASE);
                    Print.out("发送心跳"+state+" note：\n"+note.toString());
                    userManager.heartbeatReporting(note);

                }else {
                    if(serviceId==null||serviceId.equals("")||role==null||role.equals("")||roleId==null||roleId.equals("")){
                        return;
                    }else {
                        Note note=new Note();
                        note.setAccesstoken(UserDeclare.getUser(context).getAccesstoken());
                        note.setPhonebrand(Build.MODEL);
                        note.setResolution(getPixels());
                        note.setRole(role);
                        note.setRoleid(roleId);
                        note.setServer(serviceId);
                        note.setState(state);
                        UserManager userManager=new UserManager(context, null);
                        String currentName=UserManager.getCurrentName(context);
                        User user= userManager.getUser(context,currentName);
                        if (user!=null) {
                            note.setUsername(user.getUsername());
                            Print.out("user.getUsername(): "+user.getUsername());
                        }else {
                            note.setUsername(currentName);
                        }
                        note.setVersion(Build.VERSION.RELEASE);
                        Print.out("发送心跳"+state+" note：\n"+note.toString());
                        userManager.heartbeatReporting(note);
                        // After a non-login report, each saved network error is resent and the
                        // whole table is then deleted, whether or not the resends succeeded.
                        DBManager_NetworkError dbManager_networkError = new DBManager_NetworkError(context);
                        try{
                            ArrayList<NetworkError> infos=dbManager_networkError.queryOrders();
                            if (infos!=null&&infos.size()>0) {
                                int size=infos.size();
                                for (int i = 0; i < size; i++) {
                                    NetworkError networkError=infos.get(i);
                                    UserManager userManager2=new UserManager(context, null);
                                    userManager2.networkerror(networkError);

                                }
                            }
                            dbManager_networkError.deleteAll();
                            dbManager_networkError.closeDB();
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // This runs after the closeDB call inside try as well, so the database
                            // is closed when a query or send throws.
                            dbManager_networkError.closeDB();
                        }
                    }
                }
            }
        }).start();

	}
	
	/**
     * 获取分辨率
     * */
    private String getPixels(){
        // The result is "width*height" in pixels, for example "1080*1920"; it is null when no
        // metrics are available.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();

        if (dm != null) {
            StringBuffer sb = new StringBuffer();
            sb.append(dm.widthPixels).append("*").append(dm.heightPixels);
            return sb.toString();
        }
        return null;
    }
}
