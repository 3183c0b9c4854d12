/*
 * Plain holder that the game fills before calling pay. Each field is sent to the order endpoint as
 * a form parameter of the same name, and string fields left null are sent as empty strings.
 */
package com.obmebex.sdkall.entity;

/** 游戏的支付信息 */
public class QYPayInfo {
    private String roleId;
    private String roleName;
    /**
     * callBackStr and noticeUrl are passed through to the server exactly as the game sets them.
     */
    private String callBackStr;
    /**
     * money and rate are ints, so pay converts them with String.valueOf. If left unset they are
     * sent as "0", not as an empty string.
     */
    private int money;
    private String noticeUrl;
    private String productName;
    private int rate;
    private String gameGold;

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getCallBackStr() {
        return callBackStr;
    }

    public void setCallBackStr(String callBackStr) {
        this.callBackStr = callBackStr;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public String getNoticeUrl() {
        return noticeUrl;
    }

    public void setNoticeUrl(String noticeUrl) {
        this.noticeUrl = noticeUrl;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public String getGameGold() {
        return gameGold;
    }

    public void setGameGold(String gameGold) {
        this.gameGold = gameGold;
    }
}
