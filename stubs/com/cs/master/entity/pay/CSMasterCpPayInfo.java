// Stand-in for the CSMaster SDK's order request, as the game fills it in.
package com.cs.master.entity.pay;

import com.cs.master.entity.user.CSMasterCpUserInfo;

public class CSMasterCpPayInfo {
    private CSMasterCpUserInfo cpUserInfo;
    private String developerUrl;
    /** In yuan. */
    private String amount;
    private int ratio;
    private String productName;
    private String productId;
    private String appName;
    private String zoneId;
    private String zoneName;
    private String terminalId;
    private String extraData;
    private String productNameNoCount;
    private int count;

    public CSMasterCpUserInfo getCpUserInfo() { return cpUserInfo; }
    public String getAmount() { return amount; }
    public String getProductName() { return productName; }
    public String getProductId() { return productId; }
    public String getZoneId() { return zoneId; }
    public String getZoneName() { return zoneName; }

    public void setCpUserInfo(CSMasterCpUserInfo cpUserInfo) { this.cpUserInfo = cpUserInfo; }
    public void setDeveloperUrl(String developerUrl) { this.developerUrl = developerUrl; }
    public void setAmount(String amount) { this.amount = amount; }
    public void setRatio(int ratio) { this.ratio = ratio; }
    public void setProductName(String productName) { this.productName = productName; }
    public void setProductId(String productId) { this.productId = productId; }
    public void setAppName(String appName) { this.appName = appName; }
    public void setZoneId(String zoneId) { this.zoneId = zoneId; }
    public void setZoneName(String zoneName) { this.zoneName = zoneName; }
    public void setTerminalId(String terminalId) { this.terminalId = terminalId; }
    public void setExtraData(String extraData) { this.extraData = extraData; }
    public void setProductNameNoCount(String productNameNoCount) { this.productNameNoCount = productNameNoCount; }
    public void setCount(int count) { this.count = count; }
}
