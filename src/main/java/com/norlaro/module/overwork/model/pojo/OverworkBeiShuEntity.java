/*
 * Plain holder pairing an hourly amount with a multiplier, both doubles that stay 0 until set,
 * with only getters and setters.
 */
package com.norlaro.module.overwork.model.pojo;

public class OverworkBeiShuEntity {
    private double xiaoShiMoney; //每小时薪资
    private double beiShu; //倍数

    public double getXiaoShiMoney() {
        return xiaoShiMoney;
    }

    public void setXiaoShiMoney(double xiaoShiMoney) {
        this.xiaoShiMoney = xiaoShiMoney;
    }

    public double getBeiShu() {
        return beiShu;
    }

    public void setBeiShu(double beiShu) {
        this.beiShu = beiShu;
    }

}
