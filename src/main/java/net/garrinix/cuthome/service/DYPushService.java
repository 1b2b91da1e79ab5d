package net.garrinix.cuthome.service;

import cn.jpush.android.service.JCommonService;

/**
 * 极光推送服务
 */
public class DYPushService extends JCommonService {
}
