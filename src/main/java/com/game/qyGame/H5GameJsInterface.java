package com.game.qyGame;

import com.tencent.smtt.sdk.WebView;

public abstract  class H5GameJsInterface {
    public static final String INTERFACE_NAME = "H5GameAndroid";
    protected WebView mWebView;

    public void setWebView(WebView webView){
        mWebView = webView;
    }

    /**
     * 描述：游戏初始化
     * 参数：gameInfo string json形式的字符串
     */
    public abstract void init(final String gameInfo);

    /**
     * 描述：游戏登录
     * 参数：callback string 回调函数(参数)
     */
    public abstract void login(final String callback);

    /**
     * 描述：游戏注销
     * 参数：callback string 回调函数(参数)
     */
    public abstract void logout(final String callback);

    /**
     * 描述：上报角色相关信息
     * 参数：actionType int 上报类型
     * 参数：roleId string 角色唯一ID
     * 参数：roleName string 角色名
     * 参数：roleLevel string 角色等级
     * 参数：gameServerId string 区服ID
     * 参数：gameServerName string 区服名称
     * 参数：roleVipLevel string VIP等级
     * 参数：roleGold string 金币数量
     * 参数：guildId string 公会ID
     * 参数：guildName string 公会名称
     * 参数：extension string 扩展字段
     * 返回：无
     */
    public abstract void reqUpInfo(final int actionType,
                                   final String roleId,
                                   final String roleName,
                                   final String roleLevel,
                                   final String gameServerId,
                                   final String gameServerName,
                                   final String roleVipLevel,
                                   final String roleGold,
                                   final String guildId,
                                   final String guildName,
                                   final String extension);



    /**
     * @方法描述：获取SDK相关信息
     * @返回 json形式的字符串
     */
    public abstract String getSdkInfo();

    /**
     * @方法描述：获取玩家的信息
     * @参数 callback string 回调函数(参数)
     */
    public abstract void getPlayerInfo(String callback);

    /**
     * @方法描述：是否需要开启沉浸式图标api
     **/
    public abstract void callImmersiveIconApi();

    public abstract String getNotchScreenHeight();

    public abstract void uploadBuyData(final String jsonData);

    public abstract void buy(final String jsonData);

    public abstract void reqPay(final String orderId,
                                final String productId,
                                final String productName,
                                final String productDesc,
                                final int totalFee,
                                final String notifyUrl,
                                final String extension,
                                final int num,
                                final String custom);

    public abstract void uploadUserData(final String jsonData);
    public abstract String getDevice();
    public abstract void onLoginRsp(final String jsonData);
}
