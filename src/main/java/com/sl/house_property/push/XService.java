/*
 * Inherits JPush's common service unchanged, adding no behaviour of its own.
 */
package com.sl.house_property.push;

import cn.jpush.android.service.JCommonService;

public class XService extends JCommonService {

}
