/*
 * Plain holder of a collector's name, age, sex, team and location fields.
 */
package com.braravio.datafactory.bean;

public class CollectorsBean {
    public int age;
    public String city;
    public String country;
    public String province;

    public String realName;
    public int sex;
    public String teamId;
    public String town;

}
