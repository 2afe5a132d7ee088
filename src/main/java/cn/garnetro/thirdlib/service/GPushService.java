package cn.garnetro.thirdlib.service;

import com.igexin.sdk.PushService;

/**
 * 个推推送服务，交给 PushManager 初始化
 */
public class GPushService extends PushService {
}
