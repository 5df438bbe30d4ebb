/*
 * Offers fishing on the paid pond. Ловить opens the game on water 3 only while лицензия_лисочка is
 * set, and otherwise shows Нужна лицензия. Назад goes to the base.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The paid pond, the fourth water: fishing there needs the licence.
 */
public class PlatnikCanvas extends Canvas {

    private static final String[] ROWS = {"Ловить", "Назад"};
    private RR midlet;
    private int cursor;
    String message = "";

    public PlatnikCanvas(RR midlet) {
        this.midlet = midlet;
    }

    protected void paint(Graphics g) {
        midlet.list(g, this, midlet.водичка, 3, "Платник", ROWS, cursor, message);
    }

    protected void keyPressed(int keyCode) {
        cursor = midlet.move(this, keyCode, cursor, ROWS.length);
        if (midlet.fire(this, keyCode)) {
            message = "";
            if (cursor == 1) {
                cursor = 0;
                midlet.base_show();
            } else if (midlet.лицензия_лисочка) {
                // currentIndex must be set before game_show, because GameCanvas draws the water
                // picture at that index.
                midlet.currentIndex = 3;
                midlet.game_show();
            } else {
                message = "Нужна лицензия";
            }
        }
        repaint();
    }
}
