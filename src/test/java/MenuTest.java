/*
 * Checks the menus and saving through Phone's helpers, where Phone.start stands for a new launch
 * that reads the record stores back. It covers the first-start questions, each main-menu row,
 * flipping the online option, resetting the game, and reading progress back after Save_all. It
 * also checks how grams are written as text.
 */
import static org.junit.Assert.*;

import java.util.Arrays;

import javax.microedition.lcdui.Command;
import javax.microedition.rms.RecordStore;

import org.junit.Test;

public class MenuTest {

    @Test
    public void firstStartAsksOnlineThenNameThenShowsMenu() throws Exception {
        RR rr = Phone.fresh();
        assertTrue(rr.getDisplay().getCurrent() instanceof AccessCanvas);
        // Choosing Нет, row 1, stores optionValue 0 and opens name entry.
        NameCanvas name = (NameCanvas) Phone.choose(rr, 1);
        assertEquals(0, rr.optionValue);
        name.setString("   ");
        // A blank name is refused: the box stays on screen and the name stays empty.
        name.commandAction(new Command("OK", Command.OK, 1), name);
        Phone.settle(rr);
        assertSame(name, rr.getDisplay().getCurrent());
        assertEquals("", rr.ИмяИгрока);
        name.setString("Вася");
        name.commandAction(new Command("OK", Command.OK, 1), name);
        Phone.settle(rr);
        assertTrue(rr.getDisplay().getCurrent() instanceof MainMenuCanvas);
        assertEquals("Вася", rr.ИмяИгрока);

        // Once a name is saved, a new start goes straight to the main menu without the access
        // question.
        RR again = Phone.start();
        assertTrue(again.getDisplay().getCurrent() instanceof MainMenuCanvas);
        assertEquals("Вася", again.ИмяИгрока);
    }

    @Test
    public void eachMenuRowOpensItsScreen() throws Exception {
        RR rr = Phone.player();
        // Rows 0 to 3 of the main menu in order, with exit_reset bringing the menu back between
        // them.
        Class<?>[] screens = {BaseCanvas.class, ScoreCanvas.class, OptionsCanvas.class, KeyCanvas.class};
        for (int row = 0; row < screens.length; row++) {
            assertEquals(screens[row], Phone.choose(rr, row).getClass());
            rr.exit_reset();
            Phone.settle(rr);
        }
        Phone.choose(rr, 4);
        // Row 4, Выход, ends the MIDlet, so MicroEmulator no longer holds a context for it.
        assertNull(org.microemu.MIDletBridge.getMIDletContext(rr));
    }

    @Test
    public void optionsFlipInternetAndResetDeletesTheStores() throws Exception {
        RR rr = Phone.player();
        // The prepared player starts with going online switched on.
        assertEquals(1, rr.optionValue);
        Phone.choose(rr, 2);
        Phone.press(rr, Phone.FIRE);
        assertEquals(0, rr.optionValue);
        // The flipped flag was saved and survives a new start.
        rr = Phone.start();
        assertEquals(0, rr.optionValue);
        Phone.choose(rr, 2);
        // Options row 2 runs deleteAll. After it no record stores remain, and a new start asks the
        // access question again.
        Phone.choose(rr, 2);
        String[] left = RecordStore.listRecordStores();
        assertTrue(left == null || left.length == 0);
        assertTrue(Phone.start().getDisplay().getCurrent() instanceof AccessCanvas);
    }

    @Test
    public void progressIsReadBackByAFreshStart() throws Exception {
        RR rr = Phone.player();
        rr.money = 1234;
        rr.Owned_count = new int[]{2, 1, 2, 1, 3};
        rr.Rods_owned[1] = 7;
        rr.Reels_owned[0] = 2;
        rr.Lines_owned[1] = new int[]{3, 60};
        rr.Hooks_owned[0] = new int[]{6, 8};
        rr.Baits_owned[2] = new int[]{18, 4};
        rr.In_use = new int[]{7, 2, 3, 6, 18};
        rr.catched[23] = 4500;
        rr.float_money = 99;
        rr.rod_level = 5;
        rr.Save_all();

        RR again = Phone.start();
        assertEquals(1234, again.money);
        // The name is not set here, so Игрок is the name the prepared player is expected to have.
        assertEquals("Игрок", again.ИмяИгрока);
        assertArrayEquals(rr.Owned_count, again.Owned_count);
        assertArrayEquals(rr.Rods_owned, again.Rods_owned);
        assertArrayEquals(rr.Reels_owned, again.Reels_owned);
        assertTrue(Arrays.deepEquals(rr.Lines_owned, again.Lines_owned));
        assertTrue(Arrays.deepEquals(rr.Hooks_owned, again.Hooks_owned));
        assertTrue(Arrays.deepEquals(rr.Baits_owned, again.Baits_owned));
        assertArrayEquals(rr.In_use, again.In_use);
        assertArrayEquals(rr.catched, again.catched);
        assertEquals(99, again.float_money);
        // A float_money of 99 is expected to come back with есть_рыба set and есть_удочка unset.
        assertTrue(again.есть_рыба);
        assertFalse(again.есть_удочка);
    }

    @Test
    public void gramsAreShownInGramsOrKilograms() throws Exception {
        RR rr = Phone.start();
        // Under 1000 grams the value stays in гр. From 1000 upward it is written in kilograms with
        // a comma and trailing zeros dropped, as 1250 gives 1,25 and 3000 gives 3.
        assertEquals("850 гр", rr.gr_to_kg(850));
        assertEquals("1,25 кг", rr.gr_to_kg(1250));
        assertEquals("3 кг", rr.gr_to_kg(3000));
        assertEquals("12,005 кг", rr.gr_to_kg(12005));
        assertEquals("2,5 кг", rr.gr_to_kg(2500));
        // Negative weights also stay in grams.
        assertEquals("-5 гр", rr.gr_to_kg(-5));
    }
}
