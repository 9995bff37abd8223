/*
 * Serializable record of a user's support summary: the first support time kept as a plain string,
 * how many times they gave support, and the running total given as a double. Each value is only
 * stored and returned through its getter and setter, with no checks or conversion.
 */
package com.jalvelix.baselib.model;

import java.io.Serializable;

/**
 * 描述：用户支持报告
 */
public class UserSupportReport implements Serializable {
	/**
	 * Fixed version id, so instances written earlier stay readable after compatible changes to the
	 * class.
	 */
	private static final long serialVersionUID = 2237008371544388189L;

	/**
	 * 第一次支持时间
	 */
	private String firstSupportTime;
	/**
	 * 支持次数
	 */
	private int serviceAddTime;
	/**
	 * 累计捐赠金额
	 */
	private double payedTotalMoney;

	/**
	 * 第一次支持时间
	 */
	public String getFirstSupportTime() {
		return firstSupportTime;
	}

	public void setFirstSupportTime(String firstSupportTime) {
		this.firstSupportTime = firstSupportTime;
	}

	public int getServiceAddTime() {
		return serviceAddTime;
	}

	public void setServiceAddTime(int serviceAddTime) {
		this.serviceAddTime = serviceAddTime;
	}

	public double getPayedTotalMoney() {
		return payedTotalMoney;
	}

	public void setPayedTotalMoney(double payedTotalMoney) {
		this.payedTotalMoney = payedTotalMoney;
	}
}
