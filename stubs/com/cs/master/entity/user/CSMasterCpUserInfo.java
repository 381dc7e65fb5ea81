// Stand-in for the CSMaster SDK's buyer record, made with its Builder.
package com.cs.master.entity.user;

public class CSMasterCpUserInfo {
    private String roleName;
    private String roleId;
    private String userName;
    private String gameLevel;
    private String vipLevel;
    private String balance;

    public String getRoleName() { return roleName; }
    public String getRoleId() { return roleId; }
    public String getGameLevel() { return gameLevel; }
    public String getVipLevel() { return vipLevel; }
    public String getBalance() { return balance; }

    public static class Builder {
        private final CSMasterCpUserInfo info = new CSMasterCpUserInfo();

        public Builder setRoleName(String roleName) { info.roleName = roleName; return this; }
        public Builder setRoleId(String roleId) { info.roleId = roleId; return this; }
        public Builder setUserName(String userName) { info.userName = userName; return this; }
        public Builder setGameLevel(String gameLevel) { info.gameLevel = gameLevel; return this; }
        public Builder setVipLevel(String vipLevel) { info.vipLevel = vipLevel; return this; }
        public Builder setBalance(String balance) { info.balance = balance; return this; }

        public CSMasterCpUserInfo build() {
            return info;
        }
    }
}
