/*
 * Serves as the bridge that game page scripts call as QYSDK. Each @JavascriptInterface method
 * either turns a JSON string into an SDK object and hands it to the QYManager singleton, or
 * forwards an account action. reqPay builds a payment request and reqUpInfo reports role data. If
 * a required key is missing or has the wrong type, the JSON getter throws, the stack trace is
 * printed and the SDK is not called.
 */
package com.game.qyGame;

import android.content.Context;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.obmebex.sdkall.QYManager;
import com.obmebex.sdkall.entity.QYPayInfo;
import com.obmebex.sdkall.entity.RoleInfos;

import java.util.Map;

import org.json.JSONObject;

public class QYSDK
{
  private static QYSDK instance;
  public static String mCurrentPhotoPath;
  private Context context;
  private H5GameWebView x5WebView;

  /**
   * Only logs the script text; nothing is run in the page.
   */
  private void callJs(String method)
  {
    Log.e("javascript:" + method + "()", "localStringBuilder.toString()");

  }

  /**
   * Runs method with the Map's toString as one quoted argument: method f with {a=1} gives
   * javascript:f('{a=1}'). It needs x5WebView to be set.
   */
  private void callJs(String method, Map params)
  {
    this.x5WebView.loadUrl("javascript:" + method + "('" + params + "')");
    Log.e("javascript:" + method + "('" + params + "')", "localStringBuilder.toString()");
  }

  /**
   * Creates the shared instance on the first call and replaces its context on every call.
   */
  public static QYSDK getInstance(Context context, H5GameWebView webView)
  {
    if (instance == null)
      instance = new QYSDK();
    instance.context = context;
    return instance;
  }

  @JavascriptInterface
  public void reqPay(String payJson) {

    try {

      JSONObject jsonObject = new JSONObject(payJson);
      String roleId = jsonObject.getString("roleId");
      String roleName = jsonObject.getString("roleName");
      String callBackStr = jsonObject.getString("callBackStr");
      // money and rate are read as ints and the rest as strings; all eight keys must be present
      // before pay is reached.
      int money = jsonObject.getInt("money");
      String productName = jsonObject.getString("productName");
      int rate = jsonObject.getInt("rate");
      String gameGold = jsonObject.getString("gameGold");
      String noticeUrl = jsonObject.getString("noticeUrl");

      Log.e("支付",payJson);
      QYPayInfo payInfo = new QYPayInfo();
      payInfo.setRoleId(roleId);
      payInfo.setRoleName(roleName);
      payInfo.setCallBackStr(callBackStr);
      payInfo.setMoney(money);
      payInfo.setNoticeUrl(noticeUrl);
      payInfo.setProductName(productName);
      payInfo.setRate(rate);
      payInfo.setGameGold(gameGold);


      QYManager.getInstace().pay(payInfo);
      System.out.print("222222--"+payInfo);
      Log.d("QYSDK支付: ", payInfo.toString());
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  @JavascriptInterface
  public void reqUpInfo(String roleJson)
  {
    try
    {
      JSONObject jsonObject = new JSONObject(roleJson);
      String roleName = jsonObject.getString("roleName");
      String roleId = jsonObject.getString("roleId");
      String roleLevel = jsonObject.getString("roleLevel");
      String serverName = jsonObject.getString("serverName");
      String serverId = jsonObject.getString("serverId");
      String createRoleTime = jsonObject.getString("createRoleTime");
      String roleUpLevelTime = jsonObject.getString("roleUpLevelTime");
      String partyName = jsonObject.getString("partyName");
      String vip = jsonObject.getString("vip");
      String balance = jsonObject.getString("balance");
      // infoType is the only int; the other ten keys are read as strings, and all must be present
      // before sdkRoleInfo is reached.
      int infoType = jsonObject.getInt("infoType");
      RoleInfos roleInfo = new RoleInfos();
      roleInfo.setInfoType(infoType);
      roleInfo.setRoleName(roleName);
      roleInfo.setRoleId(roleId);
      roleInfo.setRoleLevel(roleLevel);
      roleInfo.setServerName(serverName);
      roleInfo.setServerId(serverId);
      roleInfo.setCreateRoleTime(createRoleTime);
      roleInfo.setRoleUpLevelTime(roleUpLevelTime);
      roleInfo.setPartyName(partyName);
      roleInfo.setVip(vip);
      roleInfo.setBalance(balance);
      Log.d("QYSDK", roleInfo.toString());
      QYManager.getInstace().sdkRoleInfo(roleInfo);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  @JavascriptInterface
  public void logout()
  {
    QYManager.getInstace().logout();
    Log.e("QYSDK", "22222222222222");
  }

  @JavascriptInterface
  public void switchUser() {
    // sdkswitch uses no field of MainActivity, so this call goes straight to the SDK's
    // sdkSwitchUser.
    MainActivity ma = new MainActivity();
    ma.sdkswitch();
  }
}
