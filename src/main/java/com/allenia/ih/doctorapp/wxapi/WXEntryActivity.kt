/*
 * Reuses Umeng's WXCallbackActivity unchanged and adds no members of its own.
 */
package com.allenia.ih.doctorapp.wxapi

import com.umeng.socialize.weixin.view.WXCallbackActivity

class WXEntryActivity:WXCallbackActivity()
