// Stand-in for the CSMaster SDK's role report, made with its Builder.
package com.cs.master.entity.user;

public class CSMasterPlatformSubUserInfo {
    private int power;
    private int professionId;
    private String profession;
    private String guildName;
    private int guildId;
    private int guildTitleId;
    private String guildTitleName;
    private String gender;
    private String userName;
    private String roleName;
    private String roleId;
    private String gameLevel;
    private String zoneId;
    private String zoneName;
    private long roleCTime;
    private String vipLevel;
    private String balance;

    public String getRoleId() { return roleId; }
    public String getGameLevel() { return gameLevel; }
    public String getZoneId() { return zoneId; }
    public String getZoneName() { return zoneName; }
    public long getRoleCTime() { return roleCTime; }
    public String getBalance() { return balance; }

    public static class Builder {
        private final CSMasterPlatformSubUserInfo info = new CSMasterPlatformSubUserInfo();

        public Builder setPower(int power) { info.power = power; return this; }
        public Builder setProfessionId(int professionId) { info.professionId = professionId; return this; }
        public Builder setProfession(String profession) { info.profession = profession; return this; }
        public Builder setGuildName(String guildName) { info.guildName = guildName; return this; }
        public Builder setGuildId(int guildId) { info.guildId = guildId; return this; }
        public Builder setGuildTitleId(int guildTitleId) { info.guildTitleId = guildTitleId; return this; }
        public Builder setGuildTitleName(String guildTitleName) { info.guildTitleName = guildTitleName; return this; }
        public Builder setGender(String gender) { info.gender = gender; return this; }
        public Builder setUserName(String userName) { info.userName = userName; return this; }
        public Builder setRoleName(String roleName) { info.roleName = roleName; return this; }
        public Builder setRoleId(String roleId) { info.roleId = roleId; return this; }
        public Builder setGameLevel(String gameLevel) { info.gameLevel = gameLevel; return this; }
        public Builder setZoneId(String zoneId) { info.zoneId = zoneId; return this; }
        public Builder setZoneName(String zoneName) { info.zoneName = zoneName; return this; }
        public Builder setRoleCTime(long roleCTime) { info.roleCTime = roleCTime; return this; }
        public Builder setVipLevel(String vipLevel) { info.vipLevel = vipLevel; return this; }
        public Builder setBalance(String balance) { info.balance = balance; return this; }

        public CSMasterPlatformSubUserInfo build() {
            return info;
        }
    }
}
