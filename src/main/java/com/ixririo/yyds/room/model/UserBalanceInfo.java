package com.ixririo.yyds.room.model;

/**
 * There is no bounds check: any int, negative included, is stored as given.
 */
public final class UserBalanceInfo {

    /**
     * 用户余额数
     */
    private int balance;

    /**
     * 获取用户余额数
     *
     * @return 用户余额数
     */
    public final int getBalance() {
        return balance;
    }

    /**
     * 设置用户余额数
     *
     * @param balance 用户余额数
     */
    public final void setBalance(int balance) {
        this.balance = balance;
    }
}
