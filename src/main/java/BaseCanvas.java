/*
 * Shows the player's money over the base picture and sends FIRE on each row to that row's screen:
 * the pond's places, the paid pond, shop, bag, keepnet, or back to the main menu.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The base: the player's money and the way to the waters, the shop, the bag and the keepnet.
 */
public class BaseCanvas extends Canvas {

    private static final String[] ROWS = {"Прудик", "Платник", "Магазин", "Рюкзак", "Садок", "Меню"};
    private RR midlet;
    private int cursor;

    public BaseCanvas(RR midlet) {
        this.midlet = midlet;
    }

    /**
     * Puts the cursor back on the first row and redraws, so the base opens on Прудик.
     */
    public void refresh() {
        cursor = 0;
        repaint();
    }

    protected void paint(Graphics g) {
        midlet.list(g, this, midlet.база, 0, "Деньги: " + midlet.money, ROWS, cursor, "");
    }

    protected void keyPressed(int keyCode) {
        cursor = midlet.move(this, keyCode, cursor, ROWS.length);
        if (midlet.fire(this, keyCode)) {
            if (cursor == 0) {
                midlet.water_show();
            } else if (cursor == 1) {
                midlet.platnik_show();
            } else if (cursor == 2) {
                midlet.shop_show();
            } else if (cursor == 3) {
                midlet.bag_show();
            } else if (cursor == 4) {
                midlet.fish_show();
            } else {
                // The last row, Меню, leaves through exit_reset, which the other screens also use
                // to return to the main menu.
                midlet.exit_reset();
            }
        }
        repaint();
    }
}
