/*
 * Stand-in for the U8 channel SDK (sign-in and billing service), which no package registry
 * serves. Only the members that the app calls; see README.md.
 */
package com.u8.sdk;

import com.u8.sdk.base.U8Currency;

public class PayParams {
    private int buyNum;
    private int coinNum;
    private String extension;
    private double price;
    private String productId;
    private String productName;
    private String productDesc;
    private String roleId;
    private int roleLevel;
    private String roleName;
    private String serverId;
    private String serverName;
    private String vip;
    private String payNotifyUrl;
    private U8Currency currency;

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public void setCoinNum(int coinNum) {
        this.coinNum = coinNum;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleLevel(int roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public void setPayNotifyUrl(String payNotifyUrl) {
        this.payNotifyUrl = payNotifyUrl;
    }

    public U8Currency getCurrency() {
        return currency;
    }

    public void setCurrency(U8Currency currency) {
        this.currency = currency;
    }

    @Override
    public String toString() {
        return "PayParams{buyNum=" + buyNum + ", coinNum=" + coinNum + ", extension=" + extension
                + ", price=" + price + ", productId=" + productId + ", productName=" + productName
                + ", productDesc=" + productDesc + ", roleId=" + roleId + ", roleLevel=" + roleLevel
                + ", roleName=" + roleName + ", serverId=" + serverId + ", serverName=" + serverName
                + ", vip=" + vip + ", payNotifyUrl=" + payNotifyUrl + ", currency=" + currency + "}";
    }
}
