/*
 * Carries a single task id, as a public field, for a request.
 */
package com.braravio.datafactory.bean;

public class TaskNoteReq  {

    public String taskId;
}
