/*
 * Plain public-field holder: a notification flag and the raw payload string.
 */
package cn.garnetro.thirdlib.pojo;

/**
 * 个推透传消息的内容
 */
public class GPushBean {
    public boolean isNotification;
    public String payload;
}
