/*
 * Holds four integer counts, one per status, as public fields.
 */
package com.braravio.datafactory.bean;

public class StatusSizaBean {

    public int checkIngs;
    public int passEds;
    public int unCommits;
    public int unPasses;
}
