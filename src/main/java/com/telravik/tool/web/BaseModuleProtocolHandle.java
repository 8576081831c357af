package com.telravik.tool.web;

import unnamed.LaunchHandle;

/**
 * A module's handler of jump protocols, found by ServiceLoader (META-INF/services) and chained by
 * unnamed.ModuleLaunchChain; a subclass handles a protocol in doLaunchSelf.
 */
public abstract class BaseModuleProtocolHandle extends LaunchHandle {
}
