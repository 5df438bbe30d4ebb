import java.lang.reflect.Method;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.rms.RecordStore;

import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.Headless;

/**
 * Starts the game in MicroEmulator in-process and presses the phone's keys on its current screen.
 * The record stores stay in memory from one start to the next within a test run.
 */
public class Phone {

    public static final int UP = Canvas.KEY_NUM2, DOWN = Canvas.KEY_NUM8, FIRE = Canvas.KEY_NUM5;

    /** Starts the game again, as the phone would after it was closed. */
    public static RR start() throws Exception {
        if (MIDletBridge.getMicroEmulator() == null) {
            Headless.main(new String[]{"--appclassloader", "system", "RR"});
        } else {
            ((Common) MIDletBridge.getMicroEmulator()).initMIDlet(true);
        }
        RR rr = (RR) MIDletBridge.getCurrentMIDlet();
        settle(rr);
        return rr;
    }

    /** Waits until the phone has shown the screen that the game made current (setCurrent is queued), and returns it; null once the game has closed. */
    public static Displayable settle(RR rr) throws Exception {
        if (MIDletBridge.getMIDletContext(rr) == null) {
            return null;
        }
        CountDownLatch shown = new CountDownLatch(1);
        rr.getDisplay().callSerially(shown::countDown);
        shown.await(5, TimeUnit.SECONDS);
        return rr.getDisplay().getCurrent();
    }

    /** A first start: no saved progress at all. */
    public static RR fresh() throws Exception {
        for (String name : new String[]{"rr2_data_2_0", "rr2_data_options", "rr2_data_speen", "rr2_data_reel", "rr2_data_line", "rr2_data_hook", "rr2_data_bait"}) {
            try {
                RecordStore.deleteRecordStore(name);
            } catch (Exception notThere) {
            }
        }
        return start();
    }

    /** A first start answered: online yes, the name "Игрок"; the main menu is shown. */
    public static RR player() throws Exception {
        RR rr = fresh();
        press(rr, FIRE);
        NameCanvas name = (NameCanvas) rr.getDisplay().getCurrent();
        name.setString("Игрок");
        name.commandAction(new Command("OK", Command.OK, 1), name);
        settle(rr);
        return rr;
    }

    /** Presses the keys one after another on whatever screen is current. */
    public static Displayable press(RR rr, int... keys) throws Exception {
        Method keyPressed = Canvas.class.getDeclaredMethod("keyPressed", int.class);
        keyPressed.setAccessible(true);
        Displayable current = rr.getDisplay().getCurrent();
        for (int key : keys) {
            keyPressed.invoke(current, key);
            current = settle(rr);
        }
        return current;
    }

    /** Moves down n rows of the current list, then chooses. */
    public static Displayable choose(RR rr, int n) throws Exception {
        for (int i = 0; i < n; i++) {
            press(rr, DOWN);
        }
        return press(rr, FIRE);
    }
}
