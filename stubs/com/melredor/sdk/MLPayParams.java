// Stand-in for the MelreDor SDK's payment request.
package com.melredor.sdk;

public class MLPayParams {
    private int buyNum;
    private String currency;
    private int coinNum;
    private String extension;
    /** In fen. */
    private int price;
    private String productId;
    private String productName;
    private String productDesc;
    private String roleId;
    private int roleLevel;
    private String roleName;
    private String serverId;
    private String serverName;
    private String vip;

    public String getExtension() { return extension; }

    public void setBuyNum(int buyNum) { this.buyNum = buyNum; }
    public void setCurrency(String currency) { this.currency = currency; }
    public void setCoinNum(int coinNum) { this.coinNum = coinNum; }
    public void setExtension(String extension) { this.extension = extension; }
    public void setPrice(int price) { this.price = price; }
    public void setProductId(String productId) { this.productId = productId; }
    public void setProductName(String productName) { this.productName = productName; }
    public void setProductDesc(String productDesc) { this.productDesc = productDesc; }
    public void setRoleId(String roleId) { this.roleId = roleId; }
    public void setRoleLevel(int roleLevel) { this.roleLevel = roleLevel; }
    public void setRoleName(String roleName) { this.roleName = roleName; }
    public void setServerId(String serverId) { this.serverId = serverId; }
    public void setServerName(String serverName) { this.serverName = serverName; }
    public void setVip(String vip) { this.vip = vip; }

    @Override
    public String toString() {
        return "price=" + price + " " + currency + ", buyNum=" + buyNum + ", coinNum=" + coinNum
                + ", extension=" + extension + ", product=" + productId + " " + productName + " (" + productDesc + ")"
                + ", role=" + roleId + " " + roleName + " level " + roleLevel + " vip " + vip
                + ", server=" + serverId + " " + serverName;
    }
}
