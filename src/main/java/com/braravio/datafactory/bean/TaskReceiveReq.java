/*
 * Request body for receiving a task: collector identity and location, team and task ids, a config
 * list, and an agreement status and title.
 */
package com.braravio.datafactory.bean;

import java.util.ArrayList;
import java.util.List;

public class TaskReceiveReq {

    public String collectId;
    public String collectName;

    public int collectAge;
    public String collectCity;
    public String collectCountry;
    public String collectProvince;
    public String collectTown;
    /**
     * Starts at -1 rather than the int default 0.
     */
    public int collectSex = -1;
    public String teamId;

    public String taskId;

    public List<ConfigListsBean> configLists = new ArrayList<>();

    public String agreeStatus = "1";
    public String agreeContent = "《个人信息采集授权书》";
}
