/*
 * Shows the keepnet's value. On Продать it moves float_money into money, empties the keepnet and
 * saves; selling an empty keepnet only sets a message.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The keepnet: what the caught fish are worth, and selling them.
 */
public class FishCanvas extends Canvas {

    private static final String[] ROWS = {"Продать", "Назад"};
    private RR midlet;
    private int cursor;
    /**
     * Shown under the rows, and cleared on each FIRE so an old result does not linger.
     */
    String message = "";

    public FishCanvas(RR midlet) {
        this.midlet = midlet;
    }

    protected void paint(Graphics g) {
        midlet.list(g, this, null, 0, "Садок: " + midlet.float_money, ROWS, cursor, message);
    }

    protected void keyPressed(int keyCode) {
        cursor = midlet.move(this, keyCode, cursor, ROWS.length);
        if (midlet.fire(this, keyCode)) {
            message = "";
            if (cursor == 1) {
                cursor = 0;
                midlet.base_show();
            } else if (!midlet.есть_рыба) {
                message = "Садок пуст";
            } else {
                midlet.money += midlet.float_money;
                midlet.float_money = 0;
                midlet.есть_рыба = false;
                midlet.Save_all();
                message = "Продано, деньги: " + midlet.money;
            }
        }
        repaint();
    }
}
