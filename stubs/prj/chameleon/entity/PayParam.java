// Stand-in for the Chameleon host's purchase request, filled in by the host.
package prj.chameleon.entity;

public class PayParam {
    public String roleName;
    public String roleId;
    public String notifyUrl;
    /** In fen. */
    public int realPayMoney;
    public int productCount;
    public String productName;
    public String productID;
    public String serverId;
    public String orderId;

    public String getRoleName() { return roleName; }
    public String getRoleId() { return roleId; }
    public String getNotifyUrl() { return notifyUrl; }
    public int getRealPayMoney() { return realPayMoney; }
    public int getProductCount() { return productCount; }
    public String getProductName() { return productName; }
    public String getProductID() { return productID; }
    public String getServerId() { return serverId; }
    public String getOrderId() { return orderId; }
}
