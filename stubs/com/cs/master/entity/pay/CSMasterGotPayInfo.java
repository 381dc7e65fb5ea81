// Stand-in for the CSMaster order server's answer: the new order id.
package com.cs.master.entity.pay;

public class CSMasterGotPayInfo {
    private final String orderId;

    public CSMasterGotPayInfo(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }
}
