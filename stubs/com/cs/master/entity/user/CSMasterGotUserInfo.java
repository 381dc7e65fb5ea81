// Stand-in for the CSMaster login server's answer: account, session token and its timestamp.
package com.cs.master.entity.user;

public class CSMasterGotUserInfo {
    private final String userName;
    private final String token;
    private final String timestamp;

    public CSMasterGotUserInfo(String userName, String token, String timestamp) {
        this.userName = userName;
        this.token = token;
        this.timestamp = timestamp;
    }

    public String getUserName() {
        return userName;
    }

    public String getToken() {
        return token;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
