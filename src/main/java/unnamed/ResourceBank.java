/*
 * Holds one shared set of image slots: a single lazily created instance exposes fifty-seven public
 * sprite image fields, plus a static image kept outside the instance. Callers reach the set
 * through getInstance, which builds it on first use, and release drops it so the next getInstance
 * yields a fresh instance whose slots all start null. Nothing here loads images; callers fill the
 * slots.
 */
package unnamed;

import javax.microedition.lcdui.Image;

public class ResourceBank {
    public static ResourceBank instance;
    /**
     * Static, so it survives release, unlike the instance fields.
     */
    public static Image sharedImage;

    /**
     * Each slot stays null until a caller assigns it.
     */
    public Image spriteImage01;
    public Image spriteImage02;
    public Image spriteImage03;
    public Image spriteImage04;
    public Image spriteImage05;
    public Image spriteImage06;
    public Image spriteImage07;
    public Image spriteImage08;
    public Image spriteImage09;
    public Image spriteImage10;
    public Image spriteImage11;
    public Image spriteImage12;
    public Image spriteImage13;
    public Image spriteImage14;
    public Image spriteImage15;
    public Image spriteImage16;
    public Image spriteImage17;
    public Image spriteImage18;
    public Image spriteImage19;
    public Image spriteImage20;
    public Image spriteImage21;
    public Image spriteImage22;
    public Image spriteImage23;
    public Image spriteImage24;
    public Image spriteImage25;
    public Image spriteImage26;
    public Image spriteImage27;
    public Image spriteImage28;
    public Image spriteImage29;
    public Image spriteImage30;
    public Image spriteImage31;
    public Image spriteImage32;
    public Image spriteImage33;
    public Image spriteImage34;
    public Image spriteImage35;
    public Image spriteImage36;
    public Image spriteImage37;
    public Image spriteImage38;
    public Image spriteImage39;
    public Image spriteImage40;
    public Image spriteImage41;
    public Image spriteImage42;
    public Image spriteImage43;
    public Image spriteImage44;
    public Image spriteImage45;
    public Image spriteImage46;
    public Image spriteImage47;
    public Image spriteImage48;
    public Image spriteImage49;
    public Image spriteImage50;
    public Image spriteImage51;
    public Image spriteImage52;
    public Image spriteImage53;
    public Image spriteImage54;
    public Image spriteImage55;
    public Image spriteImage56;
    public Image spriteImage57;

    /**
     * Private so getInstance is the only way to create an instance.
     */
    private ResourceBank() {}

    public static ResourceBank getInstance() {
        if (instance == null) {
            instance = new ResourceBank();
        }
        return instance;
    }

    /**
     * References taken earlier still point at the old instance and its images; only later
     * getInstance calls get a new, empty one.
     */
    public static void release() {
        if (instance != null) {
            instance = null;
        }
    }
}
