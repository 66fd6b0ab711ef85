/*
 * Holds a task id and scene code; both properties are mutable and required.
 */
package com.braravio.datafactory.bean

data class AcquisitionTextReq(var taskId: String,var datacode : String)
