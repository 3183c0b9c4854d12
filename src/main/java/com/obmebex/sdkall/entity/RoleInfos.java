/*
 * Role data the game reports through sdkRoleInfo. Each field becomes a form parameter of the same
 * name in the role request, sent alongside the session's user id. Unset string fields go out as
 * empty strings.
 */
package com.obmebex.sdkall.entity;

/** 游戏上报的角色信息，infoType 0 创建角色，1 进入区服，2 升级 */
public class RoleInfos {
    /**
     * Sent as its decimal string, so a value the game never sets goes out as "0", the create-role
     * code.
     */
    private int infoType;
    private String roleId;
    private String roleName;
    /**
     * Level, times, vip and balance are held as strings, so the server receives them in whatever
     * format the game chose, with no conversion.
     */
    private String roleLevel;
    private String serverId;
    private String serverName;
    private String createRoleTime;
    private String roleUpLevelTime;
    private String partyName;
    private String vip;
    /**
     * When balance and the other strings are null, post replaces them with empty strings before
     * signing, so they are still sent and signed.
     */
    private String balance;

    public int getInfoType() {
        return infoType;
    }

    public void setInfoType(int infoType) {
        this.infoType = infoType;
    }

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

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getCreateRoleTime() {
        return createRoleTime;
    }

    public void setCreateRoleTime(String createRoleTime) {
        this.createRoleTime = createRoleTime;
    }

    public String getRoleUpLevelTime() {
        return roleUpLevelTime;
    }

    public void setRoleUpLevelTime(String roleUpLevelTime) {
        this.roleUpLevelTime = roleUpLevelTime;
    }

    public String getPartyName() {
        return partyName;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
