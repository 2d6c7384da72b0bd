/*
 * Holds one payment's order, attach, amount and product texts, which are read only by its toString
 * log line.
 */
package com.nearme.game.sdk.common.model.biz;

/** Stand-in for OPPO's game center SDK: one payment, its amount in fen. */
public class PayInfo {

    private final String order;
    private final String attach;
    private final int amount;
    private String productName;
    private String productDesc;

    public PayInfo(String order, String attach, int amount) {
        this.order = order;
        this.attach = attach;
        this.amount = amount;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    @Override
    public String toString() {
        return "order=" + order + " attach=" + attach + " amount=" + amount + " name=" + productName + " desc=" + productDesc;
    }
}
