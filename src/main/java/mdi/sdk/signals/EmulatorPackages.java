package mdi.sdk.signals;

/**
 * Package names the emulator and root checks look for.
 */
public abstract class EmulatorPackages {
    /** Apps that ship only with emulators or app players. */
    public static final String[] packages = {
            "com.google.android.launcher.layouts.genymotion",
            "com.bluestacks",
            "com.bluestacks.home",
            "com.bignox.app",
            "com.vphone.launcher",
            "com.microvirt.launcher",
            "com.microvirt.market",
            "com.mumu.launcher",
            "com.ldmnq.launcher3",
            "com.android.emu.coreservice",
    };

    /** Apps that manage or grant root access. */
    public static final String[] ROOTING_APPS = {
            "com.topjohnwu.magisk",
            "eu.chainfire.supersu",
            "com.noshufou.android.su",
            "com.noshufou.android.su.elite",
            "com.koushikdutta.superuser",
            "com.thirdparty.superuser",
            "com.yellowes.su",
            "com.kingroot.kinguser",
            "com.kingo.root",
            "com.smedialink.oneclickroot",
            "com.zhiqupk.root.global",
            "com.alephzain.framaroot",
    };

    /** Apps that hide root from other apps. */
    public static final String[] CLOAKING_APPS = {
            "com.devadvance.rootcloak",
            "com.devadvance.rootcloakplus",
            "de.robv.android.xposed.installer",
            "com.saurik.substrate",
            "com.zachspong.temprootremovejb",
            "com.amphoras.hidemyroot",
            "com.amphoras.hidemyrootadfree",
            "com.formyhm.hiderootPremium",
            "com.formyhm.hideroot",
    };

    /** Apps that patch or tamper with other apps, which usually need root. */
    public static final String[] DANGEROUS_APPS = {
            "com.koushikdutta.rommanager",
            "com.koushikdutta.rommanager.license",
            "com.dimonvideo.luckypatcher",
            "com.chelpus.lackypatch",
            "com.ramdroid.appquarantine",
            "com.ramdroid.appquarantinepro",
            "com.android.vending.billing.InAppBillingService.COIN",
            "com.chelpus.luckypatcher",
    };
}
