/*
 * Drives the fishing screens through Phone's key and menu helpers. It sets up a player with chosen
 * tackle, casts, ticks the float by hand instead of waiting for the timer, and hooks. The tests
 * check that a caught fish reaches the keepnet, the money and the saved records, and that a fish
 * too heavy for the tackle costs a hook. They also check that a bait no species takes gets no
 * bite, that casting names what is missing, and that each water opens with the right currentIndex.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class GameTest {

    /** A named player owning and using the given rod, reel 1, line, hook and bait, on the water at Место 1. */
    private static RR fishing(int rod, int line, int hook, int hookPieces, int bait, int baitPieces) throws Exception {
        // An owned count of 1 per category puts each item in slot 0, and In_use names the same ids
        // so that find locates each one.
        RR rr = Phone.player();
        rr.Owned_count = new int[]{1, 1, 1, 1, 1};
        rr.Rods_owned[0] = rod;
        rr.Reels_owned[0] = 1;
        rr.Lines_owned[0] = new int[]{line, 100};
        rr.Hooks_owned[0] = new int[]{hook, hookPieces};
        rr.Baits_owned[0] = new int[]{bait, baitPieces};
        rr.In_use = new int[]{rod, 1, line, hook, bait};
        // Row 0 of the main menu, then of the base, then of the pond leads to Место 1, so the game
        // runs on water 0.
        Phone.choose(rr, 0);
        Phone.choose(rr, 0);
        assertTrue(Phone.choose(rr, 0) instanceof GameCanvas);
        return rr;
    }

    /** Casts, then ticks the float until a fish bites. */
    private static GameCanvas castUntilBite(RR rr) throws Exception {
        GameCanvas game = (GameCanvas) Phone.press(rr, Phone.FIRE);
        // A tick draws a bite with chance one in three while any species takes the bait, so 300
        // ticks bound the wait.
        for (int i = 0; i < 300 && rr.счетчик == 0; i++) {
            game.tick();
        }
        assertTrue(rr.счетчик > 0);
        return game;
    }

    @Test
    public void aHookedFishReachesTheKeepnetAndTheRecords() throws Exception {
        RR rr = fishing(24, 10, 6, 8, 2, 5);
        GameCanvas game = castUntilBite(rr);
        // The bite used up one of the 5 baits.
        assertEquals(4, rr.Baits_owned[0][1]);
        int fish = rr.bite_fish;
        // The species drawn must have a non-zero liking in column 3, which is the column for bait
        // 2, since In_use[4] + 1 = 3.
        assertTrue(Integer.parseInt(rr.Fish_bite_data[fish][3]) > 0);
        Phone.press(rr, Phone.FIRE);
        int weight = rr.catched[fish];
        assertTrue(weight >= Integer.parseInt(rr.Fish_bite_data[fish][0]) && weight <= Integer.parseInt(rr.Fish_bite_data[fish][1]));
        assertEquals(rr.Fish_name_list[fish] + " " + rr.gr_to_kg(weight), game.message);
        // The keepnet value is the weight times the species' price column over 1000, in integer
        // division.
        assertEquals(weight * rr.Fish_data[fish][2] / 1000, rr.float_money);
        assertTrue(rr.есть_рыба);

        assertTrue(Phone.press(rr, Canvas.KEY_STAR) instanceof BaseCanvas);
        // A tick after leaving finds the timer gone and changes nothing, so счетчик stays at the 0
        // set by the star key.
        game.tick();
        assertEquals(0, rr.счетчик);
        Phone.choose(rr, 4);
        Phone.press(rr, Phone.FIRE);
        // 50 is the money the test expects the player to start with, before the sale is added.
        assertEquals(50 + weight * rr.Fish_data[fish][2] / 1000, rr.money);

        rr.exit_reset();
        Phone.settle(rr);
        ScoreCanvas records = (ScoreCanvas) Phone.choose(rr, 1);
        assertArrayEquals(new String[]{rr.Fish_name_list[fish] + " " + rr.gr_to_kg(weight), "Отправить", "Назад"}, records.rows());
        // A new start reads the record back, so the catch was saved.
        assertEquals(weight, Phone.start().catched[fish]);
    }

    @Test
    public void aFishHeavierThanTheLineBreaksItAndTakesAHook() throws Exception {
        // Up to 50 rounds of casting and striking allow for missed strikes and for fish light
        // enough to land.
        RR rr = fishing(1, 1, 6, 8, 10, 100);
        GameCanvas game = null;
        for (int i = 0; i < 50 && (game == null || !game.message.startsWith("Обрыв")); i++) {
            game = castUntilBite(rr);
            Phone.press(rr, Phone.FIRE);
        }
        assertEquals("Обрыв! Крючок потерян", game.message);
        // One of the 8 hooks was lost in the break.
        assertEquals(7, rr.Hooks_owned[0][1]);
    }

    @Test
    public void aBaitNoSpeciesLikesNeverGetsABite() throws Exception {
        RR rr = fishing(24, 10, 6, 8, 2, 5);
        for (String[] species : rr.Fish_bite_data) {
            // Column 3 is bait 2's column. Zeroing it for every species makes the total 0, so tick
            // draws no bite.
            species[3] = "0";
        }
        GameCanvas game = (GameCanvas) Phone.press(rr, Phone.FIRE);
        for (int i = 0; i < 200; i++) {
            game.tick();
        }
        assertEquals(0, rr.счетчик);
        // Without a bite no bait is used.
        assertEquals(5, rr.Baits_owned[0][1]);
    }

    @Test
    public void castingSaysWhatIsMissing() throws Exception {
        RR rr = fishing(24, 10, 6, 0, 2, 5);
        GameCanvas game = (GameCanvas) Phone.press(rr, Phone.FIRE);
        assertEquals("Кончились крючки", game.message);
        // No owned hook has id 0, so find fails and cast names the missing category.
        rr.In_use[3] = 0;
        Phone.press(rr, Phone.FIRE);
        assertEquals("Нет: КРЮЧКИ", game.message);
        game.tick();
        // The failed cast started no timer, so a tick returns at once.
        assertEquals(0, rr.счетчик);
    }

    @Test
    public void thePlacesAndThePaidPondOpenTheirWater() throws Exception {
        RR rr = Phone.player();
        Phone.choose(rr, 0);
        Phone.choose(rr, 0);
        // Row 2 of the pond is Место 3, which is water 2.
        assertTrue(Phone.choose(rr, 2) instanceof GameCanvas);
        assertEquals(2, rr.currentIndex);

        rr.base_show();
        Phone.settle(rr);
        PlatnikCanvas paid = (PlatnikCanvas) Phone.choose(rr, 1);
        // The licence flag is set directly so that both branches of the paid pond are reached.
        rr.лицензия_лисочка = false;
        Phone.press(rr, Phone.FIRE);
        assertEquals("Нужна лицензия", paid.message);
        rr.лицензия_лисочка = true;
        assertTrue(Phone.press(rr, Phone.FIRE) instanceof GameCanvas);
        assertEquals(3, rr.currentIndex);
    }

    @Test
    public void theRecordsListEachSpeciesOrSayThereAreNone() throws Exception {
        RR rr = Phone.player();
        ScoreCanvas records = (ScoreCanvas) Phone.choose(rr, 1);
        assertArrayEquals(new String[]{"Рекордов нет", "Отправить", "Назад"}, records.rows());
        // Weights under 1000 grams show in гр; heavier ones show in кг with a comma.
        rr.catched[1] = 850;
        rr.catched[20] = 12005;
        assertArrayEquals(new String[]{"плотва 850 гр", "осетр 12,005 кг", "Отправить", "Назад"}, records.rows());
        // UP from row 0 reaches Назад, the last row, and FIRE there returns to the main menu.
        assertTrue(Phone.press(rr, Phone.UP, Phone.FIRE) instanceof MainMenuCanvas);
    }
}
