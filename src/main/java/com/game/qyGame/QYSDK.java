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

  private void callJs(String paramString)
  {
    Log.e(new StringBuilder().append("javascript:").append(paramString).append("()").toString(), "localStringBuilder.toString()");

  }

  private void callJs(String paramString, Map paramMap)
  {
    new JSONObject();
    this.x5WebView.loadUrl("javascript:" + paramString + "('" + paramMap + "')");
    Log.e(new StringBuilder().append("javascript:").append(paramString).append("('").append(paramMap).append("')").toString(), "localStringBuilder.toString()");
  }

  public static QYSDK getInstance(Context context, H5GameWebView webView)
  {
    if (instance == null)
      instance = new QYSDK();
    QYSDK qysdk = instance;
    qysdk.context = context;
    return qysdk;
  }

  @JavascriptInterface
  public void reqPay(String paramString) {

    try {

      JSONObject jSONObject = new JSONObject(paramString);
      String roleId = jSONObject.getString("roleId");
      String roleName = jSONObject.getString("roleName");
      String callBackStr = jSONObject.getString("callBackStr");
      int money = jSONObject.getInt("money");
      String productName = jSONObject.getString("productName");
      int rate = jSONObject.getInt("rate");
      String gameGold = jSONObject.getString("gameGold");
      String noticeUrl = jSONObject.getString("noticeUrl");

      Log.e("支付",paramString);
      QYPayInfo iQYPayInfo = new QYPayInfo();
      iQYPayInfo.setRoleId(roleId);
      iQYPayInfo.setRoleName(roleName);
      iQYPayInfo.setCallBackStr(callBackStr);
      iQYPayInfo.setMoney(money);
      iQYPayInfo.setNoticeUrl(noticeUrl);
      iQYPayInfo.setProductName(productName);
      iQYPayInfo.setRate(rate);
      iQYPayInfo.setGameGold(gameGold);


      QYManager.getInstace().pay(iQYPayInfo);
      System.out.print("222222--"+iQYPayInfo);
      Log.d("QYSDK支付: ", iQYPayInfo.toString());
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }

  @JavascriptInterface
  public void reqUpInfo(String paramString)
  {
    try
    {
      JSONObject localJSONObject = new JSONObject(paramString);
      String roleName = localJSONObject.getString("roleName");
      String roleId = localJSONObject.getString("roleId");
      String roleLevel = localJSONObject.getString("roleLevel");
      String serverName = localJSONObject.getString("serverName");
      String serverId = localJSONObject.getString("serverId");
      String createRoleTime = localJSONObject.getString("createRoleTime");
      String roleUpLevelTime = localJSONObject.getString("roleUpLevelTime");
      String partyName = localJSONObject.getString("partyName");
      String vip = localJSONObject.getString("vip");
      String balance = localJSONObject.getString("balance");
      int infoType = localJSONObject.getInt("infoType");
      RoleInfos localQYRoleInfo = new RoleInfos();
      localQYRoleInfo.setInfoType(infoType);
      localQYRoleInfo.setRoleName(roleName);
      localQYRoleInfo.setRoleId(roleId);
      localQYRoleInfo.setRoleLevel(roleLevel);
      localQYRoleInfo.setServerName(serverName);
      localQYRoleInfo.setServerId(serverId);
      localQYRoleInfo.setCreateRoleTime(createRoleTime);
      localQYRoleInfo.setRoleUpLevelTime(roleUpLevelTime);
      localQYRoleInfo.setPartyName(partyName);
      localQYRoleInfo.setVip(vip);
      localQYRoleInfo.setBalance(balance);
      Log.d("QYSDK", localQYRoleInfo.toString());
      QYManager.getInstace().sdkRoleInfo(localQYRoleInfo);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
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
    MainActivity ma = new MainActivity();
    ma.sdkswitch();
  }
}
