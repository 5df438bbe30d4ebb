/*
 * Checks the base, shop, bag and keepnet screens by driving them with key presses from a newly
 * named player who starts with 50 money. Tests read and set RR's money, owned-item arrays and
 * in-use flags directly, then call Phone.start to confirm that the values survived a restart
 * through the record stores. Each test begins from cleared stores via Phone.player, so no test
 * depends on another.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class ShopTest {

    /** A named player in the shop's list of categories. */
    private static RR inShop() throws Exception {
        RR rr = Phone.player();
        // Row 0 of the main menu opens the base; row 2 of the base is the shop.
        Phone.choose(rr, 0);
        assertTrue(Phone.choose(rr, 2) instanceof ShopCanvas);
        return rr;
    }

    /** Назад, the last row: one up from the first row. */
    private static void back(RR rr) throws Exception {
        Phone.press(rr, Phone.UP, Phone.FIRE);
    }

    @Test
    public void baseRowsOpenTheirScreens() throws Exception {
        RR rr = Phone.player();
        Phone.choose(rr, 0);
        Class<?>[] screens = {WaterCanvas.class, PlatnikCanvas.class, ShopCanvas.class, BagCanvas.class, FishCanvas.class, MainMenuCanvas.class};
        for (int row = 0; row < screens.length; row++) {
            assertEquals(screens[row], Phone.choose(rr, row).getClass());
            // base_show returns to the base without keys, so every row is tried from the same base
            // screen.
            rr.base_show();
            Phone.settle(rr);
        }
    }

    @Test
    public void theStartingKitIsBoughtAndPutInUseAndKept() throws Exception {
        RR rr = inShop();
        assertEquals(50, rr.money);
        for (int category = 0; category < 5; category++) {
            Phone.choose(rr, category == 0 ? 0 : 1);
            Phone.press(rr, Phone.FIRE);
            back(rr);
        }
        // Buying the first item in each of the five categories spends 33 of the 50.
        assertEquals(17, rr.money);
        Phone.press(rr, Phone.FIRE, Phone.FIRE);
        assertEquals(14, rr.money);
        assertArrayEquals(new int[]{1, 1, 1, 1, 1}, rr.Owned_count);
        assertEquals(1, rr.Rods_owned[0]);
        assertEquals(1, rr.Reels_owned[0]);
        // Each entry pairs a kind with an amount; buying kind 2 into a {2, 10} entry later gives
        // {2, 20}.
        assertArrayEquals(new int[]{1, 100}, rr.Lines_owned[0]);
        assertArrayEquals(new int[]{1, 10}, rr.Hooks_owned[0]);
        assertArrayEquals(new int[]{1, 40}, rr.Baits_owned[0]);

        back(rr);
        Phone.choose(rr, 2);
        assertTrue(Phone.choose(rr, 3) instanceof BagCanvas);
        for (int row = 0; row < 5; row++) {
            // FIRE puts the selected row's item in use, and DOWN moves on to the next of the five.
            Phone.press(rr, Phone.FIRE, Phone.DOWN);
        }
        assertArrayEquals(new int[]{1, 1, 1, 1, 1}, rr.In_use);
        assertTrue(Phone.press(rr, Phone.FIRE) instanceof BaseCanvas);

        RR again = Phone.start();
        assertEquals(14, again.money);
        assertArrayEquals(new int[]{1, 1, 1, 1, 1}, again.In_use);
        assertArrayEquals(new int[]{1, 40}, again.Baits_owned[0]);
    }

    @Test
    public void theShopRefusesWhatCannotBeBought() throws Exception {
        RR rr = inShop();
        ShopCanvas shop = (ShopCanvas) Phone.choose(rr, 0);
        // The third item costs more than 50, so it is refused and no money changes.
        Phone.press(rr, Phone.DOWN, Phone.DOWN, Phone.FIRE);
        assertEquals("Не хватает денег", shop.message);
        assertEquals(50, rr.money);
        // The first FIRE buys the first item (50 to 40), and the second is refused because one is
        // already owned.
        Phone.press(rr, Phone.UP, Phone.UP, Phone.FIRE, Phone.FIRE);
        assertEquals("Уже есть", shop.message);
        assertEquals(40, rr.money);
        assertEquals(1, rr.Owned_count[0]);

        back(rr);
        // Eleven hook entries fill the list, so a new kind finds no room. Kind 2 is still bought
        // (40 to 30) because it adds to the {2, 10} entry.
        rr.Owned_count[3] = 11;
        for (int k = 0; k < 11; k++) {
            rr.Hooks_owned[k] = new int[]{2 + k % 5, 10};
        }
        Phone.choose(rr, 3);
        Phone.press(rr, Phone.FIRE);
        assertEquals("Нет места", shop.message);
        assertEquals(40, rr.money);
        Phone.press(rr, Phone.DOWN, Phone.FIRE);
        assertEquals(30, rr.money);
        assertArrayEquals(new int[]{2, 20}, rr.Hooks_owned[0]);
    }

    @Test
    public void theKeepnetSellsTheCatchAndRefusesWhenEmpty() throws Exception {
        RR rr = Phone.player();
        Phone.choose(rr, 0);
        FishCanvas keepnet = (FishCanvas) Phone.choose(rr, 4);
        Phone.press(rr, Phone.FIRE);
        assertEquals("Садок пуст", keepnet.message);
        assertEquals(50, rr.money);

        rr.float_money = 25;
        rr.есть_рыба = true;
        Phone.press(rr, Phone.FIRE);
        // Selling adds float_money to money, 50 + 25 = 75, and clears float_money and the fish
        // flag.
        assertEquals(75, rr.money);
        assertEquals(0, rr.float_money);
        assertFalse(rr.есть_рыба);
        assertEquals(75, Phone.start().money);
    }
}
