package com.zerog.ia.api.pub;

/**
 * Stand-in for InstallAnywhere's API: the uninstaller handed to a custom code action.
 */
public class UninstallerProxy
{
}
