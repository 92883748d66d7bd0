/*
 * A mutable holder for one ad entry's display fields and its id, with no logic.
 */
package com.lorneria.jzkd.bean;

public class AdItem {
    public String iconUrl;
    public String title;
    public int amount;
    public String adId;
}
