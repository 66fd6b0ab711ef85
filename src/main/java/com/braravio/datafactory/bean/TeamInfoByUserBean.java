/*
 * Team record held in public fields; id also has a getter and setter that read and write the same
 * public field.
 */
package com.braravio.datafactory.bean;

public class TeamInfoByUserBean {

    public String city;
    public String createTime;
    public String id;
    public String province;
    public int status;
    public String teamLicense;
    public String teamName;
    public String teamProfile;
    public String town;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
