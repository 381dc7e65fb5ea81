// Stand-in for the Chameleon host's role report, filled in by the host.
package prj.chameleon.entity;

public class UserUploadParam {
    /** 1 login, 2 create role, 3 level up. */
    public int actionType;
    public String partyName;
    public String roleName;
    public String roleId;
    public int roleLevel;
    public String serverId;
    public String serverName;
    public long roleCreateTime;
    public int vipLevel;
    public String balance;

    public int getActionType() { return actionType; }
    public String getPartyName() { return partyName; }
    public String getRoleName() { return roleName; }
    public String getRoleId() { return roleId; }
    public int getRoleLevel() { return roleLevel; }
    public String getServerId() { return serverId; }
    public String getServerName() { return serverName; }
    public long getRoleCreateTime() { return roleCreateTime; }
    public int getVipLevel() { return vipLevel; }
    public String getBalance() { return balance; }
}
