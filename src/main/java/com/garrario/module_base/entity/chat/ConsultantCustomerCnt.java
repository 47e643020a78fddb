/*
 * Mutable pair of int counts, one for advisers and one for customers; both start at zero and the
 * setters accept any int, negatives included.
 */
package com.garrario.module_base.entity.chat;

public class ConsultantCustomerCnt {
    private int adviserCount;
    private int customerCount;

    public int getAdviserCount() {
        return adviserCount;
    }

    public int getCustomerCount() {
        return customerCount;
    }

    public void setAdviserCount(int adviserCount) {
        this.adviserCount = adviserCount;
    }

    public void setCustomerCount(int customerCount) {
        this.customerCount = customerCount;
    }
}
