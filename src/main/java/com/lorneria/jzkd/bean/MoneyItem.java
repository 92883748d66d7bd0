package com.lorneria.jzkd.bean;

/**
 * Plain holder; amount is kept as text, not as a number.
 */
public class MoneyItem {
    public String title;
    public String amount;
    /** HTML, rendered by DyMoneyAdapter. */
    public String description;
}
