package com.zerog.ia.api.pub;

/**
 * Stand-in for InstallAnywhere's API: the base class of a custom code action.
 */
public abstract class CustomCodeAction
{
    public abstract void install(InstallerProxy ip);

    public abstract void uninstall(UninstallerProxy up);

    public abstract String getInstallStatusMessage();

    public abstract String getUninstallStatusMessage();
}
