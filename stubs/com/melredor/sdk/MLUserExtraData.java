// Stand-in for the MelreDor SDK's role report.
package com.melredor.sdk;

public class MLUserExtraData {
    /** 1 login, 2 create role, 3 enter game, 4 level up, 5 logout. */
    private int dataType;
    private int moneyNum;
    private String roleCTime;
    private String roleID;
    private String roleLevel;
    private String serverID;
    private String serverName;

    public void setDataType(int dataType) { this.dataType = dataType; }
    public void setMoneyNum(int moneyNum) { this.moneyNum = moneyNum; }
    public void setRoleCTime(String roleCTime) { this.roleCTime = roleCTime; }
    public void setRoleID(String roleID) { this.roleID = roleID; }
    public void setRoleLevel(String roleLevel) { this.roleLevel = roleLevel; }
    public void setServerID(String serverID) { this.serverID = serverID; }
    public void setServerName(String serverName) { this.serverName = serverName; }

    @Override
    public String toString() {
        return "dataType=" + dataType + ", moneyNum=" + moneyNum + ", role=" + roleID + " level " + roleLevel
                + " created " + roleCTime + ", server=" + serverID + " " + serverName;
    }
}
