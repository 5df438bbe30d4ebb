/*
 * Lists three fishing places. FIRE on one stores its index, 0 to 2, as currentIndex and opens the
 * game; Назад goes to the base.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The pond: three places to fish.
 */
public class WaterCanvas extends Canvas {

    private static final String[] ROWS = {"Место 1", "Место 2", "Место 3", "Назад"};
    private RR midlet;
    private int cursor;

    public WaterCanvas(RR midlet) {
        this.midlet = midlet;
    }

    public void refresh() {
        cursor = 0;
        repaint();
    }

    protected void paint(Graphics g) {
        midlet.list(g, this, midlet.прудик, 0, "Прудик", ROWS, cursor, "");
    }

    protected void keyPressed(int keyCode) {
        cursor = midlet.move(this, keyCode, cursor, ROWS.length);
        if (midlet.fire(this, keyCode)) {
            // Назад is the last row, so the first three rows map straight to water indices 0 to 2,
            // below the paid pond's 3.
            if (cursor < ROWS.length - 1) {
                midlet.currentIndex = cursor;
                midlet.game_show();
            } else {
                midlet.base_show();
            }
        }
        repaint();
    }
}
