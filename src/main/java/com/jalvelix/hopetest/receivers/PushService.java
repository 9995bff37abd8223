/*
 * Empty subclass of JPush's `JCommonService`, inheriting all of its behavior unchanged.
 */
package com.jalvelix.hopetest.receivers;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
