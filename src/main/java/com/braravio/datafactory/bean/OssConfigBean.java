/*
 * Holds a request id and temporary access credentials with their expiration, as strings.
 */
package com.braravio.datafactory.bean;

public class OssConfigBean {
    public String requestId;
    public String accessKeyId;
    public String accessKeySecret;
    public String expiration;
    public String securityToken;
}
