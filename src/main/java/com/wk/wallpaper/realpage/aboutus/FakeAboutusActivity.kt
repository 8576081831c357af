/*
 * Binds the existing about-us screen to the "/main/SettingActivity" route, unchanged.
 */
package com.wk.wallpaper.realpage.aboutus

import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/main/SettingActivity")
class FakeAboutusActivity : AboutusActivity()
